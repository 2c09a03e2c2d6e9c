/*
 * Response wrapper for a voucher ticket buy: the shared status fields plus one data object.
 */
package cn.dratator.gtb.android.trade.tradebuy.bean;

public class TicketBuyBean extends TradeBaseBean {



    public TicketBuyDataBean data;

    public TicketBuyDataBean getData() {
        return data;
    }

    public void setData(TicketBuyDataBean data) {
        this.data = data;
    }
}
