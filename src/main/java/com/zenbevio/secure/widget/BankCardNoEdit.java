/*
 * Card number field: digits are grouped in fours with spaces as they are typed
 * ("6222021001" shows as "6222 0210 01"); toStringWithoutBlank gives the bare digits.
 */
package com.zenbevio.secure.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import com.zenbevio.secure.signing.PayUtils;

public class BankCardNoEdit extends InputEditText {

    public BankCardNoEdit(Context context) {
        super(context);
    }

    public BankCardNoEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onInputChanged(Editable editable) {
        String text = editable.toString();
        PayUtils.IdNumberEvent event = new PayUtils.IdNumberEvent(text, getSelectionStart());
        PayUtils.formatCardNumber(event);
        if (!event.text.equals(text)) {
            rewriteText(event.text, event.cursor);
        }
    }
}
