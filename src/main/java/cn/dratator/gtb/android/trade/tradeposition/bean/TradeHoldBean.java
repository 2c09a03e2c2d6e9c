/*
 * Wraps a response whose data field holds a list of position records, alongside the fields
 * inherited from TradeBaseBean.
 */
package cn.dratator.gtb.android.trade.tradeposition.bean;

import cn.dratator.gtb.android.trade.tradebuy.bean.TradeBaseBean;

import java.util.List;

public class TradeHoldBean extends TradeBaseBean {


    /**
     * Null until it is set or filled from data.
     */
    public List<TradeHoldDataBean> data;

    public List<TradeHoldDataBean> getData() {
        return data;
    }

    public void setData(List<TradeHoldDataBean> data) {
        this.data = data;
    }
}
