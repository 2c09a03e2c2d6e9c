/*
 * Confirms removal of one card. It unbinds the card given at construction, then dismisses the
 * fragment's confirm dialog.
 */
package com.zenbevio.secure.bankcard;

import android.view.View;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.signing.PayUtils2;

/**
 * Bank Card Click Listener
 * Handles bank card item click actions
 */
class BankCardClickListener implements View.OnClickListener {
    private final BankCardListFragment page;
    private final BankCard bankCard;

    BankCardClickListener(BankCardListFragment page, BankCard bankCard) {
        this.page = page;
        this.bankCard = bankCard;
    }

    @Override
    public void onClick(View v) {
        // Uses the card captured at construction, not whatever selectedItem holds at click time.
        this.page.unbindCard(this.bankCard);
        PayUtils2.dismissSafely(this.page.confirmDialog);
    }
}
