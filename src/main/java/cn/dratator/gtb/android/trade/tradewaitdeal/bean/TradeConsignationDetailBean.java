/*
 * Response wrapper for one consignation's detail: TradeBaseBean's common fields plus a single
 * TradeConsignationDetailDataBean in data.
 */
package cn.dratator.gtb.android.trade.tradewaitdeal.bean;

import cn.dratator.gtb.android.trade.tradebuy.bean.TradeBaseBean;

public class TradeConsignationDetailBean extends TradeBaseBean {

    public TradeConsignationDetailDataBean data;

    public TradeConsignationDetailDataBean getData() {
        return data;
    }

    public void setData(TradeConsignationDetailDataBean data) {
        this.data = data;
    }
}
