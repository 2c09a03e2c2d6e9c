/*
 * Receives pay outcomes for the bank card pay page and drives that page's fields directly.
 * onResult, onSuccess, onCodeRequired and onPasswordRequired do nothing here. A failure with a
 * code opens the failure page through the proxy activity. A request for more pay info stores
 * add_pay_para under the selected bank's key, switches the page to mode "1", reveals the matching
 * input rows and shows the server message. Code 700315 is shown inline. In both of these cases any
 * running SMS countdown is finished.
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

import java.util.HashMap;

import org.json.JSONObject;

class PayTask2 extends PayCallback {
	final BankCardPayPage page;

    PayTask2(BankCardPayPage page, Context context, PayInfo payInfo, BankCard targetCard, int flag, JSONObject json) {
		super(context, payInfo, targetCard, flag, json);
		this.page = page;
	}

	@Override
	public void onResult(PayResult payResult) {
	}

	@Override
	public void onResultWithCode(PayResult payResult, String retCode, String retMsg) {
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
	}

	@Override
	public void onSessionExpired(JSONObject json) {
		page.pageMode = "1";
		// The map is created on first use, so the put below always has a target.
		if (page.basicInfo.mAddParams == null) {
			page.basicInfo.mAddParams = new HashMap<String, String>();
		}
		// Keyed by the selected bank, so each card keeps its own extra parameters; a missing
		// add_pay_para is stored as an empty string.
		page.basicInfo.mAddParams.put(page.selectedBank.additionParamCardKey(),
				json.optString("add_pay_para", ""));
		page.showRowsByMask(true, json.optString("add_pay_para", "") );
		page.hintText.setText(json.optString("ret_msg", ""));
		page.hintText.setVisibility(View.VISIBLE);// 信息完善提示文字
		// The countdown is finished only when it is still running.
		if (!page.smsCountdown.isFinish()) {
			page.smsCountdown.finish();
		}
	}

	@Override
	public void onPasswordRequired(String failMsg) {
	}

	@Override
	public void onFailure(JSONObject json, String code, String msg) {
		// Only code 700315 stays on this page; every other code goes to the base failure handling.
		if ("700315".equals(code)) {
			if (!page.smsCountdown.isFinish()) {
				page.smsCountdown.finish();
			}
			page.hintText.setText(msg);
			page.hintText.setVisibility(View.VISIBLE);
		} else {
			super.onFailure(json, code, msg);
		}
	}

	@Override
	public void onKeyboardHint(JSONObject json) {
		// Passes the binary_help string to the page, or an empty string when the response has
		// none.
		page.showHelpHints(json.optString("binary_help", ""));
	}

}
