/*
 * Holds a user's fund figures as strings: id, market value, balance, available margin and profit.
 * The fields are private and reached only through getters and setters, which store and return
 * values unchanged, with no numeric parsing.
 */
package cn.dratator.gtb.android.trade.tradebuy.bean;

import java.io.Serializable;

public class TradeFundDataBean implements Serializable{

    private String userId;
    private String marketValue;//  持仓总金额：股票总金额
    private String amount;      //资金余额
    private String margin;//  可用资金：除了股票剩下的钱
    /**
     * Unlike the other figures, profit has no note of its own. It is stored as text like them, so
     * its number format is set by whoever fills it.
     */
    private String profit;

    public String getUserId() {
        return userId;
    }

    public String getMarketValue() {
        return marketValue;
    }

    public String getAmount() {
        return amount;
    }

    public String getMargin() {
        return margin;
    }

    public String getProfit() {
        return profit;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setMarketValue(String marketValue) {
        this.marketValue = marketValue;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }
}
