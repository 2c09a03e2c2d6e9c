/*
 * Button handler for the name and ID help dialog of BankCardPage: it closes the dialog and opens
 * the dialer with the service phone of the sign-card mode.
 */
package com.zenbevio.secure.bankcard;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenbevio.secure.model.SignCardMode;
import com.zenbevio.secure.signing.PayUtils2;

class CallServiceListener implements View.OnClickListener {
	final BankCardPage page;

	CallServiceListener(BankCardPage page) {
		this.page = page;
	}

	public void onClick(View v) {
		PayUtils2.dismissSafely(this.page.currentDialog);
		SignCardMode mode = this.page.payInfo.getmSignCardMode();
		// Without a service phone the dialog only closes.
		if (mode == null || PayUtils2.isNullOrEmpty(mode.service_phone))
			return;
		this.page.startPage(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mode.service_phone)));
	}
}
