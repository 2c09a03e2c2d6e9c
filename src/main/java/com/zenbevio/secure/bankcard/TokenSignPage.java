/*
 * Runs token-based flows. onCreate reads the host's PayInfo and, depending on isSignMode, starts
 * either the sign chain (TokenSignInitCallback, then TokenSignCallback) or the pay chain
 * (TokenPayCallback, then PayStepCallback). Both chains end in showSmsDialog on success or
 * saveResult on failure. onDestroy dismisses any dialog still open.
 */
package com.zenbevio.secure.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.model.RequestBeans.TokenPayRequest;
import com.zenbevio.secure.model.TokenSignInitDomain;
import com.zenbevio.secure.signing.PayInfoHolder;
import com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard;

import org.json.JSONObject;

public class TokenSignPage extends BasePayPage {

	private PaySmsDialogPreCard smsDialog = null;
	private PayInfo payInfo;
	/**
	 * Package-private so the chained callbacks can pass it on to the next task.
	 */
	TokenPayRequest tokenRequest;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The request is cast to TokenPayRequest, so any other request type throws
		// ClassCastException here.
		payInfo = PayInfoHolder.get(activity.payInfoKey);
		tokenRequest = (TokenPayRequest) payInfo.getPayRequest();// 支付请求类
		if(tokenRequest.isSignMode) { // 是否做签约申请标识	true：签约模式 ; false：支付模式
			TokenSignInitCallback tokenSignInitCallback = new TokenSignInitCallback(this, activity, tokenRequest);
			tokenSignInitCallback.startTask(new String[0]);
		} else {
			TokenPayCallback tokenPayCallback = new TokenPayCallback(this, activity, tokenRequest);
			tokenPayCallback.startTask(new String[0]);
		}
	}

	void showSmsDialog(TokenSignInitDomain signInitDomain) {
		// An open dialog is dismissed first, so only one SMS dialog shows at a time.
		if(smsDialog != null && smsDialog.isShowing()) {
			smsDialog.dismiss();
		}
		// The literals "4" and "" are passed to the dialog as they stand.
		smsDialog = new PaySmsDialogPreCard(activity, payInfo, signInitDomain.getPayCard(), "4", "");
		smsDialog.show();
	}

	@Override
	public void onDestroy() {
		if(smsDialog != null) {
			smsDialog.dismiss();
		}
	}

	@Override
	public void onEnter() {

	}

	@Override
	public boolean onKeyEvent(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public void onResume() {

	}

	@Override
	public void onRestoreState(Bundle savedInstanceState) {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	void saveResult(JSONObject jsonObject) {
		// The whole failure response becomes the stored result string.
		PayResult result = new PayResult(jsonObject.toString());
		payInfo.setPayResult(result);
	}
}
