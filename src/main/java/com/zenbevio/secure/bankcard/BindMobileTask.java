/*
 * Finishes the verify-code request that SendSmsClickListener starts, and reaches the CardInputPage
 * through owner.owner. On success it stores the typed number on the bank card, refreshes that card
 * in the bound-card list, returns the number to the caller and closes the page. On failure it
 * stops the SMS countdown and shows the server message in a dialog that DismissDialogClickListener
 * closes.
 */
package com.zenbevio.secure.bankcard;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.payflow.VerifyCodeTask;
import com.zenbevio.secure.config.res.StringIds;
import com.zenbevio.secure.signing.PayUtils2;
import com.zenbevio.secure.signing.ProtocolUtil;
import com.zenbevio.secure.widget.dialog.MessageDialog;

import org.json.JSONObject;

class BindMobileTask extends VerifyCodeTask {
       final SendSmsClickListener owner;

	public BindMobileTask(SendSmsClickListener sendSmsClickListener, Context context, PayInfo info) {
		super(context, info);
		owner=sendSmsClickListener;
	}

	@Override
	public void onResponse(JSONObject jsonData) {
		// The number comes from the page's cardNumberEdit with spaces removed, so "138 0000"
		// becomes "1380000".
		String bankMobile=owner.owner.cardNumberEdit.getText().toString().replace(" ", "");

		PayUtils2.showCenterToast(this.owner.owner.activity, StringIds.bindMobileSuccess, Toast.LENGTH_LONG);
		this.owner.owner.bankCard.bind_mob = bankMobile;
		ProtocolUtil.updateCard(this.payInfo.getBasicInfo().bindcards,
				this.owner.owner.bankCard);
		Intent localIntent = new Intent();
		localIntent.putExtra("intent_extra_phone_num", bankMobile);
		// -1 is Activity.RESULT_OK, and the number is returned under intent_extra_phone_num.
		owner.owner.activity.setResult(-1, localIntent);
		owner.owner.finishActivity();
	}

	@Override
	public void onFailure(JSONObject jsonData, String ret_code,
			String ret_msg) {
		// finish is called only on a timer that is still running.
		if (!this.owner.owner.smsTimer.isFinish())
			this.owner.owner.smsTimer.finish();
		// The old dialog is dismissed before the new one takes over the page's shared dialog
		// field.
		PayUtils2.dismissSafely(this.owner.owner.dialog);
		this.owner.owner.dialog = MessageDialog.show(this.owner.owner.activity,
				ret_msg, null, new DismissDialogClickListener(this));
		this.owner.owner.dialog.title(StringIds.dialogTitle);
	}
}
