/*
 * One voucher row in a ticket detail response, serializable and stored as plain strings. All
 * fields except aliasVoucher are public, so callers can use either the fields or their accessors.
 * No accessor checks or converts anything.
 */
package cn.dratator.gtb.android.trade.tradebuy.bean;

import java.io.Serializable;

public class TicketDetailDataBean implements Serializable {

    /**
     * The only private field, so aliasVoucher can be reached only through its getter and setter.
     */
    private String aliasVoucher;
    public String voucherId;
    public String userId;
    public String name;
    public String lever;
    public String outDate;
    public String validDate;
    public String state;
    public String stateMsg;
    public String faceValue;
    public String voucherType;
    public String voucherTypeMsg;
    public String id;
    /**
     * Added alongside aliasVoucher with its own accessors; like the other public fields, it can
     * also be read directly.
     */
    public String profitDivide;

    public void setAliasVoucher(String aliasVoucher) {
        this.aliasVoucher = aliasVoucher;
    }


    public String getAliasVoucher() {
        return aliasVoucher;
    }

    public String getProfitDivide() {
        return profitDivide;
    }

    public void setProfitDivide(String profitDivide) {
        this.profitDivide = profitDivide;
    }

    public String getVoucherId() {
        return voucherId;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getLever() {
        return lever;
    }

    public String getOutDate() {
        return outDate;
    }

    public String getValidDate() {
        return validDate;
    }

    public String getState() {
        return state;
    }

    public String getStateMsg() {
        return stateMsg;
    }

    public String getFaceValue() {
        return faceValue;
    }

    public String getVoucherType() {
        return voucherType;
    }

    public String getVoucherTypeMsg() {
        return voucherTypeMsg;
    }

    public String getId() {
        return id;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLever(String lever) {
        this.lever = lever;
    }

    public void setOutDate(String outDate) {
        this.outDate = outDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateMsg(String stateMsg) {
        this.stateMsg = stateMsg;
    }

    public void setFaceValue(String faceValue) {
        this.faceValue = faceValue;
    }

    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }

    public void setVoucherTypeMsg(String voucherTypeMsg) {
        this.voucherTypeMsg = voucherTypeMsg;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Lists the twelve fields from voucherId to id. aliasVoucher and profitDivide do not appear,
     * so they are absent from any log line built from this string.
     */
    @Override
    public String toString() {
        return "TicketDetailDataBean{" +
                "voucherId='" + voucherId + '\'' +
                ", userId='" + userId + '\'' +
                ", name='" + name + '\'' +
                ", lever='" + lever + '\'' +
                ", outDate='" + outDate + '\'' +
                ", validDate='" + validDate + '\'' +
                ", state='" + state + '\'' +
                ", stateMsg='" + stateMsg + '\'' +
                ", faceValue='" + faceValue + '\'' +
                ", voucherType='" + voucherType + '\'' +
                ", voucherTypeMsg='" + voucherTypeMsg + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
