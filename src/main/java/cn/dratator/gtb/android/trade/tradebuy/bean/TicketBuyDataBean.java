/*
 * Voucher and order details returned by a ticket buy, all held as public strings and serializable.
 * Each accessor only reads or writes its field, with no checks or conversion.
 */
package cn.dratator.gtb.android.trade.tradebuy.bean;

import java.io.Serializable;

public class TicketBuyDataBean implements Serializable {

    /**
     * Dates, amounts and states stay as raw strings here; any parsing is left to whoever reads
     * them.
     */
    public String voucherId;
    public String userId;
    public String name;
    public String lever;
    public String outDate;
    public String validDate;
    public String state;
    public String stateMsg;
    public String faceValue;
    public String id;

    /**
     * Unlike the fields above, quantity, stockName and price have no getters or setters; they are
     * reached only as public fields.
     */
    public String quantity;
    public String stockName;
    public String price;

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

    public void setId(String id) {
        this.id = id;
    }
}
