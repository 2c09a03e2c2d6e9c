/*
 * Holds one position record as string fields, plus a few flags for list display and two derived
 * checks. Every field is public, so callers may use them directly or through the accessors, which
 * only copy values with no parsing or checks. Several fields, such as status, lever, showSlelect
 * and isChecked, have no accessors at all. isTicket and isShowAddMoney derive booleans from serial
 * and isAddMargin. isChecked is an observable holder that data binding can watch.
 */
package cn.dratator.gtb.android.trade.tradeposition.bean;

import android.databinding.ObservableField;
import android.text.TextUtils;

import java.io.Serializable;

public class TradeHoldDataBean implements Serializable {
    /**
     * Numbers, times and codes are all kept as strings, so parsing and the handling of empty or
     * malformed values are left to each caller; fields missing from the data stay null.
     */
    public String state;
    public String status;// "2": a sell order of this position is pending
    /**
     * Has a getter and setter like state, unlike status above.
     */
    public String sign;
    public String marginSum;// 持仓冻结保证金

    public String id;
    public String stockCode;
    public String stockName;
    public String count;//持仓数
    public String canSoldCount;// 当前可卖数量
    public String buyPrice;
    public String buyTime;
    public String realTimePrice;//当前价格
    public String plMoney;// 浮动盈亏
    public String slline;// 止损线
    public String margin;
    public String marginAdd;//加钱
    public String dayDelayFee;
    public String delayFeeTime;
    public String delayFee;
    public String serviceFee;
    public String oper;
    public String buyId;
    public String userId;
    public String isPart;//是否有配资
    public String sellType;
    public String holdTime;// 持仓总时间
    public String buyAmount;//买入总金额
    public String entrustTime;// 购买确认时间

    /**
     * Starts as "8" and keeps that value unless data or a caller overwrites it, so a record built
     * without this field still reads as lever "8".
     */
    public String lever = "8";//"杠杆",
    public String xrxdPrice;//"除权价格",
    public String xrxdCount;//"除权后持仓数量",
    public String xrxdSlline;//"除权后止损线",
    public String xrxdBonus;//"除权派现金额",
    public String xrxdMargin;//"除权补仓金额",
    public String xrxdTime;//"除权时间"
    /**
     * Read only as a raw string here; no method in this class interprets it.
     */
    public String isXrxd;
    public String buyOut;//当前持仓的买入手续费
    public String buySuccessList;
    public String investmentId;
    public String accountNo;//网点编号
    public String day;
    /**
     * Defaults to "1", so isShowAddMoney returns true unless this is replaced.
     */
    public String isAddMargin = "1";
    /**
     * These three flags start false and have no accessors; code sets them directly on the record.
     */
    public boolean isShowDetail = false;
    public String serial;
    public String profitDivide;
    public boolean showSlelect = false;
    public boolean isProfit = false;

    /**
     * A new ObservableField holds null until set, so a caller that unboxes get() into a boolean
     * must handle null first.
     */
    public ObservableField<Boolean> isChecked = new ObservableField<>();

    public String getDelayFee() {
        return delayFee;
    }

    public void setDelayFee(String delayFee) {
        this.delayFee = delayFee;
    }

    public void setBuyOut(String buyOut) {
        this.buyOut = buyOut;
    }

