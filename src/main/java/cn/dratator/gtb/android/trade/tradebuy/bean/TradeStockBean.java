package cn.dratator.gtb.android.trade.tradebuy.bean;

import java.io.Serializable;

/**
 * One stock code of a quote request; a list of them goes as JSON in the stockCode parameter of
 * quote/part.htm.
 */
public class TradeStockBean implements Serializable {

    public String stockCode;
}
