package cn.dratator.gtb.android.gold.todayrecommend;

/**
 * One trade of today's master recommendations (trade/superior/recommend): the master, the stock and
 * its exchange (source), buy and current price (numbers as text), buy time (epoch milliseconds as
 * text), share count, seven-day yield and subscriber count.
 */
public class MasterTradeRecommendHttpBean {

    private String userId;
    private String nickname;
    private String stockCode;
    private String stockName;
    private String source;
    private String buyPrice;
    private String nowPrice;
    private String buyTime;
    private String count;
    private String sevenYield;
    private String subscribeNum;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public String getSource() {
        return source;
    }

    public String getBuyPrice() {
        return buyPrice;
    }

    public String getNowPrice() {
        return nowPrice;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public String getCount() {
        return count;
    }

    public String getSevenYield() {
        return sevenYield;
    }

    public String getSubscribeNum() {
        return subscribeNum;
    }
}
