package cn.dratator.gtb.android.trade.tradebuy.bean;

import java.io.Serializable;

/**
 * The order a buy or sell made (data of TradeBuySellBean): stock name, share count and price, as
 * the success dialogs show them.
 */
public class TradeBuySellDataBean implements Serializable {

    public String stockName;
    public String quantity;
    public String price;
}
