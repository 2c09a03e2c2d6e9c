/*
 * Watches the card number field of CardInfoPresenter: the confirm button is enabled only while the
 * field holds something other than spaces.
 */
package com.zenbevio.secure.bankcard;

import android.text.Editable;

import com.zenbevio.secure.signing.TextWatcherAdapter;

class InputTextWatcher extends TextWatcherAdapter {
	final CardInfoPresenter owner;

	InputTextWatcher(CardInfoPresenter owner) {
		this.owner = owner;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		this.owner.confirmButton.setEnabled(editable.toString().replace(" ", "").length() > 0);
	}
}
