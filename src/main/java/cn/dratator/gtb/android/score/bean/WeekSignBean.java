package cn.dratator.gtb.android.score.bean;

import cn.dratator.gtb.android.trade.tradebuy.bean.TradeBaseBean;

/**
 * Response wrapper that adds a single WeekSignDataBean object, not a list, to TradeBaseBean; it is
 * public and also reachable through getData and setData.
 */
public class WeekSignBean extends TradeBaseBean {
    public WeekSignDataBean data;

    public WeekSignDataBean getData() {
        return data;
    }

    public void setData(WeekSignDataBean data) {
        this.data = data;
    }
}
