/*
 * Wraps a UserMoneyBean payload together with the status fields inherited from TradeBaseBean.
 * toString prints data through UserMoneyBean's own toString, followed by flag, timeout, code and
 * msg.
 */
package cn.dratator.gtb.android.trade.tradebuy.bean;

import cn.dratator.gtb.android.user.UserMoneyBean;

import java.io.Serializable;

public class TradeFundBean extends TradeBaseBean implements Serializable {

    public UserMoneyBean data;

    public UserMoneyBean getData() {
        return data;
    }

    public void setData(UserMoneyBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "TradeFundBean{" +
                "data=" + data +
                ", flag='" + flag + '\'' +
                ", timeout='" + timeout + '\'' +
                ", code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
