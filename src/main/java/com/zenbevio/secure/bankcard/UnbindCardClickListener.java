/*
 * Closes the action dialog and, when the selected item has a card, asks the fragment to confirm
 * removing it.
 */
package com.zenbevio.secure.bankcard;

import android.view.View;

import com.zenbevio.secure.signing.PayUtils2;

/**
 * Unbind Card Click Listener
 * Handles the unbind card action click
 */
class UnbindCardClickListener implements View.OnClickListener {
    private final BankCardListFragment page;

    UnbindCardClickListener(BankCardListFragment page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        PayUtils2.dismissSafely(this.page.actionDialog);
        // With no card, only the dialog is dismissed.
        if (this.page.selectedItem.bankCard != null) {
            this.page.confirmRemove(this.page.selectedItem.bankCard);
        }
    }
}
