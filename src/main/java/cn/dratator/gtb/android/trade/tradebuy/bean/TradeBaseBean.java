/*
 * Status fields that every trade response shares; the response wrappers in this package extend it
 * and add a data payload.
 */
package cn.dratator.gtb.android.trade.tradebuy.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class TradeBaseBean implements Serializable{

    public String flag;
    public String timeout;
    public String code;
    public String msg;

    public String getFlag() {
        return flag;
    }

    public String getTimeout() {
        return timeout;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setTimeout(String timeout) {
        this.timeout = timeout;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * True only when code is exactly "0". A null or empty code gives false, and the isEmpty check
     * keeps equals from being called on null.
     */
    public boolean isSuccess() {
        return !TextUtils.isEmpty(code) && code.equals("0");
    }
}
