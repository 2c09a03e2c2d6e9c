/*
 * Turns each outcome of paying with a chosen bank card into a UI step on the bank card pay page. A
 * failure with a code opens the failure page through the proxy activity. A required SMS code opens
 * an SMS dialog with a countdown. A request for more pay info opens a completion dialog whose
 * listener later opens the pre-card SMS dialog. Code 700315 is shown inline in the page's hint
 * text instead of going to the base handler.
 */
package com.zenbevio.secure.bankcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.payflow.PayCallback;
import com.zenbevio.secure.widget.SendSmsTimeCount;
import com.zenbevio.secure.widget.dialog.CompletePayInfoDialog;
import com.zenbevio.secure.widget.dialog.PaySmsDialog;

import org.json.JSONObject;

class CardPayCallback extends PayCallback {
	final BankCardPayPage page;
	final BankCard targetCard;

    /**
     * The first card and the string are passed to the superclass, while targetCard2 is the card
     * kept in the field and used for the dialogs.
     */
    CardPayCallback(BankCardPayPage page, Context context, PayInfo payInfo, BankCard targetCard, String paramString2, BankCard targetCard2) {
		super(context, payInfo, targetCard, paramString2);
		this.page = page;
		this.targetCard = targetCard2;
	}

	@Override
	public void onResult(PayResult payResult) {
		payInfo.setPayResult(payResult);
	}

	@Override
	public void onResultWithCode(PayResult payResult, String retCode, String retMsg) {
		// Uses the same extra keys PayFailurePage reads: the result parcel, the code, and a
		// message taken from the pay result. The activity_proxy value selects the failure page.
		Intent intent = new Intent(page.activity, BaseActivity.class);
		Bundle bundle = new Bundle();
		bundle.putParcelable("PAY_RESULT_FAILURE",
				payResult);
		intent.putExtra("PAY_RESULT_RETCODE",
				retCode);
		intent.putExtra("PAY_RESULT_RETMSG",
				payResult.getRet_msg());
		intent.putExtra("activity_proxy", "PayFailure");
		intent.putExtras(bundle);
		page.launch(intent);
	}

	@Override
	public void onSuccess() {
	}

	@Override
	public void onCodeRequired() {
		// Starts the shared countdown before the dialog appears, and keeps the dialog on the page
		// so the page can reach it later.
		SendSmsTimeCount.getTimeCount(3).start();
		page.smsDialog = new PaySmsDialog(page.activity, payInfo, targetCard,
				payInfo.getBasicInfo().mod_passwd, "");
		page.smsDialog.show();
	}

	@Override
	public void onSessionExpired(JSONObject json) {
		// The dialog receives the add_pay_para value from the response. It is kept on the page so
		// CompleteSuccessHandler and the page can reach it.
		page.completePayInfoDialog = new CompletePayInfoDialog(context, payInfo, targetCard, payInfo
				.getBasicInfo().mod_passwd, "",json.optString("add_pay_para"));
		page.completePayInfoDialog.show();
		page.completePayInfoDialog.setExitSDK(true);
		page.completePayInfoDialog.setCompleteListner(new CompleteSuccessHandler(this));// 设置信息完善后获取验证码监听
	}

	@Override
	public void onPasswordRequired(String failMsg) {
	}

	@Override
	public void onFailure(JSONObject json, String code, String msg) {
		// Only code 700315 is shown in the page's hint text; every other code goes to the base
		// failure handling.
		if ("700315".equals(code)) {
			page.hintText.setText(msg);
			page.hintText.setVisibility(View.VISIBLE);
		} else {
			super.onFailure(json, code, msg);
		}
	}
}
