package cn.dratator.gtb.android.gold.recommendstock;

import java.io.Serializable;
import java.util.List;

/**
 * The gold stock lists (share/getShareList): newest first (timeList) and by rise
 * (rangeList). ListBean is also read by fastjson (GoldStockDataBean), which fills only fields
 * with setters: the code, name and origin that the hot-stock lists read.
 */
public class HttpGoldStockBean implements Serializable {

    private List<ListBean> timeList;
    private List<ListBean> rangeList;

    public List<ListBean> getTimeList() {
        return timeList;
    }

    public List<ListBean> getRangeList() {
        return rangeList;
    }

    /**
     * One gold stock: its code and name, the exchange (origin, "SH" or "SZ"), the rise in percent
     * (range, a number as text), the reason, the update time (epoch milliseconds) and how many
     * bought it.
     */
    public static class ListBean implements Serializable {

        private String id;
        private String sharesCode;
        private String sharesName;
        private String origin;
        private String range;
        private String title;
        private String reason;
        private long updateTime;
        private String newUpdateTime;
        private String buyPerson;

        public String getId() {
            return id;
        }

        public String getSharesCode() {
            return sharesCode;
        }

        public void setSharesCode(String sharesCode) {
            this.sharesCode = sharesCode;
        }

        public String getSharesName() {
            return sharesName;
        }

        public void setSharesName(String sharesName) {
            this.sharesName = sharesName;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public String getRange() {
            return range;
        }

        public String getTitle() {
            return title;
        }

        public String getReason() {
            return reason;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public String getNewUpdateTime() {
            return newUpdateTime;
        }

        public String getBuyPerson() {
            return buyPerson;
        }
    }
}
