/*
 * Plain data holder for one trade-history row. TradeHistoryBean carries a list of these, and
 * TradeRecordFragment passes that list to its list adapter. Almost every value is a public field
 * with a matching getter and setter and no logic. The only non-null starting value is lever, and
 * isShowDetail is the one boolean.
 */
package cn.dratator.gtb.android.trade.traderecord.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding, removing
 * or retyping a field changes it and breaks reading back data serialized before the change.
 */
public class TradeHistoryDataBean implements Serializable {

    /**
     * Prices, counts, fees, profit and times are all held as strings, so any caller doing
     * arithmetic must parse them and handle null or non-numeric text itself.
     */
    public String id;
    public String stockCode;
    public String stockName;
    public String buyId;
    /**
     * The snake-case name carries into the accessors getSell_id and setSell_id, so anything that
     * maps by name must keep the underscore.
     */
    public String sell_id;
    public String buyPrice;
    public String count;
    public String sellPrice;
    public String wline;
    public String slline;
    public String profit;
    public String margin;
    public String buyAmount;
    public String createFee;
    public String serviceFee;
    public String state;
    public String buyTime;
    public String sellTime;
    public String userId;
    /**
     * Every new instance starts with "8"; only a deserializer or a setLever call that supplies a
     * value replaces it.
     */
    public String lever = "8";
    public String plMoney;
    /**
     * unwindType and sign are primitive ints, so an absent value reads as 0 rather than null,
     * unlike the string fields.
     */
    public int unwindType;
    public String marginAdd;
    public String dFee;
    public int sign;
    public String sellType;
    public String profitDivide;

    /**
     * Its accessors are isShowDetail and setShowDetail, so under bean naming the property is
     * called showDetail while the public field is named isShowDetail. A tool that maps fields and
     * one that maps accessors will therefore see different names.
     */
    public boolean isShowDetail;
    public String day;
    public String bonus;
    public String resultTime;
    public String vouServiceDeduction;
    public String ownLoss;
    public String profitScale;

    public void setProfitScale(String profitScale) {
        this.profitScale = profitScale;
    }

    public String getProfitScale() {
        return profitScale;
    }

    public void setVouServiceDeduction(String vouServiceDeduction) {
        this.vouServiceDeduction = vouServiceDeduction;
    }

    public String getVouServiceDeduction() {
        return vouServiceDeduction;
    }
    public String getResultTime() {
        return resultTime;
    }

    public void setOwnLoss(String ownLoss) {
        this.ownLoss = ownLoss;
    }

    public String getOwnLoss() {
        return ownLoss;
    }

    public boolean isShowDetail() {
        return isShowDetail;
    }

    public String getDay() {
        return day;
    }

    public void setResultTime(String resultTime) {
        this.resultTime = resultTime;
    }

    public void setShowDetail(boolean showDetail) {
        isShowDetail = showDetail;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public void setSellType(String sellType) {
        this.sellType = sellType;
    }

    public String getSellType() {
        return sellType;
    }

    /**
     * The lowercase d after get keeps the bean property name as dFee, matching the field; renaming
     * the accessor to getDFee would change that name.
     */
    public String getdFee() {
        return dFee;
    }

    public void setdFee(String dFee) {
        this.dFee = dFee;
    }

    public String getProfitDivide() {
        return profitDivide;
    }

    public void setProfitDivide(String profitDivide) {
        this.profitDivide = profitDivide;
    }

    public void setMarginAdd(String marginAdd) {
        this.marginAdd = marginAdd;
    }

    public String getMarginAdd() {
        return marginAdd;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public void setUnwindType(int unwindType) {
        this.unwindType = unwindType;
    }

    public int getUnwindType() {
        return unwindType;
    }

    public String getPlMoney() {
        return plMoney;
    }

    public void setPlMoney(String plMoney) {
        this.plMoney = plMoney;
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

    public String getBuyId() {
        return buyId;
    }

    public String getSell_id() {
        return sell_id;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public void setBuyId(String buyId) {
        this.buyId = buyId;
    }

    public void setSell_id(String sell_id) {
        this.sell_id = sell_id;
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

    public String getLever() {
        return lever;
    }

    public void setLever(String lever) {
        this.lever = lever;
    }
}
