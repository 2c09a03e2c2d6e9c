/*
 * Response wrapper that adds a list of history rows to the fields inherited from TradeBaseBean;
 * TradeRecordFragment hands that list straight to executeSuccess.
 */
package cn.dratator.gtb.android.trade.traderecord.bean;

import cn.dratator.gtb.android.trade.tradebuy.bean.TradeBaseBean;

import java.util.List;

public class TradeHistoryBean extends TradeBaseBean {

    public List<TradeHistoryDataBean> data;

    public List<TradeHistoryDataBean> getData() {
        return data;
    }

    public void setData(List<TradeHistoryDataBean> data) {
        this.data = data;
    }
}
