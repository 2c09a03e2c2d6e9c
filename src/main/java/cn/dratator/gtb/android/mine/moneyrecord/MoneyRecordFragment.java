/*
 * Lists one type of money record, recharge or withdrawal, as a refreshable, paged list.
 * createAdapter reads the type from the fragment arguments, sets a type-specific empty view and
 * returns a binding adapter; query then fetches the current page of that type in pages of 20,
 * prefixes each amount with a sign, and hands the rows to the base class. Request failures are
 * reported as null data.
 */
package cn.dratator.gtb.android.mine.moneyrecord;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.BaseRefreshFragment;
import cn.dratator.gtb.android.base.ui.BaseRecycleViewAdapter;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;

public class MoneyRecordFragment extends BaseRefreshFragment<MoneyRecordBean.ResultBean>
{
    /**
     * Must match the codes MoneyRecordActivity puts in the arguments; also sent as-is to the
     * server.
     */
    public static final String TYPE_RECHARGE = "1";//充值
    public static final String TYPE_WITHDRAW = "2";//提现
    public static final String TYPE = "TYPE";
    private String type;
    @Override
    public String getPageName()
    {
        // type is only set in createAdapter; any code other than "1" or "2" falls back to the
        // withdrawal name.
        switch (type)
        {
            case TYPE_RECHARGE:
                return "充值记录";
            case TYPE_WITHDRAW:
                return "提现记录";
        }
        return "提现记录";
    }
    @Override
    protected BaseRecycleViewAdapter createAdapter()
    {
        // Stored in a field because query sends it with every page request.
        type = getArguments().getString(TYPE);
        //设置空view
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_record,null);
        // The empty-view text depends on type, so type has to be read before this line.
        setEmptyView(emptyView);
        ((TextView)emptyView.findViewById(R.id.tv)).setText(TextUtils.equals(type, TYPE_RECHARGE) ? "暂无充值记录" : "暂无提现记录");
        // 3 is the data binding variable id of the item layout
        return new CommonBindingRecycleAdapter<MoneyRecordBean.ResultBean>(getContext(), R.layout.adapter_money_record, 3);
    }
    @Override
    protected void query()
    {
        ServiceIn service = RetrofitManager.getInstance().defaultCreate();
        // page is kept by the base class; 20 rows are requested per page.
        RetrofitManager.getInstance().execute(service.getMoneyRecords(type, page, 20), new HttpCallBack<MoneyRecordBean>(){
            @Override
            public void onResponse(MoneyRecordBean data)
            {
                for (MoneyRecordBean.ResultBean i : data.getResult())
                {
                    // The sign is applied in place: outInType 1 means money in, so "50.00" becomes
                    // "+50.00"; any other value gives "-50.00".
                    if(i.getOutInType() == 1)
                    {
                        i.setAmount("+" + i.getAmount());
                    }else
                    {
                        i.setAmount("-" + i.getAmount());
                    }
                }
                executeSuccess(data.getResult());
            }

            @Override
            public void onFailureCode(String errorClass, String msg)
            {
                // Both failure paths pass null as the page's data rather than reporting an error.
                executeSuccess(null);
            }

            @Override
            public void onFailure(Throwable e)
            {
                executeSuccess(null);
            }
        });
    }
}
