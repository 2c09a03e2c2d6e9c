/*
 * Response wrapper for the consignation order list: TradeBaseBean's common fields plus data, the
 * orders TradeWaitDealFragment renders and prices.
 */
package cn.dratator.gtb.android.trade.tradewaitdeal.bean;

import cn.dratator.gtb.android.trade.tradebuy.bean.TradeBaseBean;

import java.util.List;

public class TradeConsignationBean extends TradeBaseBean {

    public List<TradeConsignationDataBean> data;

    public List<TradeConsignationDataBean> getData() {
        return data;
    }

    public void setData(List<TradeConsignationDataBean> data) {
        this.data = data;
    }
}
