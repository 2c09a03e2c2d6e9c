/*
 * Base of the code-built payment form (KeyboardLayout): a vertical LinearLayout that hides the
 * soft keyboard when a tap lands on the form itself rather than on one of its fields.
 */
package com.zenbevio.secure.config;

import android.content.Context;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

public class KeyboardBaseLayout extends LinearLayout {

    public KeyboardBaseLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * Only touches that no child takes arrive here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }
        }
        return super.onTouchEvent(event);
    }
}
