package com.zenbevio.secure.bankcard;

import android.content.Context;

import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.model.SignCardMode;
import com.zenbevio.secure.payflow.SignCardInitTask;

import org.json.JSONObject;

/**
 * Sign-mode init of the router: keeps the sign mode and opens the sign-card page; a refusal
 * becomes the payment's result.
 */
class SignTask extends SignCardInitTask {
	final PayRouterPage page;

	SignTask(PayRouterPage page, Context context, PayRequest payRequest, String message) {
		super(context, payRequest, message);
		this.page = page;
	}

	@Override
	public void onSignCardMode(SignCardMode signCardMode) {
		page.payInfo.setmSignCardMode(signCardMode);
		page.openSignCard();
	}

	@Override
	public void onFailure(JSONObject result, String ret_code, String ret_msg) {
		page.payInfo.setPayResult(new PayResult(result.toString()));
	}
}
