/*
 * CVV2 field of a credit card. After each edit the page's onAfterEdit gets the text, so it can
 * move on once the three digits are in.
 */
package com.zenbevio.secure.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

public class CVVEdit extends InputEditText {

    public CVVEdit(Context context) {
        super(context);
    }

    public CVVEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onInputChanged(Editable editable) {
        if (proxy != null) {
            proxy.onAfterEdit(editable);
        }
    }
}
