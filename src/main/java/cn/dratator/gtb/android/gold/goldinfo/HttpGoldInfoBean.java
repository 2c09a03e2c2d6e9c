package cn.dratator.gtb.android.gold.goldinfo;

import java.io.Serializable;
import java.util.List;

/**
 * One plate with its stocks (plate/stockList): name, description and the stock list.
 */
public class HttpGoldInfoBean implements Serializable {

    private String name;
    private String content;
    private List<StockListBean> stockList;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public List<StockListBean> getStockList() {
        return stockList;
    }

    /**
     * One stock of a plate: the user level needed to see it, its rise in percent, days held and
     * when it was added (timestamp, epoch milliseconds); level and range are numbers as text.
     */
    public static class StockListBean implements Serializable {

        private String stockCode;
        private String stockName;
        private String reason;
        private String range;
        private String level;
        private String holdDay;
        private String timestamp;

        public String getStockCode() {
            return stockCode;
        }

        public String getStockName() {
            return stockName;
        }

        public String getReason() {
            return reason;
        }

        public String getRange() {
            return range;
        }

        public String getLevel() {
            return level;
        }

        public String getHoldDay() {
            return holdDay;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
