package cn.dratator.gtb.android.trade.tradebuy.bean;

/**
 * A one-value trade answer: "true"/"false" for third/queryTradingDay (market open), the stop-loss
 * price for strategy/getSlline.
 */
public class TradeStatusBean extends TradeBaseBean {

    public String data;
}
