package cn.dratator.gtb.android.score.bean;

import java.io.Serializable;

/**
 * One item of the points market (integralExchange/list): id, name, what it is worth (value) and
 * the points it costs (integral).
 */
public class ScoreMarketDataBean implements Serializable {
    public String id;
    public String name;
    public String value;
    public String integral;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getIntegral() {
        return integral;
    }
}
