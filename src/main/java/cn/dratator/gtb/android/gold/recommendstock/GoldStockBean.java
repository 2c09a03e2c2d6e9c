/*
 * Response wrapper on TradeBaseBean that carries one GoldStockDataBean, which holds the time and
 * range lists.
 */
package cn.dratator.gtb.android.gold.recommendstock;

import cn.dratator.gtb.android.trade.tradebuy.bean.TradeBaseBean;

public class GoldStockBean extends TradeBaseBean {

    /**
     * data : {"timeList":[],"rangeList":[]}
     */

    public GoldStockDataBean data;

    public GoldStockDataBean getData() {
        return data;
    }

    public void setData(GoldStockDataBean data) {
        this.data = data;
    }


}
