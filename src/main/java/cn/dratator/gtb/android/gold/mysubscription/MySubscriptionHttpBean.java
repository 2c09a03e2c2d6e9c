package cn.dratator.gtb.android.gold.mysubscription;

/**
 * One master the user subscribed to (trade/superior/subscriptionList, subscriptionMan): who, the
 * seven-day yield (a number as text), subscriber count, points paid, and the master's latest trade
 * (tradeSuperiorDto).
 */
public class MySubscriptionHttpBean {

    private String subscriptionByUserId;
    private String subscriptionByNickname;
    private String sevenYield;
    private String subscribeNum;
    private String expendIntegral;
    private TradeSuperiorDtoBean tradeSuperiorDto;

    public String getSubscriptionByUserId() {
        return subscriptionByUserId;
    }

    public String getSubscriptionByNickname() {
        return subscriptionByNickname;
    }

    public String getSevenYield() {
        return sevenYield;
    }

    public String getSubscribeNum() {
        return subscribeNum;
    }

    public String getExpendIntegral() {
        return expendIntegral;
    }

    public TradeSuperiorDtoBean getTradeSuperiorDto() {
        return tradeSuperiorDto;
    }

    /**
     * The master's latest trade: the stock, its exchange (source), buy and current price (numbers
     * as text), buy time (epoch milliseconds as text) and share count; userId is empty when the
     * master has no trade.
     */
    public static class TradeSuperiorDtoBean {

        private String userId;
        private String stockCode;
        private String stockName;
        private String source;
        private String buyPrice;
        private String nowPrice;
        private String buyTime;
        private String count;

        public String getUserId() {
            return userId;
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
    }
}
