/*
 * Receives the document type picked in BankCardPayPage's ID type dialog: the page keeps the code
 * in idType, which goes into the bank card it builds, and shows the name in its ID type text.
 */
package com.zenbevio.secure.bankcard;

import com.zenbevio.secure.widget.dialog.IDCardTypeSelectDialog;

class IdTypeCallback implements IDCardTypeSelectDialog.OnIdTypeSelectListener {
	final BankCardPayPage page;

	IdTypeCallback(BankCardPayPage page) {
		this.page = page;
	}

	public void onIdTypeSelected(String idType, String idName) {
		this.page.idType = idType;
		this.page.idTypeText.setText(idName);
	}
}
