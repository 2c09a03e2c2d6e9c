/*
 * Button handler for QueryAgreementTask's error dialog: a click dismisses whatever dialog the host
 * CardInputPage holds.
 */
package com.zenbevio.secure.bankcard;

import android.view.View;

import com.zenbevio.secure.signing.PayUtils2;

class ConfirmDialogClickListener implements View.OnClickListener {
	final QueryAgreementTask owner;

	ConfirmDialogClickListener(QueryAgreementTask paramE) {
		this.owner = paramE;
	}

	public void onClick(View paramView) {
		PayUtils2.dismissSafely(this.owner.host.dialog);
	}
}
