/*
 * Hint icon of the phone row, shown when the bank asks for its reserved mobile number. It looks and
 * acts like the card number row's icon: a tap opens the introduction page of the recognised bank.
 */
package com.zenbevio.secure.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PhoneStateImageView extends BankCardStateImageView {

    public PhoneStateImageView(Context context) {
        super(context);
    }

    public PhoneStateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
