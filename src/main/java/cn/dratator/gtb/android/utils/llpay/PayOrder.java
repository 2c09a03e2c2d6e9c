package cn.dratator.gtb.android.utils.llpay;

import java.io.Serializable;

/** The bank-card payment order that payment/paymentInfo answers and payNewAuth takes. */
public class PayOrder implements Serializable {

    private String no_order;

    public String getNo_order() {
        return no_order;
    }
}
