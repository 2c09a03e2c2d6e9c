/*
 * Serializable holder for two lists of HttpGoldStockBean.ListBean, timeList and rangeList, which
 * form the data object of GoldStockBean. Each setter stores the given list reference as it is.
 */
package cn.dratator.gtb.android.gold.recommendstock;

import java.io.Serializable;
import java.util.List;

public class GoldStockDataBean implements Serializable {
    private List<HttpGoldStockBean.ListBean> timeList;
    private List<HttpGoldStockBean.ListBean> rangeList;

    public List<HttpGoldStockBean.ListBean> getTimeList() {
        return timeList;
    }

    public void setTimeList(List<HttpGoldStockBean.ListBean> timeList) {
        this.timeList = timeList;
    }

    public List<HttpGoldStockBean.ListBean> getRangeList() {
        return rangeList;
    }

    public void setRangeList(List<HttpGoldStockBean.ListBean> rangeList) {
        this.rangeList = rangeList;
    }
}
