/*
 * Response wrapper for a buy or sell order: the shared status fields plus one order data object.
 */
package cn.dratator.gtb.android.trade.tradebuy.bean;

public class TradeBuySellBean extends TradeBaseBean {

    public TradeBuySellDataBean data;

    public TradeBuySellDataBean getData() {
        return data;
    }

    public void setData(TradeBuySellDataBean data) {
        this.data = data;
    }
}
