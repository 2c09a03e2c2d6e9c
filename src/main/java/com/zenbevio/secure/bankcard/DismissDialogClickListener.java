/*
 * Button handler for BindMobileTask's failure dialog: it dismisses the CardInputPage's current
 * dialog, reached through three owner links.
 */
package com.zenbevio.secure.bankcard;

import android.view.View;

import com.zenbevio.secure.signing.PayUtils2;

class DismissDialogClickListener implements View.OnClickListener {
	final BindMobileTask owner;

	DismissDialogClickListener(BindMobileTask paramc) {
		this.owner = paramc;
	}

	public void onClick(View paramView) {
		PayUtils2.dismissSafely(this.owner.owner.owner.dialog);
	}
}
