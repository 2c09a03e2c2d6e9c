package cn.dratator.gtb.android.score.bean;

import cn.dratator.gtb.android.trade.tradebuy.bean.TradeBaseBean;

import java.util.List;

/**
 * Response wrapper that adds a package-private list of ScoreMarketDataBean entries to
 * TradeBaseBean; outside the package it is reached through getData and setData.
 */
public class ScoreMarketBean extends TradeBaseBean {
    List<ScoreMarketDataBean> data;

    public List<ScoreMarketDataBean> getData() {
        return data;
    }

    public void setData(List<ScoreMarketDataBean> data) {
        this.data = data;
    }
}
