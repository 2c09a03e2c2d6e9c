/*
 * Check box of the payment forms (the "long term" choice of the ID validity row), with the
 * form's text colour and size.
 */
package com.zenbevio.secure.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CheckBox;

public class LLCheckBox extends CheckBox {

    public LLCheckBox(Context context) {
        super(context);
        init();
    }

    public LLCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setTextColor(Color.parseColor("#333333"));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }
}
