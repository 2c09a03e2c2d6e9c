package cn.dratator.gtb.android.utils.llpay;

import java.io.Serializable;

/**
 * The bank-card payment order that payment/paymentInfo answers and payNewAuth takes, as fastjson
 * writes it from the getters.
 */
public class PayOrder implements Serializable {

    private String no_order;
    private String money_order;
    private String user_id;

    public String getNo_order() {
        return no_order;
    }

    public String getMoney_order() {
        return money_order;
    }

    public String getUser_id() {
        return user_id;
    }
}
