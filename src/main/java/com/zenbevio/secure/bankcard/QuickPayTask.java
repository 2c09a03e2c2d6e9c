package com.zenbevio.secure.bankcard;

import android.content.Context;

import com.zenbevio.secure.model.PayInfo;

/**
 * Init call of the router for the quick-pay product: the same init as BindCardsTask, without a
 * progress message.
 */
class QuickPayTask extends BindCardsTask {

	QuickPayTask(PayRouterPage page, Context context, PayInfo payInfo) {
		super(page, context, payInfo.getPayRequest(), "");
	}
}
