/*
 * Holds one trade record's display values as strings, with isProfit starting false and
 * isShowDetail set false. Every field is public with no accessors, so callers read and write them
 * directly. Serializable lets a record be passed whole.
 */
package cn.dratator.gtb.android.trade.traderecord;

import java.io.Serializable;

public class TradeRecordBean implements Serializable {

    public String stockName;// 股票名称
    public String id;// 交易编号
    public String stockCount;// 股数
    public String buyPrice;// 买入单价
    public String buyPriceTime;// 买入时间
    public String salePrice;// 卖出单价
    public String salePriceTime;// 卖出时间
    public String saleType;// 卖出原因,
    public String profitOrLossMoney;// 盈亏金额
    public String capital;// 仓位
    public String serviceCharge;// 平台服务费
    public String stopPrice;// 止损
    public String comprehensiveServiceCharge;// 综合费

    public boolean isProfit;
    public boolean isShowDetail = false;
    public String profitDivide;//股利派现

    public String addCapital;

    public String time;

}
