package com.zenbevio.secure.bankcard;

import android.content.Context;

import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.payflow.QueryCallback;

import java.util.List;

/**
 * Card check of the router for a preset bank number; either way the sign-card page follows.
 */
class PreCardTask extends QueryCallback {
	final PayRouterPage page;

	PreCardTask(PayRouterPage page, Context context, PayInfo payInfo, String message) {
		super(context, payInfo, message);
		this.page = page;
	}

	@Override
	public void onCardCheckDone() {
		page.openSignCard();
	}

	@Override
	public void onCardListLoaded(List bankItems, boolean certRequired, String cardNo) {
		page.openSignCard();
	}
}
