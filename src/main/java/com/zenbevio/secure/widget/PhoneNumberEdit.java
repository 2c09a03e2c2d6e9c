/*
 * Mobile number field: digits are grouped 3-4-4 with spaces ("13800138000" shows as
 * "138 0013 8000"). After each edit the page's onTextChanged gets the formatted text, so a full
 * number is 13 characters long.
 */
package com.zenbevio.secure.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import com.zenbevio.secure.signing.PayUtils;

public class PhoneNumberEdit extends InputEditText {

    public PhoneNumberEdit(Context context) {
        super(context);
        init();
    }

    public PhoneNumberEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_PHONE);
        // 11 digits and the two spaces.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
    }

    @Override
    protected void onInputChanged(Editable editable) {
        String text = editable.toString();
        PayUtils.IdNumberEvent event = new PayUtils.IdNumberEvent(text, getSelectionStart());
        PayUtils.formatPhoneNumber(event);
        if (!event.text.equals(text)) {
            rewriteText(event.text, event.cursor);
        }
        if (proxy != null) {
            proxy.onTextChanged(getText());
        }
    }
}
