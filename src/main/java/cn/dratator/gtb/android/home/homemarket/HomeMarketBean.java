/*
 * Display row for one market index, filled by HomeMarketFragment from StockMarketIndexBean.
 */
package cn.dratator.gtb.android.home.homemarket;

/**
 * Description: 大盘bean
 */

public class HomeMarketBean {
    public String name;
    public String code;
    public String price;
    public String upDownPrice;
    public String percent;

    public boolean upOrDown;
}
