/*
 * Editor action of BankCardPage's card number field: the keyboard's action key (next or done)
 * runs card recognition on the number typed so far. The key is not consumed, so the default
 * focus move or keyboard close still happens.
 */
package com.zenbevio.secure.bankcard;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener {
	final BankCardPage page;

	EditorActionListener(BankCardPage page) {
		this.page = page;
	}

	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
			this.page.recognizeCard();
		}
		return false;
	}
}
