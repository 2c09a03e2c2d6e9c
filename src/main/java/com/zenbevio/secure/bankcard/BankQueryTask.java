/*
 * Loads the agreements of the bank chosen on BankCardPayPage and keeps them in the page's
 * protocolList, where the agreement link reads them.
 */
package com.zenbevio.secure.bankcard;

import android.content.Context;

import com.zenbevio.secure.model.AgreementInfo;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.payflow.AsyncRequest;

import java.util.List;

class BankQueryTask extends AsyncRequest {
	final BankCardPayPage page;

	BankQueryTask(BankCardPayPage page, Context context, String prompt, PayInfo payInfo, String bankCode, boolean variant) {
		super(context, prompt, payInfo, bankCode, variant);
		this.page = page;
	}

	@Override
	public void onAgreementsLoaded(List<AgreementInfo> agreements) {
		this.page.protocolList = agreements;
	}
}
