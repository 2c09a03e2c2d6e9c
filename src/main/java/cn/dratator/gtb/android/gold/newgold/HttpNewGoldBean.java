package cn.dratator.gtb.android.gold.newgold;

import java.util.List;

/**
 * One plate of the gold tab (plate/list): id (-1 is the gold stock plate, which also carries its
 * recommended stock), name, description and its stocks with their rise in percent.
 */
public class HttpNewGoldBean {

    private int plateId;
    private String plateName;
    private String content;
    private StockBean stock;
    private List<StockListBean> stockList;

    public int getPlateId() {
        return plateId;
    }

    public String getPlateName() {
        return plateName;
    }

    public String getContent() {
        return content;
    }

    public StockBean getStock() {
        return stock;
    }

    public List<StockListBean> getStockList() {
        return stockList;
    }

    /**
     * The recommended stock of the gold stock plate and why.
     */
    public static class StockBean {

        private String stockCode;
        private String stockName;
        private String reason;

        public String getStockCode() {
            return stockCode;
        }

        public String getStockName() {
            return stockName;
        }

        public String getReason() {
            return reason;
        }
    }

    /**
     * One stock of the plate with its rise in percent.
     */
    public static class StockListBean {

        private String stockCode;
        private String stockName;
        private double range;

        public String getStockCode() {
            return stockCode;
        }

        public String getStockName() {
            return stockName;
        }

        public double getRange() {
            return range;
        }
    }
}
