/*
 * One price row for the adapter: its display name, its price strings and a computed isUp flag.
 */
package cn.dratator.gtb.android.trade.tradebuy;

import java.io.Serializable;

public class FiveSpeedBean implements Serializable {

    public String name;
    public String price;
    public String turnover;
    public String yesterdayPrice;
    public boolean isUp;
}
