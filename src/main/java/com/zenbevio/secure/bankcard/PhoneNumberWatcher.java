/*
 * Formats the number typed on CardInputPage through PayUtils.formatPhoneNumber and refuses entries
 * of more than 11 digits. It moves focus to the SMS field once the entry reaches 13 characters.
 * After each accepted edit it posts message 1 to the page handler.
 */
package com.zenbevio.secure.bankcard;

import android.text.Editable;

import com.zenbevio.secure.signing.FocusUtil;
import com.zenbevio.secure.signing.PayUtils;
import com.zenbevio.secure.signing.PayUtils2;
import com.zenbevio.secure.signing.TextWatcherAdapter;

/**
 * Phone number input watcher
 * Formats phone number and auto-advances focus when complete
 */
class PhoneNumberWatcher extends TextWatcherAdapter {

    private final CardInputPage cardInputPage;

    PhoneNumberWatcher(CardInputPage cardInputPage) {
        this.cardInputPage = cardInputPage;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        int diff = 0;
        // Text over 11 characters is stripped of spaces and hyphens, and the removed count is
        // kept: "138 0013 8000" (13 chars) gives 11 digits with diff 2.
        if (text.length() > 11) {
            int len = text.length();
            text = text.replaceAll(" ", "").replaceAll("-", "");
            diff = len - text.length();
            // More than 11 digits leaves the field unformatted and posts no message.
            if (text.length() > 11)
                return;
        }

        // Detached around setText so the rewrite does not re-enter this watcher.
        this.cardInputPage.cardNumberEdit.removeTextChangedListener(this);
        // The cursor moves left by the number of separators removed, so it stays on the same
        // digit.
        PayUtils.IdNumberEvent phoneEvent = new PayUtils.IdNumberEvent(text, this.cardInputPage.cardNumberEdit.getSelectionStart() - diff);
        PayUtils.formatPhoneNumber(phoneEvent);
        this.cardInputPage.cardNumberEdit.setText(phoneEvent.text);
        this.cardInputPage.cardNumberEdit.setSelection(phoneEvent.cursor);
        this.cardInputPage.cardNumberEdit.addTextChangedListener(this);

        // Thirteen characters counts as a complete entry.
        String formatted = this.cardInputPage.cardNumberEdit.getText().toString();
        if (!PayUtils2.isNullOrEmpty(formatted) && formatted.length() == 13) {
            FocusUtil.requestFocus(this.cardInputPage.smsEdit);
        }

        this.cardInputPage.handler.obtainMessage(1).sendToTarget();
    }
}
