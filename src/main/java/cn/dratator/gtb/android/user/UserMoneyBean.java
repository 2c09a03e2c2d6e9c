/*
 * Holds a user's account figures as strings, as the server sends them, behind plain getters and
 * setters. UserManager attaches one to the current UserBean after each successful funds download
 * and clears it on logout.
 */
package cn.dratator.gtb.android.user;

import java.io.Serializable;

/**
 * @description: 用户金额bean
 */
public class UserMoneyBean implements Serializable {
    /**
     * The amounts are strings, so callers must parse them before any arithmetic. A null means the
     * value was never set.
     */
    private String marketValue;
    private String amount;
    private String margin;
    private String profit;
    private String vouAmount;
    private String integral;
    /**
     * These defaults apply only when the incoming data leaves the field out. level starts at "1",
     * isSignIn at "0" and userTitle at an empty string, while the other fields stay null.
     */
    private String level = "1";
    private String isSignIn = "0";
    private String userTitle = "";
    private String integralScope;
    private String needIntegral;

    public String getVouAmount() {
        return vouAmount;
    }

    public void setVouAmount(String vouAmount) {
        this.vouAmount = vouAmount;
    }

    public String getMarketValue() {
        return marketValue;
    }

    public void setMarketValue(String marketValue) {
        this.marketValue = marketValue;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMargin() {
        return margin;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getIsSignIn() {
        return isSignIn;
    }

    public void setIsSignIn(String isSignIn) {
        this.isSignIn = isSignIn;
    }

    public String getIntegralScope() {
        return integralScope;
    }

    /**
     * needIntegral and integralScope are stored as received. Nothing here checks them against
     * integral.
     */
    public String getNeedIntegral() {
        return needIntegral;
    }

    public void setIntegralScope(String integralScope) {
        this.integralScope = integralScope;
    }

    public void setNeedIntegral(String needIntegral) {
        this.needIntegral = needIntegral;
    }

    @Override
    public String toString() {
        // Prints all eleven fields, including integral and userTitle.
        return "UserMoneyBean{" +
                "marketValue='" + marketValue + '\'' +
                ", amount='" + amount + '\'' +
                ", margin='" + margin + '\'' +
                ", profit='" + profit + '\'' +
                ", vouAmount='" + vouAmount + '\'' +
                ", integral='" + integral + '\'' +
                ", level='" + level + '\'' +
                ", isSignIn='" + isSignIn + '\'' +
                ", userTitle='" + userTitle + '\'' +
                ", integralScope='" + integralScope + '\'' +
                ", needIntegral='" + needIntegral + '\'' +
                '}';
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getUserTitle() {
        return userTitle;
    }

    public void setUserTitle(String userTitle) {
        this.userTitle = userTitle;
    }
}
