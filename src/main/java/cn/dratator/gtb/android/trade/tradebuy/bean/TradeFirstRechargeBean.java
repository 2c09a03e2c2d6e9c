/*
 * Response wrapper for a first-recharge status query: the shared status fields plus one status
 * object.
 */
package cn.dratator.gtb.android.trade.tradebuy.bean;

public class TradeFirstRechargeBean extends TradeBaseBean{
    public TradeFirstRechargeDataBean data;

    public TradeFirstRechargeDataBean getData() {
        return data;
    }

    public void setData(TradeFirstRechargeDataBean data) {
        this.data = data;
    }
}
