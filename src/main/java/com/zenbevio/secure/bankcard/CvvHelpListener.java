/*
 * Button handler for BankCardPage's CVV2 help dialog: it closes the dialog and moves focus to the
 * CVV field.
 */
package com.zenbevio.secure.bankcard;

import android.view.View;

import com.zenbevio.secure.signing.FocusUtil;
import com.zenbevio.secure.signing.PayUtils2;

class CvvHelpListener implements View.OnClickListener {
	final BankCardPage page;

	CvvHelpListener(BankCardPage page) {
		this.page = page;
	}

	public void onClick(View v) {
		PayUtils2.dismissSafely(this.page.currentDialog);
		FocusUtil.requestFocus(this.page.cvvEdit);
	}
}
