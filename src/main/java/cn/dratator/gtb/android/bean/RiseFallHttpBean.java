package cn.dratator.gtb.android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The longer ETF rise or fall ranking (etfStrategy/more/riseFall): the ranked stocks with price and
 * change in percent.
 */
public class RiseFallHttpBean implements Serializable {

    private List<RankBean> rank;

    public List<RankBean> getRank() {
        return rank;
    }

    public static class RankBean implements Serializable {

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
