/*
 * Base of the code-built payment form (KeyboardLayout) and of the other code-built pages: a
 * vertical LinearLayout that hides the soft keyboard when a tap lands on the form itself rather
 * than on one of its fields.
 */
package com.zenbevio.secure.config;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.signing.PayUtils2;
import com.zenbevio.secure.widget.TitleView;

public class KeyboardBaseLayout extends LinearLayout {

    public KeyboardBaseLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /** A whole page: it fills the window on the given ground, under the title bar. */
    protected KeyboardBaseLayout(Context context, String background) {
        this(context);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(Color.parseColor(background));
        addView(new TitleView(context));
    }

    protected int dp(float value) {
        return PayUtils2.dpToPx(getContext(), value);
    }

    protected static TextView text(Context context, int sp, String color) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.parseColor(color));
        return view;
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
