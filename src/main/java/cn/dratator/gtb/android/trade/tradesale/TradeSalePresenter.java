/*
 * Presenter whose only behaviour is sell, which forwards stock code, buy id, sell price and count
 * unchanged to TradeApi.sell; the caller's callback receives the result or the failure.
 */
package cn.dratator.gtb.android.trade.tradesale;

import cn.dratator.gtb.android.base.mvp.BasePresenterImpl;
import cn.dratator.gtb.android.trade.TradeApi;
import cn.dratator.gtb.android.trade.tradebuy.bean.TradeBuySellBean;
import cn.dratator.gtb.android.utils.net.Http;

public class TradeSalePresenter extends BasePresenterImpl<TradeSaleContract.View> implements TradeSaleContract.Presenter {

    public TradeSalePresenter() {
    }

    public void sell(String stockCode, String buyId, String sellPrice, String count, Http.HttpBack<TradeBuySellBean> back) {
        TradeApi.sell(stockCode, buyId, sellPrice, count, back);
    }
}
