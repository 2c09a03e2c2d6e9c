/*
 * Shows a trader's current stock holdings as one unpaged list that the user can refresh.
 * createAdapter stores the user id from the fragment arguments, and query relies on that id
 * already being set when it calls the holdings endpoint. Each response item is copied into the
 * shared recommend bean, and the finished list goes to executeSuccess. Tapping a row opens stock
 * details for that row.
 */
package cn.dratator.gtb.android.gold.mastertradeinfo;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.BaseRefreshFragment;
import cn.dratator.gtb.android.base.ui.BaseRecycleViewAdapter;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.gold.todayrecommend.MasterTradingRecommendBean;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.utils.ActivityJumpUtils;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MasterTradeHolderFragment extends BaseRefreshFragment<MasterTradingRecommendBean> {

    private String userID;

    public static final String USER_ID = "USER_ID";


    @Override
    protected BaseRecycleViewAdapter createAdapter() {
        // Turned off so that all holdings arrive in one request with no page numbers.
        isPage = false;
        // This needs arguments carrying USER_ID, which MasterTradeInfoActivity.setFragments
        // supplies. Without an arguments bundle this line throws.
        userID = getArguments().getString(USER_ID);
        return new CommonBindingRecycleAdapter<MasterTradingRecommendBean>(getContext(), R.layout.adapter_master_trade_holder, 3) {

            @Override
            protected void dispatchItemClick(View v, int position) {
                super.dispatchItemClick(v, position);
                // The clicked position indexes into the fragment's current data, so the row and
                // the bean match only while that list is the one on screen.
                MasterTradingRecommendBean bean = MasterTradeHolderFragment.this.getDatas().get(position);
                ActivityJumpUtils.toStockDetailsActivity(bean.stockName, bean.stockCode, bean.showStockCode);
            }

        };
    }


    @Override
    protected void query() {
        ServiceIn serviceIn = RetrofitManager.getInstance().defaultCreate();
        RetrofitManager.getInstance().execute(serviceIn.geniusHold(userID), new HttpCallBack<List<MasterTradeHolderHttpBean>>() {
            @Override
            public void onResponse(List<MasterTradeHolderHttpBean> result) {

                List<MasterTradingRecommendBean> resultList = new ArrayList<>();
                for (MasterTradeHolderHttpBean bean : result) {
                    MasterTradingRecommendBean b = new MasterTradingRecommendBean();
                    b.id = bean.getId();
                    b.stockName = bean.getStockName();
                    b.stockCode = bean.getStockCode();
                    // The display code is the market source followed by the plain code, so a
                    // source of "sh" and a code of "600000" give "sh600000".
                    b.showStockCode = bean.getSource() + bean.getStockCode();
                    b.buyPrice = bean.getBuyPrice();
                    b.nowPrice = bean.getRealTimePrice();
                    // The buy time in milliseconds is shown as month-day hour:minute and drops the
                    // year. A new formatter is built for each item.
                    b.buyTime = TimeUtils.millis2String(bean.getBuyTimeTime(), new SimpleDateFormat("MM-dd HH:mm"));
                    // Both prices must parse as numbers. Only a strictly higher current price
                    // counts as up, so a current price of 10.5 against a buy price of 10.5 gives
                    // false.
                    b.isUp = Double.valueOf(b.nowPrice) > Double.valueOf(b.buyPrice);
                    // Every holdings row is marked false here.
                    b.isNotUpAndDown = false;
                    resultList.add(b);
                }
                executeSuccess(resultList);
            }

            @Override
            public void onFailureCode(String code, String msg) {
                // Both failure paths report a null list through the same method used for success,
                // and no error text is shown.
                executeSuccess(null);
            }

            @Override
            public void onFailure(Throwable e) {
                executeSuccess(null);
            }
        });
    }

    @Override
    protected View createEmptyView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.empty_common_view, null);
        ImageView iv = inflate.findViewById(R.id.iv);
        TextView tv = inflate.findViewById(R.id.tv);
        // The empty state pairs the no-subscription image with a "no holdings" message.
        iv.setImageResource(R.drawable.img_empty_no_subscription);
        tv.setText("暂无持仓");
        return inflate;
    }

    @Override
    protected View createTopView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.view_master_trade_holder_top, null);
    }
}
