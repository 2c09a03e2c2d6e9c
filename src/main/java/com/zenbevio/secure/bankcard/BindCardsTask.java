package com.zenbevio.secure.bankcard;

import android.content.Context;

import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.payflow.PayInitTask;

import org.json.JSONObject;

/**
 * Init call of the router: the bound cards and basic info it answers go to the page, which then
 * picks the next step; a refusal becomes the payment's result.
 */
class BindCardsTask extends PayInitTask {
	final PayRouterPage page;

	BindCardsTask(PayRouterPage page, Context context, PayRequest payRequest, String message) {
		super(context, payRequest, message);
		this.page = page;
	}

	@Override
	public void onBasicInfo(BasicInfo basicInfo) {
		page.payInfo.setBasicInfo(basicInfo);
		page.basicInfo = basicInfo;
		page.routeNext();
	}

	@Override
	public void onFailure(JSONObject result, String ret_code, String ret_msg) {
		page.payInfo.setPayResult(new PayResult(result.toString()));
	}
}
