/*
 * Next button of CardInputPage: it asks the page to validate the number and request the SMS code.
 */
package com.zenbevio.secure.bankcard;

import android.view.View;

class NextStepClickListener implements View.OnClickListener {
	final CardInputPage owner;

	NextStepClickListener(CardInputPage owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		this.owner.requestSmsCode();
	}
}
