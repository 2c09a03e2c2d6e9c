/*
 * Response wrapper for a ticket detail query: the shared status fields plus a private list of
 * voucher rows.
 */
package cn.dratator.gtb.android.trade.tradebuy.bean;

import java.util.List;

public class TicketDetailBean extends TradeBaseBean {

    private List<TicketDetailDataBean> data;

    public List<TicketDetailDataBean> getData() {
        return data;
    }

    public void setData(List<TicketDetailDataBean> data) {
        this.data = data;
    }
}
