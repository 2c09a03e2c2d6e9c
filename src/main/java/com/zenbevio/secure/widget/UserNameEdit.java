/*
 * Card holder name field.
 */
package com.zenbevio.secure.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Only the type differs from InputEditText; both constructors pass straight through, so all
 * behaviour comes from it.
 */
public class UserNameEdit extends InputEditText {

    public UserNameEdit(Context context) {
        super(context);
    }

    public UserNameEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
