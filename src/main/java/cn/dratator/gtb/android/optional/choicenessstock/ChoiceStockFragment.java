/*
 * Shows one category of picked stocks as a refreshable list, fetched in a single request per
 * query. The category type and display name come from the fragment arguments. The reply's content
 * text is kept for the "how to choose" dialog opened from the top view. Logout and money-info
 * events re-bind every row so the locked or unlocked state follows the user's current level.
 */
package cn.dratator.gtb.android.optional.choicenessstock;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.dratator.gtb.android.MyApplication;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.bean.HttpResult;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.base.dialog.CommonDialog;
import cn.dratator.gtb.android.base.mvp.BaseRefreshFragment;
import cn.dratator.gtb.android.base.ui.BaseRecycleViewAdapter;
import cn.dratator.gtb.android.gold.goldinfo.HttpGoldInfoBean;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.utils.EventUtils;

import retrofit2.Call;

public class ChoiceStockFragment extends BaseRefreshFragment<HttpGoldInfoBean.StockListBean> {

    private String type;
    public static final String TYPE = "type";
    public static final String NAME = "name";
    private String name;
    private String content;

    @Override
    protected BaseRecycleViewAdapter createAdapter() {
        isPage = false;
        // The fragment must be created with arguments holding TYPE and NAME. type is the filter
        // query sends, and name labels the analytics event.
        type = getArguments().getString(TYPE);
        name = getArguments().getString(NAME);
        setBackground(MyApplication.getContext().getRColor(R.color.color_f7f7f7));
        return new ChoiceStockAdapter(getContext());
    }

    @Override
    protected View createTopView() {
        View view = getLayoutInflater().inflate(R.layout.top_view_choice_stock, null);
        TextView textView = view.findViewById(R.id.tvChooseStock);
        textView.setOnClickListener(this);
        return view;
    }

    @Override
    public void onEventMessage(MessageEvent event) {
        super.onEventMessage(event);
        // Lock state is worked out at bind time, so rebinding the rows is enough and no new
        // request is made.
        if (TextUtils.equals(event.tag, "EVENT_LOGOUT_SUCCESS") || TextUtils.equals(event.tag, "EVENT_GET_USER_MONEY_SUCCESS")) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void handleClick(View view) {
        super.handleClick(view);
        switch (view.getId()) {
            case R.id.tvChooseStock:
                CommonDialog dialog = new CommonDialog();
                dialog.setText("如何选股？");
                // content is set by the most recent successful query and is still null before the
                // first reply arrives.
                dialog.setTextInfo(content);
                dialog.setIsShowCancelView(false);
                dialog.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show(getFragmentManager(), "");
                break;
        }
    }


    @Override
    protected void query() {
        Call<HttpResult<HttpGoldInfoBean>> query = RetrofitManager.getInstance().defaultCreate().getStockList(type);
        RetrofitManager.getInstance().execute(query, new HttpCallBack<HttpGoldInfoBean>() {
            @Override
            public void onResponse(HttpGoldInfoBean result) {
                // content is stored before the list is handed over, so a dialog opened afterwards
                // shows the text from this reply.
                content = result.getContent();
                executeSuccess(result.getStockList());
                //加入归因统计
                if (result.getStockList().size() > 0) {
                    // The event carries the category name and the row count and is sent only when
                    // the list is non-empty.
                    EventUtils.commonEvent("OptionalFragment_show_gold_count", false, name,result.getStockList().size());
                }

            }

            @Override
            public void onFailureCode(String code, String msg) {
                // Both failure paths report through executeSuccess with null, which leaves the
                // base fragment to show what it does for an empty result.
                executeSuccess(null);
            }

            @Override
            public void onFailure(Throwable t) {
                executeSuccess(null);
            }

        });
    }
}
