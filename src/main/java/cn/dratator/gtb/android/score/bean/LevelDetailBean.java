package cn.dratator.gtb.android.score.bean;

import cn.dratator.gtb.android.trade.tradebuy.bean.TradeBaseBean;

import java.util.List;

/**
 * Response wrapper that adds a list of LevelDetailDataBean records to TradeBaseBean; data is
 * public and also reachable through plain accessors.
 */
public class LevelDetailBean extends TradeBaseBean {
    public List<LevelDetailDataBean> data;

    public List<LevelDetailDataBean> getData() {
        return data;
    }

    public void setData(List<LevelDetailDataBean> data) {
        this.data = data;
    }
}
