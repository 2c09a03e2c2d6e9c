package cn.dratator.gtb.android.trade.tradecapital;

import java.io.Serializable;

/**
 * Capital summary exposed through public String fields only, with no parsing or validation.
 */
public class CapitalBean implements Serializable {

    /**
     * principal : 本金
     * totalAssets : 总资产
     * availableCapital : 可用资金
     * floatingProfit : 浮动盈亏
     */

    public String principal;
    public String totalAssets;
    public String availableCapital;
    public String floatingProfit;
}
