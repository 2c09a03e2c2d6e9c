package cn.dratator.gtb.android.mine.voucher;

import java.io.Serializable;

/**
 * One voucher of the user (voucher/getVoucherList). state: 0 usable, 1 used, 3 past due; outDate
 * comes as epoch milliseconds and is replaced by the shown date; lever is a comma list ("2,5").
 */
public class VoucherBean implements Serializable {

    private String id;
    private String voucherId;
    private String userId;
    private String name;
    private String aliasVoucher;
    private String lever;
    private String showLever;
    private String outDate;
    private String validDate;
    private int state;
    private String stateMsg;
    private String faceValue;
    private String voucherType;
    private String voucherTypeMsg;
    private String profitDivide;

    public String getId() {
        return id;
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

    public String getAliasVoucher() {
        return aliasVoucher;
    }

    public String getLever() {
        return lever;
    }

    public void setShowLever(String showLever) {
        this.showLever = showLever;
    }

    public String getOutDate() {
        return outDate;
    }

    public void setOutDate(String outDate) {
        this.outDate = outDate;
    }

    public String getValidDate() {
        return validDate;
    }

    public int getState() {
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

    public String getProfitDivide() {
        return profitDivide;
    }
}
