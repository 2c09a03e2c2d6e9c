package cn.dratator.gtb.android.score.bean;

import java.io.Serializable;

/**
 * Serializable record for one level-detail entry; every field is held as a String and is public
 * alongside its getter and setter.
 */
public class LevelDetailDataBean implements Serializable {
    public String id;
    public String userId;
    public String historyId;
    public String historyTime;
    public String type;
    /**
     * LevelDetailAdapter parses profit with Integer.valueOf: a positive integer is shown with a
     * leading plus, and anything else is shown as stored.
     */
    public String profit;
    /**
     * LevelDetailAdapter reads createdAt as a long and passes it to TimeUtil.getNYSF; a value that
     * is not a whole number leaves that row's time blank.
     */
    public String createdAt;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getHistoryId() {
        return historyId;
    }

    public String getType() {
        return type;
    }

    public String getProfit() {
        return profit;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setHistoryId(String historyId) {
        this.historyId = historyId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getHistoryTime() {
        return historyTime;
    }

    public void setHistoryTime(String historyTime) {
        this.historyTime = historyTime;
    }
}
