/*
 * Response wrapper for the report request; data may be null, and both callers check for that
 * before using it.
 */
package cn.dratator.gtb.android.home.homereport;

import cn.dratator.gtb.android.trade.tradebuy.bean.TradeBaseBean;

import java.util.List;

public class HomeReportBean extends TradeBaseBean {
    public List<HomeReportDataBean> data;

    public List<HomeReportDataBean> getData() {
        return data;
    }

    public void setData(List<HomeReportDataBean> data) {
        this.data = data;
    }
}
