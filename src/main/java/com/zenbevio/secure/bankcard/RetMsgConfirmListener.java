/*
 * Confirm button of BankCardPage's return-message dialog: it closes the dialog and hands the failed
 * reply back as the PayInfo's PayResult, which ends the payment with that result.
 */
package com.zenbevio.secure.bankcard;

import android.view.View;

import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.signing.PayUtils2;

import org.json.JSONObject;

class RetMsgConfirmListener implements View.OnClickListener {
	final BankCardPage page;
	final JSONObject response;

	RetMsgConfirmListener(BankCardPage page, JSONObject response) {
		this.page = page;
		this.response = response;
	}

	public void onClick(View v) {
		PayUtils2.dismissSafely(this.page.errorDialog);
		this.page.payInfo.setPayResult(new PayResult(this.response.toString()));
	}
}
