package com.zenbevio.secure.bankcard;

import android.content.Context;
import android.content.Intent;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.payflow.PayCallback;

import org.json.JSONObject;

/**
 * Pays with a bound card from the router. Results become the payment's result; when the gateway
 * asks for an SMS code or a password the card pay page takes over.
 */
class CardPayTask extends PayCallback {
	final PayRouterPage page;
	final String cardName;

	CardPayTask(PayRouterPage page, Context context, PayInfo payInfo, String cardName, String message,
			boolean retryOnError, BankCard bankCard) {
		super(context, payInfo, bankCard, message, retryOnError);
		this.page = page;
		this.cardName = cardName;
	}

	@Override
	public void onResult(PayResult payResult) {
		payInfo.setPayResult(payResult);
	}

	@Override
	public void onResultWithCode(PayResult payResult, String retCode, String retMsg) {
		payInfo.setPayResult(payResult);
	}

	@Override
	public void onSuccess() {
	}

	@Override
	public void onCodeRequired() {
		openPayMain();
	}

	@Override
	public void onPasswordRequired(String message) {
		openPayMain();
	}

	@Override
	public void onSessionExpired(JSONObject response) {
		payInfo.setPayResult(new PayResult(response.toString()));
	}

	private void openPayMain() {
		Intent intent = new Intent(page.activity, BaseActivity.class);
		intent.putExtra("activity_proxy", "PayMain");
		page.startPage(intent);
		page.finishActivity();
	}
}
