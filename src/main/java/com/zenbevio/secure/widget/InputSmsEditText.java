/*
 * Field for the SMS verification code.
 */
package com.zenbevio.secure.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Adds nothing to InputEditText; the SMS code field gets single-line input and page edit reports
 * from the base class.
 */
public class InputSmsEditText extends InputEditText {

    public InputSmsEditText(Context context) {
        super(context);
    }

    public InputSmsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
