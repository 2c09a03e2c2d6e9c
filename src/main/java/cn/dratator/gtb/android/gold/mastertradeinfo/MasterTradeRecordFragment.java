/*
 * Shows a trader's closed trades as one unpaged list that the user can refresh. createAdapter
 * stores the user id from the arguments, and query relies on that id when it calls the history
 * endpoint. Each response item is copied into a TradeHistoryDataBean, and the list goes to
 * executeSuccess; either failure passes null instead. MasterTradeRecordAdapter handles the
 * formatting and the expanding of details.
 */
package cn.dratator.gtb.android.gold.mastertradeinfo;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.BaseRefreshFragment;
import cn.dratator.gtb.android.base.ui.BaseRecycleViewAdapter;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.trade.traderecord.bean.TradeHistoryDataBean;

import java.util.ArrayList;
import java.util.List;

public class MasterTradeRecordFragment extends BaseRefreshFragment<TradeHistoryDataBean> {

    private String userID;

    public static final String USER_ID = "USER_ID";

    @Override
    protected BaseRecycleViewAdapter createAdapter() {
        // Turned off so that the whole history arrives in one request.
        isPage = false;
        // This needs arguments carrying USER_ID, which the activity supplies.
        userID = getArguments().getString(USER_ID);
        return new MasterTradeRecordAdapter(getContext());
    }

    @Override
    protected View createEmptyView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.empty_common_view, null);
        ImageView iv = inflate.findViewById(R.id.iv);
        TextView tv = inflate.findViewById(R.id.tv);
        // The empty state uses the no-trade image with a "no trade records" message.
        iv.setImageResource(R.drawable.img_empty_no_trade);
        tv.setText("暂无交易记录");
        return inflate;
    }

    @Override
    protected void query() {

        ServiceIn serviceIn = RetrofitManager.getInstance().defaultCreate();
        RetrofitManager.getInstance().execute(serviceIn.geniusHistory(userID), new HttpCallBack<List<MasterTradeRecordHttpBean>>() {
            @Override
            public void onResponse(List<MasterTradeRecordHttpBean> result) {

                List<TradeHistoryDataBean> resultList = new ArrayList<>();
                for (MasterTradeRecordHttpBean bean : result) {
                    TradeHistoryDataBean b = new TradeHistoryDataBean();
                    b.id = bean.getId();
                    b.resultTime = bean.getResultTime();
                    // Every row starts collapsed after each load, so expanded rows do not stay
                    // open across a refresh.
                    b.isShowDetail = false;
                    b.stockName = bean.getStockName();
                    b.stockCode = bean.getStockCode();
                    b.plMoney = bean.getPlMoney();
                    b.buyPrice = bean.getBuyPrice();
                    // Times are copied as strings, unlike the holdings list, which formats
                    // milliseconds.
                    b.buyTime = bean.getBuyTime();
                    b.sellPrice = bean.getSellPrice();
                    b.sellTime = bean.getSellTime();
                    // The raw percentage string is kept here and parsed later by the adapter when
                    // it is shown.
                    b.profitScale = bean.getProfitScale();
                    resultList.add(b);
                }
                executeSuccess(resultList);
            }

            @Override
            public void onFailureCode(String code, String msg) {
                // Both failure paths hand a null list to the success handler, and no message is
                // shown.
                executeSuccess(null);
            }

            @Override
            public void onFailure(Throwable e) {
                executeSuccess(null);
            }
        });
    }
}
