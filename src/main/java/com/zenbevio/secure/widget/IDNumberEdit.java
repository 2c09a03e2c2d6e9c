/*
 * ID number field; the number is kept as typed, without grouping.
 */
package com.zenbevio.secure.widget;

import android.content.Context;
import android.util.AttributeSet;

public class IDNumberEdit extends InputEditText {

    public IDNumberEdit(Context context) {
        super(context);
    }

    public IDNumberEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
