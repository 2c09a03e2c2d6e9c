/*
 * Watches the phone field of BankCardPage, not a card field. It formats each edit through
 * PayUtils.formatPhoneNumber. When the text reaches 13 characters it moves focus to a field chosen
 * by help flags, and it always posts message 1 to the page handler.
 */
package com.zenbevio.secure.bankcard;

import android.text.Editable;
import android.view.View;

import com.zenbevio.secure.signing.FocusUtil;
import com.zenbevio.secure.signing.PayUtils;
import com.zenbevio.secure.signing.PayUtils2;
import com.zenbevio.secure.signing.TextWatcherAdapter;

/**
 * Phone number input watcher
 * Formats phone number and auto-advances focus when complete
 */
class BankCardWatcher extends TextWatcherAdapter {

    final BankCardPage owner;

    BankCardWatcher(BankCardPage owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        View next;

        // Detached around setText so the formatted rewrite does not re-enter this watcher.
        this.owner.phoneEdit.removeTextChangedListener(this);
        PayUtils.IdNumberEvent formatted = new PayUtils.IdNumberEvent(editable.toString(), this.owner.phoneEdit.getSelectionStart());
        PayUtils.formatPhoneNumber(formatted);
        this.owner.phoneEdit.setText(formatted.text);
        this.owner.phoneEdit.setSelection(formatted.cursor);
        this.owner.phoneEdit.addTextChangedListener(this);

        // Thirteen characters marks a complete entry.
        String text = this.owner.phoneEdit.getText().toString();
        if (!PayUtils2.isNullOrEmpty(text) && text.length() == 13) {
            // Help flag 5 sends focus to CVV, otherwise flag 1 sends it to name, and with neither
            // flag it goes to the SMS field.
            if (this.owner.checkCardValid(5)) {
                next = this.owner.cvvEdit;
            } else if (this.owner.checkCardValid(1)) {
                next = this.owner.nameEdit;
            } else {
                next = this.owner.smsEdit;
            }
            FocusUtil.requestFocus(next);
        }

        this.owner.handler.obtainMessage(1).sendToTarget();
    }
}
