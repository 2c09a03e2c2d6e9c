package cn.dratator.gtb.android.score.bean;

import cn.dratator.gtb.android.trade.tradebuy.bean.TradeBaseBean;

import java.util.List;

/**
 * Response wrapper that adds a package-private list of ScoreNewComerDataBean entries to
 * TradeBaseBean; outside the package it is reached through getData and setData.
 */
public class ScoreNewComerBean extends TradeBaseBean {
    List<ScoreNewComerDataBean> data;

    public List<ScoreNewComerDataBean> getData() {
        return data;
    }

    public void setData(List<ScoreNewComerDataBean> data) {
        this.data = data;
    }
}
