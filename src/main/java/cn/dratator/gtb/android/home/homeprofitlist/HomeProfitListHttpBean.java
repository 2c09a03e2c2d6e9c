package cn.dratator.gtb.android.home.homeprofitlist;

/**
 * One row of the profit list (trade/superior/square): who made it, the trade and its profit.
 * strategyType "1" is a stock buy, else an option (riseFall "2" a put); id "-1" marks the
 * end-of-list row the app adds itself.
 */
public class HomeProfitListHttpBean {

    private String id;
    private String nickname;
    private String headPortrait;
    private String dateMsg;
    private String strategyType;
    private String riseFall;
    private String stockName;
    private String margin;
    private String profitMoney;
    private String buyCount;
    private String buyPrice;
    private String sellPrice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getDateMsg() {
        return dateMsg;
    }

    public String getStrategyType() {
        return strategyType;
    }

    public String getRiseFall() {
        return riseFall;
    }

    public String getStockName() {
        return stockName;
    }

    public String getMargin() {
        return margin;
    }

    public String getProfitMoney() {
        return profitMoney;
    }

    public String getBuyCount() {
        return buyCount;
    }

    public String getBuyPrice() {
        return buyPrice;
    }

    public String getSellPrice() {
        return sellPrice;
    }
}
