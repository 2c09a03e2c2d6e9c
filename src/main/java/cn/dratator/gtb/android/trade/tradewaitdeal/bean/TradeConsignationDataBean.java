/*
 * One pending consignation order decoded from the consignation response and shown as a list row in
 * TradeWaitDealFragment, with every value kept as a String and two derived checks, isBuy and
 * isTicket. The fragment parses dealPrice, entrustCount and the quote's nowPrice as doubles and
 * writes the result into plMoney.
 */
package cn.dratator.gtb.android.trade.tradewaitdeal.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Serializable so TradeWaitDealFragment can hand an order to TradeBuyGuideSixDialog in a Bundle
 * under "BEAN"; no serialVersionUID is declared, so the default one derived from the class shape
 * applies and changes when fields change.
 */
public class TradeConsignationDataBean implements Serializable {

    public String isPart;

    public String id; // 标识
    public String stockCode; // String 股票代码
    public String stockName; // String 股票名称
    /**
     * Numeric fields are Strings; callers parse them, and a null or non-numeric value makes
     * Double.valueOf throw, which the fragment's getPl catches.
     */
    public String entrustPrice; // Double 委托价格
    public String entrustCount; // Integer 委托数量
    public String dealPrice; // Double 成交价格
    public String dealCount; // Integer 成交数量
    public String slline; // Double 止损线
    public String margin; // Double 保证金
    public String buyAmount; // Double 当时买入总成本
    public String entrustTime; // Date 委托时间
    public String dfee; // Double 佣金
    public String serviceFee; // Double 服务费
    public String oper; // Integer 操作 买0 卖1
    public String userId; //用户Id
    public String sign; // String 止损单单号
    public String type; // Integer 挂单状态：0撤单，1正常，2成交，3已止损，4已平仓，5。。。
    public String resultTime; // Date 结果时间
    public String strategyType; // String 类型：建仓，老单，平仓
    public String buyId; // String 买单Id
    public String serial; // 不为空 是券
    /**
     * Starts empty so the fallback in the fragment's getPl returns "0" until a figure has been
     * computed; afterwards it holds the formatted value.
     */
    public String plMoney = ""; // pl
    public String marginAdd = "";
    public String sellType = "1";//卖单类型

    /**
     * Plain accessors with no checks or conversion; the fragment reads the public fields directly
     * instead.
     */
    public String getIsPart() {
        return isPart;
    }

    public void setIsPart(String isPart) {
        this.isPart = isPart;
    }

    /**
     * True only when strategyType equals "建仓" exactly; null, empty or any other value gives false.
     */
    public boolean isBuy(){
        return !TextUtils.isEmpty(strategyType) && strategyType.equals("建仓");
    }

    public String getId() {
        return id;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public String getEntrustPrice() {
        return entrustPrice;
    }

    public String getEntrustCount() {
        return entrustCount;
    }

    public String getDealPrice() {
        return dealPrice;
    }

    public String getDealCount() {
        return dealCount;
    }

    public String getSlline() {
        return slline;
    }

    public String getMargin() {
        return margin;
    }

    public String getBuyAmount() {
        return buyAmount;
    }

    public String getEntrustTime() {
        return entrustTime;
    }

    public String getDfee() {
        return dfee;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public String getOper() {
        return oper;
    }

    public String getUserId() {
        return userId;
    }

    public String getSign() {
        return sign;
    }

    public String getType() {
        return type;
    }

    public String getResultTime() {
        return resultTime;
    }

    public String getStrategyType() {
        return strategyType;
    }

    public String getBuyId() {
        return buyId;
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

    public void setEntrustPrice(String entrustPrice) {
        this.entrustPrice = entrustPrice;
    }

    public void setEntrustCount(String entrustCount) {
        this.entrustCount = entrustCount;
    }

    public void setDealPrice(String dealPrice) {
        this.dealPrice = dealPrice;
    }

    public void setDealCount(String dealCount) {
        this.dealCount = dealCount;
    }

    public void setSlline(String slline) {
        this.slline = slline;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    public void setBuyAmount(String buyAmount) {
        this.buyAmount = buyAmount;
    }

    public void setEntrustTime(String entrustTime) {
        this.entrustTime = entrustTime;
    }

    public void setDfee(String dfee) {
        this.dfee = dfee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setOper(String oper) {
        this.oper = oper;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setResultTime(String resultTime) {
        this.resultTime = resultTime;
    }

    public void setStrategyType(String strategyType) {
        this.strategyType = strategyType;
    }

    public void setBuyId(String buyId) {
        this.buyId = buyId;
    }

    /**
     * Stored as given; isTicket below derives its answer from this value.
     */
    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getSerial() {
        return serial;
    }

    /**
     * True whenever serial is non-empty, matching the serial field's note.
     */
    public boolean isTicket(){
        return !TextUtils.isEmpty(serial);
    }

    public void setMarginAdd(String marginAdd) {
        this.marginAdd = marginAdd;
    }

    public String getMarginAdd() {
        return marginAdd;
    }
}
