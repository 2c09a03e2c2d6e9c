/*
 * Serializable card model for the gold list. An id of -1 marks the recommendation card, which
 * alone fills the single-stock fields; any other id is a plate.
 */
package cn.dratator.gtb.android.gold.newgold;

import cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean;

import java.io.Serializable;
import java.util.List;

public class NewGoldBean implements Serializable {
    // 金股推荐：plateID = -1
    // 掘金：plateID 具体值
    public int id;

    public String title;
    public String description;

    //金股推荐独有
    public String stockName;
    public String showStockCode;
    public String stockDescription;

    public List<MarketQuotationBean> stockBeans;

}
