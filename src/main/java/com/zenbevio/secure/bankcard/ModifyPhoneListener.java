/*
 * Click handler that closes the page's dialog and opens the phone number change screen through the
 * proxy activity. It passes the bank card built from the page's current input. Request code 6
 * routes the answer back to the activity's onActivityResult.
 */
package com.zenbevio.secure.bankcard;

import android.content.Intent;
import android.view.View;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.signing.PayUtils2;

class ModifyPhoneListener implements View.OnClickListener {
	final BankCardPayPage page;

    ModifyPhoneListener(BankCardPayPage paramBankCardPayPage) {
      this.page = paramBankCardPayPage;
    }

	@Override
	public void onClick(View v) {
		PayUtils2.dismissSafely(this.page.dialog);
		Intent in = new Intent(this.page.activity, BaseActivity.class);
		in.putExtra("activity_proxy", "ModifyPhoneNum");
		in.putExtra("intent_extra_bank_card", page.buildBankCard());
		this.page.activity.startActivityForResult(in, 6);
	}
}
