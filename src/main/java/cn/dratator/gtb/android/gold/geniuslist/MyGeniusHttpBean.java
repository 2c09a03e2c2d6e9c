package cn.dratator.gtb.android.gold.geniuslist;

/**
 * One master's card (trade/superior/myGeniusNew): seven-day yield (a number as text), subscriber
 * count, points a subscription costs, isPublic (0 public) and subscriptionState ("0" the viewer
 * subscribed).
 */
public class MyGeniusHttpBean {

    private String userId;
    private String nickname;
    private String sevenYield;
    private String count;
    private String integral;
    private int isPublic;
    private String subscriptionState;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSevenYield() {
        return sevenYield;
    }

    public String getCount() {
        return count;
    }

    public String getIntegral() {
        return integral;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public String getSubscriptionState() {
        return subscriptionState;
    }
}
