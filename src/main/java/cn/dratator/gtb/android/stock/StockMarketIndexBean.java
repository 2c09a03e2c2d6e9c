/*
 * Serializable holder for one market index quote: its code, point level, change amount and change
 * percentage. All four values are kept as strings, so any arithmetic or comparison needs parsing
 * first.
 */
package cn.dratator.gtb.android.stock;

import java.io.Serializable;

// 指数行情合集
public  class StockMarketIndexBean implements Serializable {

    /**
     * indexCode : 指数代码
     * indexAmount : 指数点数
     * indexProLoss : 涨跌范围
     * indexRise : 涨跌百分比
     */


    private String indexCode;
    /**
     * Setters store values as given, with no format or range check, and null is accepted.
     */
    private String indexAmount;
    private String indexProLoss;
    private String indexRise;

    public String getIndexCode() {
        return indexCode;
    }

    public void setIndexCode(String indexCode) {
        this.indexCode = indexCode;
    }

    public String getIndexAmount() {
        return indexAmount;
    }

    public void setIndexAmount(String indexAmount) {
        this.indexAmount = indexAmount;
    }

    public String getIndexProLoss() {
        return indexProLoss;
    }

    public void setIndexProLoss(String indexProLoss) {
        this.indexProLoss = indexProLoss;
    }

    public String getIndexRise() {
        return indexRise;
    }

    public void setIndexRise(String indexRise) {
        this.indexRise = indexRise;
    }
}
