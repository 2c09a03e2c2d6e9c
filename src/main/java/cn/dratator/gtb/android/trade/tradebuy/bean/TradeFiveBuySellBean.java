/*
 * Response wrapper holding the shared status fields plus a list of level rows. The list field has
 * package access, so other packages reach it only through getData and setData.
 */
package cn.dratator.gtb.android.trade.tradebuy.bean;

import java.util.List;

/**
 * 买卖五档
 */
public class TradeFiveBuySellBean extends TradeBaseBean {

    List<TradeFiveBuySellDataBean> data;

    public List<TradeFiveBuySellDataBean> getData() {
        return data;
    }

    public void setData(List<TradeFiveBuySellDataBean> data) {
        this.data = data;
    }


}
