/*
 * Click handler that sends the typed SMS code and an agreement number to BindMobileTask for the
 * owning CardInputPage. It does nothing until the page has a bankCard.
 */
package com.zenbevio.secure.bankcard;

import android.text.TextUtils;
import android.view.View;

class SendSmsClickListener implements View.OnClickListener {
	final CardInputPage owner;

	SendSmsClickListener(CardInputPage paramCardInputPage) {
		this.owner = paramCardInputPage;
	}

	public void onClick(View paramView) {
		if (this.owner.bankCard == null)
			return;
		String acc_no = this.owner.bankCard.agreementno;

		  // A non-empty pendingCode, which QueryAgreementTask sets, is sent instead of the card's
		  // own agreement number.
		  if (!TextUtils.isEmpty(this.owner.pendingCode)) {
			  acc_no = this.owner.pendingCode;

		   }
	    String smsCode = this.owner.smsEdit.getText().toString()
					.replace(" ", "");

			new BindMobileTask(this
					, this.owner.activity, this.owner.payInfo)
					.execute(new String[] { acc_no, smsCode });
		}
}
