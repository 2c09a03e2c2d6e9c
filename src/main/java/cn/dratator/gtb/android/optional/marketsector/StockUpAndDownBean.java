package cn.dratator.gtb.android.optional.marketsector;

import java.util.List;

/**
 * The rise or fall ranking (third/riseFall): the ranked stocks with price and change in percent.
 */
public class StockUpAndDownBean {

    private List<RankBean> rank;

    public List<RankBean> getRank() {
        return rank;
    }

    public static class RankBean {

        private String stockCode;
        private String stockName;
        private String nowPrice;
        private String riseFall;

        public String getStockCode() {
            return stockCode;
        }

        public String getStockName() {
            return stockName;
        }

        public String getNowPrice() {
            return nowPrice;
        }

        public String getRiseFall() {
            return riseFall;
        }
    }
}
