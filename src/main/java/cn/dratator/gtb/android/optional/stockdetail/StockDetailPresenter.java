/*
 * Requests the positions held in one stock through the app's Retrofit service and passes the
 * response list straight to the view's setStockPosition. That method then decides between the sale
 * page, a choice dialog and a toast. The failure callbacks make no call to the view.
 */
package cn.dratator.gtb.android.optional.stockdetail;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.http.RetrofitManager;
import cn.dratator.gtb.android.http.ServiceIn;
import cn.dratator.gtb.android.trade.tradeposition.bean.TradeHoldDataBean;

import java.util.List;

public class StockDetailPresenter extends BasePresenterImpl<StockDetailContract.View> implements StockDetailContract.Presenter {
    @Override
    public void getStockPosition(String stockCode) {
        ServiceIn serviceIn = RetrofitManager.getInstance().defaultCreate();
        RetrofitManager.getInstance().execute(serviceIn.getStockPosition(stockCode), new HttpCallBack<List<TradeHoldDataBean>>() {
            @Override
            public void onResponse(List<TradeHoldDataBean> response) {
                view.setStockPosition(response);
            }

            @Override
            public void onFailure(Throwable t) {

            }

            @Override
            public void onFailureCode(String errCode, String e) {

            }
        });
    }
}
