/*
 * Watches the SMS code field of BankCardPage and posts message 2 after each edit, so the page
 * re-checks the pay button.
 */
package com.zenbevio.secure.bankcard;

import android.text.Editable;

import com.zenbevio.secure.signing.TextWatcherAdapter;

class SmsWatcher extends TextWatcherAdapter {
	final BankCardPage owner;

	SmsWatcher(BankCardPage owner) {
		this.owner = owner;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		this.owner.handler.obtainMessage(2).sendToTarget();
	}
}