    public String getBuyOut() {
        return buyOut;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSign() {
        return sign;
    }

    public String getMarginSum() {
        return marginSum;
    }

    public void setMarginSum(String marginSum) {
        this.marginSum = marginSum;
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

    public String getCount() {
        return count;
    }

    public String getCanSoldCount() {
        return canSoldCount;
    }

    public String getBuyPrice() {
        return buyPrice;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public String getRealTimePrice() {
        return realTimePrice;
    }

    public String getPlMoney() {
        return plMoney;
    }

    public String getSlline() {
        return slline;
    }

    public String getMargin() {
        return margin;
    }

    public String getMarginAdd() {
        return marginAdd;
    }

    public String getDayDelayFee() {
        return dayDelayFee;
    }

    public String getDelayFeeTime() {
        return delayFeeTime;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public String getOper() {
        return oper;
    }

    public String getBuyId() {
        return buyId;
    }

    public String getUserId() {
        return userId;
    }

    public String getIsPart() {
        return isPart;
    }

    public String getSellType() {
        return sellType;
    }

    public String getHoldTime() {
        return holdTime;
    }

    public String getBuyAmount() {
        return buyAmount;
    }

    public String getEntrustTime() {
        return entrustTime;
    }

    public String getXrxdPrice() {
        return xrxdPrice;
    }

    public String getXrxdCount() {
        return xrxdCount;
    }

    public String getXrxdSlline() {
        return xrxdSlline;
    }

    public String getXrxdBonus() {
        return xrxdBonus;
    }

    public String getXrxdMargin() {
        return xrxdMargin;
    }

    public String getXrxdTime() {
        return xrxdTime;
    }

    public String getIsXrxd() {
        return isXrxd;
    }

    public String getBuySuccessList() {
        return buySuccessList;
    }

    public String getInvestmentId() {
        return investmentId;
    }

    public String getAccountNo() {
        return accountNo;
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

    public void setCount(String count) {
        this.count = count;
    }

    public void setCanSoldCount(String canSoldCount) {
        this.canSoldCount = canSoldCount;
    }

    public void setBuyPrice(String buyPrice) {
        this.buyPrice = buyPrice;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public void setRealTimePrice(String realTimePrice) {
        this.realTimePrice = realTimePrice;
    }

    public void setPlMoney(String plMoney) {
        this.plMoney = plMoney;
    }

    public void setSlline(String slline) {
        this.slline = slline;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    public void setMarginAdd(String marginAdd) {
        this.marginAdd = marginAdd;
    }

    public void setDayDelayFee(String dayDelayFee) {
        this.dayDelayFee = dayDelayFee;
    }

    public void setDelayFeeTime(String delayFeeTime) {
        this.delayFeeTime = delayFeeTime;
    }


    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setOper(String oper) {
        this.oper = oper;
    }

    public void setBuyId(String buyId) {
        this.buyId = buyId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setIsPart(String isPart) {
        this.isPart = isPart;
    }

    public void setSellType(String sellType) {
        this.sellType = sellType;
    }

    public void setHoldTime(String holdTime) {
        this.holdTime = holdTime;
    }

    public void setBuyAmount(String buyAmount) {
        this.buyAmount = buyAmount;
    }

    public void setEntrustTime(String entrustTime) {
        this.entrustTime = entrustTime;
    }

    public void setXrxdPrice(String xrxdPrice) {
        this.xrxdPrice = xrxdPrice;
    }

    public void setXrxdCount(String xrxdCount) {
        this.xrxdCount = xrxdCount;
    }

    public void setXrxdSlline(String xrxdSlline) {
        this.xrxdSlline = xrxdSlline;
    }

    public void setXrxdBonus(String xrxdBonus) {
        this.xrxdBonus = xrxdBonus;
    }

    public void setXrxdMargin(String xrxdMargin) {
        this.xrxdMargin = xrxdMargin;
    }

    public void setXrxdTime(String xrxdTime) {
        this.xrxdTime = xrxdTime;
    }

    public void setIsXrxd(String isXrxd) {
        this.isXrxd = isXrxd;
    }

    public void setBuySuccessList(String buySuccessList) {
        this.buySuccessList = buySuccessList;
    }

    public void setInvestmentId(String investmentId) {
        this.investmentId = investmentId;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getSerial() {
        return serial;
    }

    public String getProfitDivide() {
        return profitDivide;
    }

    /**
     * Feeds isTicket, which only checks whether this value is empty.
     */
    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setProfitDivide(String profitDivide) {
        this.profitDivide = profitDivide;
    }

    /**
     * True exactly when serial is non-null and non-empty; null and "" both give false, and any
     * other text, even " ", gives true.
     */
    public boolean isTicket(){
        return !TextUtils.isEmpty(serial)?true:false;
    }

    public String getIsAddMargin() {
        return isAddMargin;
    }

    public void setIsAddMargin(String isAddMargin) {
        this.isAddMargin = isAddMargin;
    }

    /**
     * Returns true only when isAddMargin is exactly "1". For example, "1" gives true, while "0",
     * "01", " 1", "" and null all give false; the empty check comes first, so equals is never
     * called on null.
     */
    public boolean isShowAddMoney(){
        if (!TextUtils.isEmpty(isAddMargin)) {
            return isAddMargin.equals("1")?true:false;
        }
        return false;
    }
}
