/*
 * Watches the account name field of BankCardPage and posts message 1 after each edit, so the page
 * re-checks the SMS button.
 */
package com.zenbevio.secure.bankcard;

import android.text.Editable;

import com.zenbevio.secure.signing.TextWatcherAdapter;

class NameWatcher extends TextWatcherAdapter {
	final BankCardPage owner;

	NameWatcher(BankCardPage owner) {
		this.owner = owner;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		this.owner.handler.obtainMessage(1).sendToTarget();
	}
}
