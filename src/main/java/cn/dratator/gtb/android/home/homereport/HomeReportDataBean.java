/*
 * Holds one report entry: who traded which stock, at what prices and times, and with what result,
 * all as strings. It also carries two display flags that are not part of the trade data.
 */
package cn.dratator.gtb.android.home.homereport;

import java.io.Serializable;

public class HomeReportDataBean implements Serializable {

    /**
     * Set by GoodReportAdapter to the one-based row position for rows after the third; otherwise
     * it holds whatever the response supplied.
     */
    public String ranking;
    public String id;
    public String headPortrait;
    /**
     * Shown both in the activity's floating banner and in the home banner.
     */
    public String nickname;
    public String stockName;
    /**
     * Combined with a source prefix from StockManager when the adapter opens the stock's detail
     * screen.
     */
    public String stockCode;
    /**
     * Joined with stockName, stockNum and sellPrice into the home banner's detail line.
     */
    public String buyPrice;
    public String stockNum;
    public String buyMoney;
    public String margin;
    /**
     * profitMoney and yield are parsed with Double.valueOf when GoodReportActivity sorts, so they
     * must hold numeric text there.
     */
    public String profitMoney;
    public String yield;
    public String sellPrice;
    public String buyTime;
    public String sellTime;

    /**
     * Flipped by the adapter when a row's expand controls are tapped; defaults to false.
     */
    public boolean isShowDetail;
    public boolean isUp;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(String buyPrice) {
        this.buyPrice = buyPrice;
    }

    public String getStockNum() {
        return stockNum;
    }

    public void setStockNum(String stockNum) {
        this.stockNum = stockNum;
    }

    public String getBuyMoney() {
        return buyMoney;
    }

    public void setBuyMoney(String buyMoney) {
        this.buyMoney = buyMoney;
    }

    public String getMargin() {
        return margin;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    public String getProfitMoney() {
        return profitMoney;
    }

    public void setProfitMoney(String profitMoney) {
        this.profitMoney = profitMoney;
    }

    public String getYield() {
        return yield;
    }

    public void setYield(String yield) {
        this.yield = yield;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public String getSellTime() {
        return sellTime;
    }

    public void setSellTime(String sellTime) {
        this.sellTime = sellTime;
    }
}
