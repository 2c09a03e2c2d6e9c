/*
 * Watches the SMS code field of CardInputPage and posts message 2 after each edit, so the page
 * re-checks the confirm button.
 */
package com.zenbevio.secure.bankcard;

import android.text.Editable;

import com.zenbevio.secure.signing.TextWatcherAdapter;

class SmsInputWatcher extends TextWatcherAdapter {
	final CardInputPage owner;

	SmsInputWatcher(CardInputPage owner) {
		this.owner = owner;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		this.owner.handler.obtainMessage(2).sendToTarget();
	}
}
