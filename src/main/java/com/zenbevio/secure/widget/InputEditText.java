/*
 * Base of the payment form's input fields. After each edit it runs the subclass hook
 * onInputChanged (where a field may report to its own page hook), then reports change indices 1
 * and 2 through the page's onIndexChanged so the page can re-check its buttons.
 * toStringWithoutBlank gives the text without the spaces that formatting fields put in.
 */
package com.zenbevio.secure.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.zenbevio.secure.bankcard.BasePayPage;

public class InputEditText extends EditText {

    /**
     * The page told about edits; null until setProxy is called.
     */
    protected BasePayPage proxy;

    /**
     * True while a subclass rewrites its own text, so the rewrite is not reported again.
     */
    private boolean rewriting = false;

    public InputEditText(Context context) {
        super(context);
        init();
    }

    public InputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setSingleLine(true);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (rewriting) {
                    return;
                }
                onInputChanged(s);
                if (proxy != null) {
                    proxy.onIndexChanged(1);
                    proxy.onIndexChanged(2);
                }
            }
        });
    }

    public void setProxy(BasePayPage proxy) {
        this.proxy = proxy;
    }

    /**
     * The text with every space removed, e.g. "6222 0210 01" gives "6222021001".
     */
    public String toStringWithoutBlank() {
        return getText().toString().replace(" ", "");
    }

    /**
     * Called after each edit that was not a rewrite from rewriteText. Does nothing here.
     */
    protected void onInputChanged(Editable editable) {
    }

    /**
     * Replaces the text and puts the cursor at the given position without reporting the change
     * as an edit.
     */
    protected void rewriteText(String text, int cursor) {
        rewriting = true;
        try {
            setText(text);
            setSelection(Math.max(0, Math.min(cursor, length())));
        } finally {
            rewriting = false;
        }
    }
}
