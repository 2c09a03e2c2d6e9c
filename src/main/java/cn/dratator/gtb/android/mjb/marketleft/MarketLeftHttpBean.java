/*
 * Holds the three stock lists returned by the rise-fall request, each row a StockBean with string
 * price fields. Both classes are Serializable. StockBean derives its direction and its display
 * text from the raw riseFall string.
 */
package cn.dratator.gtb.android.mjb.marketleft;

import java.io.Serializable;
import java.util.List;

public class MarketLeftHttpBean implements Serializable {

    private List<StockBean> up;
    private List<StockBean> down;
    private List<StockBean> stock;

    public List<StockBean> getUp() {
        return up;
    }

    public void setUp(List<StockBean> up) {
        this.up = up;
    }

    public List<StockBean> getDown() {
        return down;
    }

    public void setDown(List<StockBean> down) {
        this.down = down;
    }

    public List<StockBean> getStock() {
        return stock;
    }

    public void setStock(List<StockBean> stock) {
        this.stock = stock;
    }

    public static class StockBean implements Serializable {

        private String stockCode;
        private String stockName;
        private String nowPrice;
        private String riseFall;
        private String pinyin;
        private String suspension;
        private int susType;
        private boolean isUp;

        /**
         * Parses riseFall on each call and caches the result in isUp: "1.25" gives true, while "0"
         * and "-0.5" give false. A null value throws NullPointerException and non-numeric text
         * throws NumberFormatException.
         */
        public boolean isUp() {
            isUp = Double.valueOf(riseFall) > 0 ? true : false;
            return isUp;
        }

        public String getStockCode() {
            return stockCode;
        }

        public void setStockCode(String stockCode) {
            this.stockCode = stockCode;
        }

        public String getStockName() {
            return stockName;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public String getNowPrice() {
            return nowPrice;
        }

        public void setNowPrice(String nowPrice) {
            this.nowPrice = nowPrice;
        }

        /**
         * Returns the stored value with a percent sign, so "1.25" becomes "1.25%" and null becomes
         * "null%". Passing this result back into setRiseFall would make isUp fail to parse.
         */
        public String getRiseFall() {
            return riseFall + "%";
        }

        public void setRiseFall(String riseFall) {
            this.riseFall = riseFall;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public String getSuspension() {
            return suspension;
        }

        public void setSuspension(String suspension) {
            this.suspension = suspension;
        }

        public int getSusType() {
            return susType;
        }

        public void setSusType(int susType) {
            this.susType = susType;
        }
    }
}
