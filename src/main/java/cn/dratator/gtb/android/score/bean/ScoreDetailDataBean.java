package cn.dratator.gtb.android.score.bean;

import cn.dratator.gtb.android.trade.tradebuy.bean.TradeBaseBean;

/**
 * One score-detail row, itself extending TradeBaseBean; all fields are stored as Strings and can
 * be reached both directly and through accessors.
 */
public class ScoreDetailDataBean extends TradeBaseBean {
    public String id;
    public String createTime;
    public String userId;
    /**
     * ScoreDetailAdapter parses integral as an int to choose the sign and the colour, and falls
     * back to the raw text when parsing fails.
     */
    public String integral;
    /**
     * Shown in the row's person text view.
     */
    public String detail;

    public String getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getIntegral() {
        return integral;
    }

    public String getDetail() {
        return detail;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
