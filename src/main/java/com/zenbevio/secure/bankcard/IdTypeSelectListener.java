/*
 * Receives the document type picked in BankCardPage's ID type dialog: the page keeps the code in
 * idType, which validation and the request use, shows the name in the ID type row and posts
 * message 1 so the SMS button is re-checked.
 */
package com.zenbevio.secure.bankcard;

import android.widget.TextView;

import com.zenbevio.secure.config.res.IdRes;
import com.zenbevio.secure.widget.dialog.IDCardTypeSelectDialog;

class IdTypeSelectListener implements IDCardTypeSelectDialog.OnIdTypeSelectListener {
	final BankCardPage page;

	IdTypeSelectListener(BankCardPage page) {
		this.page = page;
	}

	public void onIdTypeSelected(String idType, String idName) {
		this.page.idType = idType;
		TextView idTypeText = (TextView) this.page.findViewById2(IdRes.idTypeText);
		if (idTypeText != null)
			idTypeText.setText(idName);
		this.page.handler.obtainMessage(1).sendToTarget();
	}
}
