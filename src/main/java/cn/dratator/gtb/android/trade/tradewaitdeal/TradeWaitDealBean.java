/*
 * Serializable holder for one order row: buy and profit flags plus string fields for the stock,
 * prices, count, money and times, with no behaviour.
 */
package cn.dratator.gtb.android.trade.tradewaitdeal;

import java.io.Serializable;

public class TradeWaitDealBean implements Serializable {
    public boolean isBuy;
    public boolean isProfit;
    public String stockName;
    public String stockCode;
    public String buyingPrice;
    public String buyTime;
    public String entrustMoney;
    public String stockPrice;
    public String stopPrice;
    public String positionCount;
    public String earnMoney;
    public String capital;
    public String entrustTime;
}
