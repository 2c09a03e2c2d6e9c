/*
 * Button handler for BankCardPage's validity-date help dialog: it closes the dialog and moves
 * focus to the validity date field.
 */
package com.zenbevio.secure.bankcard;

import android.view.View;

import com.zenbevio.secure.signing.FocusUtil;
import com.zenbevio.secure.signing.PayUtils2;

class CreditTimeListener implements View.OnClickListener {
	final BankCardPage page;

	CreditTimeListener(BankCardPage page) {
		this.page = page;
	}

	public void onClick(View v) {
		PayUtils2.dismissSafely(this.page.currentDialog);
		FocusUtil.requestFocus(this.page.validTimeText);
	}
}
