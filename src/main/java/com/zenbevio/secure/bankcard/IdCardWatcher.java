/*
 * Watches the ID number field of BankCardPage and normalises the letter x. Once 18 characters are
 * present it moves focus to the next visible field. It always posts message 1 to the page handler
 * so the page can re-check its state after each edit.
 */
package com.zenbevio.secure.bankcard;

import android.text.Editable;
import android.view.View;

import com.zenbevio.secure.signing.FocusUtil;
import com.zenbevio.secure.signing.PayUtils;
import com.zenbevio.secure.signing.PayUtils2;
import com.zenbevio.secure.signing.TextWatcherAdapter;

/**
 * ID card number input watcher
 * Normalises the 'x' check digit and advances focus once 18 characters are entered
 */
class IdCardWatcher extends TextWatcherAdapter {
    private final BankCardPage owner;

    IdCardWatcher(BankCardPage owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        PayUtils.IdNumberEvent cardEvent = new PayUtils.IdNumberEvent(editable.toString(), this.owner.idNoEdit.getSelectionStart());

        // A lowercase x in an entry shorter than 18 characters is removed, so "1234x" becomes
        // "1234".
        if (!PayUtils2.isNullOrEmpty(cardEvent.text) && cardEvent.text.contains("x") && cardEvent.text.length() < 18) {
            this.owner.idNoEdit.setText(cardEvent.text.replaceAll("x", ""));
            this.owner.idNoEdit.setSelection(cardEvent.text.replaceAll("x", "").length());
        }
        // At the full 18 characters, an uppercase X is turned into a lowercase x and the cursor is
        // kept at its earlier offset.
        if (!PayUtils2.isNullOrEmpty(cardEvent.text) && cardEvent.text.contains("X") && cardEvent.text.length() == 18) {
            this.owner.idNoEdit.setText(cardEvent.text.replace("X", "x"));
            this.owner.idNoEdit.setSelection(cardEvent.cursor);
        }

        // Focus moves only while this field holds focus and the entry is exactly 18 characters
        // long.
        if (this.owner.idNoEdit.isFocused() && !PayUtils2.isNullOrEmpty(cardEvent.text) && cardEvent.text.length() == 18) {
            View next = null;
            // The focus order is valid time row, then CVV row, then phone; help flag 6 skips both
            // card rows and goes straight to phone.
            if (this.owner.validDateLayout.getVisibility() == View.VISIBLE && !this.owner.checkCardValid(6)) {
                next = this.owner.validTimeText;
            } else if (this.owner.cvvLayout.getVisibility() == View.VISIBLE && !this.owner.checkCardValid(6)) {
                next = this.owner.cvvEdit;
            } else {
                next = this.owner.phoneEdit;
            }
            FocusUtil.requestFocus(next);
        }

        // Posted on every change, including edits rewritten above.
        this.owner.handler.obtainMessage(1).sendToTarget();
    }
}
