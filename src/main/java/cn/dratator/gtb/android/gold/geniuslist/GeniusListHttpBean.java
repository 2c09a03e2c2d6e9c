package cn.dratator.gtb.android.gold.geniuslist;

/**
 * One master of the genius list (trade/superior/geniusList): seven-day yield in percent (a number
 * as text), points a subscription costs, subscriber count, and subscriptionState ("0" subscribed).
 */
public class GeniusListHttpBean {

    private String id;
    private String userId;
    private String nickname;
    private String sevenYield;
    private String integral;
    private String subscriptionState;
    private String subscribeNum;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSevenYield() {
        return sevenYield;
    }

    public String getIntegral() {
        return integral;
    }

    public String getSubscriptionState() {
        return subscriptionState;
    }

    public String getSubscribeNum() {
        return subscribeNum;
    }
}
