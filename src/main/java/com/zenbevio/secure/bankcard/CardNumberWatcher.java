/*
 * Reformats the bank card number field on each edit through PayUtils.formatCardNumber, keeps the
 * cursor where the formatter puts it, and then asks the owning page to refresh its card
 * information.
 */
package com.zenbevio.secure.bankcard;

import android.text.Editable;

import com.zenbevio.secure.signing.PayUtils;
import com.zenbevio.secure.signing.TextWatcherAdapter;

class CardNumberWatcher extends TextWatcherAdapter {

    final BankCardPage owner;

    CardNumberWatcher(BankCardPage owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Detached during the rewrite so that setText does not call this method again; it is
        // re-added before the refresh.
        this.owner.cardNoEdit.removeTextChangedListener(this);
        PayUtils.IdNumberEvent formatted = new PayUtils.IdNumberEvent(editable.toString(), this.owner.cardNoEdit.getSelectionStart());
        PayUtils.formatCardNumber(formatted);
        this.owner.cardNoEdit.setText(formatted.text);
        this.owner.cardNoEdit.setSelection(formatted.cursor);
        this.owner.cardNoEdit.addTextChangedListener(this);
        this.owner.checkCardNumber();
    }
}
