/*
 * Wraps ModifyPhoneTask for a CardInputPage. A successful reply stores no_agree in the page's
 * pendingCode, which SendSmsClickListener then sends. An error stops the SMS countdown and shows
 * the message in a dialog.
 */
package com.zenbevio.secure.bankcard;

import android.content.Context;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.payflow.ModifyPhoneTask;
import com.zenbevio.secure.config.res.StringIds;
import com.zenbevio.secure.signing.PayUtils2;
import com.zenbevio.secure.widget.dialog.MessageDialog;

import org.json.JSONObject;

class QueryAgreementTask extends ModifyPhoneTask {
       final CardInputPage host;

	public QueryAgreementTask(CardInputPage cardInputPage, Context context, PayInfo info, BankCard bankCard) {
		super(context, info,bankCard);
		host=cardInputPage;
	}

	@Override
	public void onModified(String errCode, String errMsg) {
		if (!host.smsTimer.isFinish())
			this.host.smsTimer.finish();
		PayUtils2.dismissSafely(this.host.dialog);
		this.host.dialog = MessageDialog.show(this.host.activity,
				errMsg, null, new ConfirmDialogClickListener(this));
		this.host.dialog.title(StringIds.dialogTitle);
	}

	@Override
	public void onResponse(JSONObject jsonData) {
		// A missing no_agree gives an empty string, and SendSmsClickListener treats that as no
		// override.
		this.host.pendingCode = jsonData.optString("no_agree", "");
	}
}
