/*
 * Detail record of one order, combining buy and sell prices, stop lines, profit, fees and state
 * with the deal figures and linked ids of the fill. Every field is a String with plain accessors,
 * leaving parsing and formatting of numbers and dates to the code that reads it.
 */
package cn.dratator.gtb.android.trade.tradewaitdeal.bean;

import java.io.Serializable;

/**
 * Serializable, so a detail record can travel in a Bundle or Intent extra; no serialVersionUID is
 * declared, so the JVM derives one from the class shape and adding or renaming fields changes it.
 */
public class TradeConsignationDetailDataBean implements Serializable {

    public String id; // 标识
    public String stockCode; // String 股票代码
    public String stockName; // String 股票名称
    /**
     * Prices, counts and money amounts are held as Strings as received; a null or non-numeric
     * value only fails when a caller parses it.
     */
    public String buyPrice; // Double 买入价格
    public String count; // Int 股票数量
    public String sellPrice; // Double 卖出价格
    public String wline; // Double 止损线
    public String slline; // Double 平仓线
    /**
     * profit is a stored value; nothing here recomputes it, unlike the plMoney that
     * TradeWaitDealFragment derives for its rows.
     */
    public String profit; // Double 盈亏
    public String margin; // Double 保证金
    public String buyAmount; // Double 当时买入总成本
    public String createFee; // Double 手续费
    /**
     * Compared as a String, so callers must match the exact code text such as "0" rather than a
     * number.
     */
    public String state; // Int 状态 买入 0 -- 卖出 1 -- 已止损 3 -- 已平仓4
    /**
     * Times are Strings too; no date parsing or format is applied here.
     */
    public String buyTime; // DateTime 买入时间
    public String sellTime; // DateTime 卖出时间
    /**
     * userId is kept per record; nothing here checks it against the logged-in user.
     */
    public String userId; //用户Id
    
    /**
     * These deal fields are separate from buyPrice and sellPrice above; nothing here keeps them in
     * step.
     */
    public String dealPrice; // Double 成交价格
    public String dealCount; // Integer 成交数量
    public String amount; // Double 成交金额
    public String dealTime; //成交时间
    public String oper; //成交操作；买入 0 卖出 1

    /**
     * Link ids to other records, stored as opaque Strings.
     */
    public String investmentId;//本金ID
    public String orderId;//委托ID
    public String buyStrategyId;//策略ID
    public String sellGet;//卖出获得

    /**
     * Accessors simply return or assign the public fields with no validation, so null stays null.
     */
    public String getId() {
        return id;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public String getBuyPrice() {
        return buyPrice;
    }

    public String getCount() {
        return count;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public String getWline() {
        return wline;
    }

    public String getSlline() {
        return slline;
    }

    public String getProfit() {
        return profit;
    }

    public String getMargin() {
        return margin;
    }

    public String getBuyAmount() {
        return buyAmount;
    }

    public String getCreateFee() {
        return createFee;
    }

    public String getState() {
        return state;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public String getSellTime() {
        return sellTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getDealPrice() {
        return dealPrice;
    }

    public String getDealCount() {
        return dealCount;
    }

    public String getAmount() {
        return amount;
    }

    public String getDealTime() {
        return dealTime;
    }

    public String getOper() {
        return oper;
    }

    public String getInvestmentId() {
        return investmentId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getBuyStrategyId() {
        return buyStrategyId;
    }

    public String getSellGet() {
        return sellGet;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public void setBuyPrice(String buyPrice) {
        this.buyPrice = buyPrice;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public void setWline(String wline) {
        this.wline = wline;
    }

    public void setSlline(String slline) {
        this.slline = slline;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    public void setBuyAmount(String buyAmount) {
        this.buyAmount = buyAmount;
    }

    public void setCreateFee(String createFee) {
        this.createFee = createFee;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public void setSellTime(String sellTime) {
        this.sellTime = sellTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDealPrice(String dealPrice) {
        this.dealPrice = dealPrice;
    }

    public void setDealCount(String dealCount) {
        this.dealCount = dealCount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public void setOper(String oper) {
        this.oper = oper;
    }

    public void setInvestmentId(String investmentId) {
        this.investmentId = investmentId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setBuyStrategyId(String buyStrategyId) {
        this.buyStrategyId = buyStrategyId;
    }

    public void setSellGet(String sellGet) {
        this.sellGet = sellGet;
    }
}
