/*
 * Cancel button of BankCardPage's return-message dialog: it only closes the dialog, so the user
 * stays on the form and can try again.
 */
package com.zenbevio.secure.bankcard;

import android.view.View;

import com.zenbevio.secure.signing.PayUtils2;

class RetMsgCancelListener implements View.OnClickListener {
	final BankCardPage page;

	RetMsgCancelListener(BankCardPage page) {
		this.page = page;
	}

	public void onClick(View v) {
		PayUtils2.dismissSafely(this.page.errorDialog);
	}
}
