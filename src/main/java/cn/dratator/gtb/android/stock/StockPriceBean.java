/*
 * Serializable holder for one stock's live quote: code, current price, change, change percentage
 * and suspension details. Every value except the status flag is a string, so callers must parse
 * before doing arithmetic. StockPriceManager hands lists of these to its callbacks.
 */
package cn.dratator.gtb.android.stock;

import java.io.Serializable;

/**
 * 实时价格，涨跌幅，停牌状态在此实体类
 **/
public class StockPriceBean implements Serializable {


    /**
     * stockCode : 股票代码
     * nowPrice : 现价
     * proLoss : 涨跌
     * riseFall : 涨跌幅百分比
     * suspension : 停牌时间
     * susType : 0：交易中1： 停牌
     */

    private String stockCode;
    private String nowPrice;
    private String proLoss;
    private String riseFall;
    /**
     * Suspension time text, which is only meaningful when susType marks the stock as suspended.
     */
    private String suspension;
    /**
     * Per the field notes, 0 means trading and 1 means suspended. Other values are not rejected,
     * and the default is 0 (trading).
     */
    private int susType;

    public int getSusType() {
        return susType;
    }

    public void setSusType(int susType) {
        this.susType = susType;
    }

    public void setSuspension(String suspension) {
        this.suspension = suspension;
    }

    public String getSuspension() {
        return suspension;
    }

    public String getNowPrice() {
        return nowPrice;
    }

    public void setNowPrice(String nowPrice) {
        this.nowPrice = nowPrice;
    }

    public String getProLoss() {
        return proLoss;
    }

    public void setProLoss(String proLoss) {
        this.proLoss = proLoss;
    }

    public String getRiseFall() {
        return riseFall;
    }

    public void setRiseFall(String riseFall) {
        this.riseFall = riseFall;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }
}
