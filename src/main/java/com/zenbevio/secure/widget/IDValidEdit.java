/*
 * Field for the validity date of the ID document, or the long-term text the page puts in. After
 * each edit the page's onBeforeEdit hook gets the text, so the page can bring its long-term check
 * box in line with it.
 */
package com.zenbevio.secure.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

public class IDValidEdit extends InputEditText {

    public IDValidEdit(Context context) {
        super(context);
    }

    public IDValidEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onInputChanged(Editable editable) {
        if (proxy != null) {
            proxy.onBeforeEdit(editable);
        }
    }
}
