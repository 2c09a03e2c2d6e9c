/*
 * Checks the card number typed on CardInfoPresenter with the card-number query. A number the
 * server knows is handed back to the caller as RESULT_OK with the intent_extra_card_no extra and
 * the page closes; a number it does not know shows the card-check toast and the page stays.
 */
package com.zenbevio.secure.bankcard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.payflow.QueryCallback;
import com.zenbevio.secure.signing.PayUtils2;

import java.util.List;

class CardQueryTask extends QueryCallback {
	final CardInfoPresenter owner;
	/**
	 * The number without spaces, as given at construction.
	 */
	final String typedCardNo;

	CardQueryTask(CardInfoPresenter owner, Context context, PayInfo payInfo, String message, String cardNo) {
		super(context, payInfo, message);
		this.owner = owner;
		this.typedCardNo = cardNo;
	}

	@Override
	protected Object runInBackground(Object[] params) {
		// The whole number is queried, with flag_query "1" as the card pages send it.
		return buildCardCheckParams(typedCardNo, "1");
	}

	@Override
	public void onCardCheckDone() {
		PayUtils2.showCenterToast(this.owner.activity, com.zenbevio.secure.config.res.StringIds.bz, Toast.LENGTH_SHORT);
	}

	@Override
	public void onCardListLoaded(List cards, boolean certValidity, String cardNo) {
		Intent data = new Intent();
		data.putExtra("intent_extra_card_no", this.typedCardNo);
		this.owner.activity.setResult(Activity.RESULT_OK, data);
		this.owner.finishActivity();
	}
}
