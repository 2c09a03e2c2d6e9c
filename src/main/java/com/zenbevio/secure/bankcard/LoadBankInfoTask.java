/*
 * Loads the agreements of the bank being signed on SignCardFragment and keeps them in the page's
 * bankItems, which the agreement text hands to ProtocolUtil.
 */
package com.zenbevio.secure.bankcard;

import android.content.Context;

import com.zenbevio.secure.model.AgreementInfo;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.payflow.AsyncRequest;

import java.util.List;

class LoadBankInfoTask extends AsyncRequest {
	final SignCardFragment owner;

	LoadBankInfoTask(SignCardFragment owner, Context context, String prompt, PayInfo payInfo, String bankCode, boolean variant) {
		super(context, prompt, payInfo, bankCode, variant);
		this.owner = owner;
	}

	@Override
	public void onAgreementsLoaded(List<AgreementInfo> agreements) {
		this.owner.bankItems = agreements;
	}
}
