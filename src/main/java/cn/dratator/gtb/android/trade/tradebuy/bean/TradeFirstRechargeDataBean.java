/*
 * Three status strings from a first-recharge query, serializable, with plain getters and setters.
 * The values stay as raw server strings, and none of these accessors checks or maps them.
 */
package cn.dratator.gtb.android.trade.tradebuy.bean;

import java.io.Serializable;

public class TradeFirstRechargeDataBean implements Serializable{

    public String activityStatus;
    public String voucherUsedStatus;
    public String paymentStatus;

    public String getActivityStatus() {
        return activityStatus;
    }

    public String getVoucherUsedStatus() {
        return voucherUsedStatus;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    public void setVoucherUsedStatus(String voucherUsedStatus) {
        this.voucherUsedStatus = voucherUsedStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }
}
