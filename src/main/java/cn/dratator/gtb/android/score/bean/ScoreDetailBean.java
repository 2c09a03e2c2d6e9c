package cn.dratator.gtb.android.score.bean;

import cn.dratator.gtb.android.trade.tradebuy.bean.TradeBaseBean;

import java.util.List;

/**
 * Response wrapper that adds a package-private list of ScoreDetailDataBean rows to TradeBaseBean;
 * outside the package it is reached through getData and setData.
 */
public class ScoreDetailBean extends TradeBaseBean {

    List<ScoreDetailDataBean> data;

    public List<ScoreDetailDataBean> getData() {
        return data;
    }

    public void setData(List<ScoreDetailDataBean> data) {
        this.data = data;
    }
}
