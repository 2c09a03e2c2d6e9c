/*
 * Field for the SMS code of a card payment. updateSmsInfo shows, as the hint, the masked card
 * number and the amount the code was sent for.
 */
package com.zenbevio.secure.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.zenbevio.secure.config.res.StringIds;

public class CAPTCHAEdit extends InputEditText {

    public CAPTCHAEdit(Context context) {
        super(context);
    }

    public CAPTCHAEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param maskedCardNo the card number as shown to the user, e.g. "6222****0101"
     * @param amount       the order amount
     */
    public void updateSmsInfo(String maskedCardNo, String amount) {
        setHint(maskedCardNo + "  " + StringIds.priceSymbol + amount);
    }
}
