/*
 * Watches the CVV2 field of BankCardPage. Once three characters are typed, focus moves on to the
 * phone field; every edit posts message 1 so the page re-checks the SMS button.
 */
package com.zenbevio.secure.bankcard;

import android.text.Editable;

import com.zenbevio.secure.signing.FocusUtil;
import com.zenbevio.secure.signing.TextWatcherAdapter;

class CvvWatcher extends TextWatcherAdapter {
	final BankCardPage owner;

	CvvWatcher(BankCardPage owner) {
		this.owner = owner;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		if (this.owner.cvvEdit.isFocused() && editable.length() == 3) {
			FocusUtil.requestFocus(this.owner.phoneEdit);
		}
		this.owner.handler.obtainMessage(1).sendToTarget();
	}
}
