/*
 * Negative button of BankCardPayPage's message dialog: it only closes the dialog.
 */
package com.zenbevio.secure.bankcard;

import android.view.View;

import com.zenbevio.secure.signing.PayUtils2;

class CancelListener implements View.OnClickListener {
	final BankCardPayPage page;

	CancelListener(BankCardPayPage page) {
		this.page = page;
	}

	public void onClick(View v) {
		PayUtils2.dismissSafely(this.page.dialog);
	}
}
