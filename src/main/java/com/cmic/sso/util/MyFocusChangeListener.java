package com.cmic.sso.util;

import android.view.View;
import android.widget.EditText;

import com.cmic.sso.R;

/**
 * For the colour fields: when one loses focus, its frame shows whether its text (or, left empty,
 * its hint) is a valid six-digit hex colour.
 */
public class MyFocusChangeListener implements View.OnFocusChangeListener {

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus && v instanceof EditText) {
            v.setBackgroundResource(Utils.isColor((EditText) v)
                    ? R.drawable.shape_input_normal : R.drawable.shape_input_error);
        }
    }
}
