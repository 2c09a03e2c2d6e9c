/*
 * "Use card" button of BankCardListFragment's action dialog: it closes the dialog and returns the
 * tapped card to the caller as RESULT_OK with the intent_extra_bank_card extra.
 */
package com.zenbevio.secure.bankcard;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenbevio.secure.signing.PayUtils2;

class ConfirmCardActionListener implements View.OnClickListener {
	final BankCardListFragment page;

	ConfirmCardActionListener(BankCardListFragment page) {
		this.page = page;
	}

	public void onClick(View v) {
		PayUtils2.dismissSafely(this.page.actionDialog);
		// A tap always sets selectedItem before the dialog exists; a selection without a card
		// leaves the page open.
		if (this.page.selectedItem == null || this.page.selectedItem.card == null)
			return;
		Intent data = new Intent();
		data.putExtra("intent_extra_bank_card", this.page.selectedItem.card);
		this.page.activity.setResult(Activity.RESULT_OK, data);
		this.page.finishActivity();
	}
}
