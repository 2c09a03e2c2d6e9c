/*
 * Receives the result of a card BIN lookup for the bank card pay page and writes it back into that
 * page's fields. Results are ignored once the task is aborted. Bank lists are applied only if the
 * BIN they were queried for still equals the page's current prefix, so an answer that arrives
 * after the user changed the number cannot overwrite the view.
 */
package com.zenbevio.secure.bankcard;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.zenbevio.secure.config.res;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.payflow.QueryCallback;

import java.util.List;

import org.json.JSONObject;

class BinQueryTask extends QueryCallback {

	final BankCardPayPage page;

	BinQueryTask(BankCardPayPage paramBankCardPayPage, Context paramContext,
			PayInfo paramPayInfo, int paramInt) {
		super(paramContext, paramPayInfo, paramInt);
		this.page = paramBankCardPayPage;
	}

	@Override
	public void onCardListLoaded(List bankItems, boolean bankFound,
			String bankItemBin) {
		if (isAborted())
			return;

		// Recorded even for stale answers, so the page knows which BIN was asked last.
		page.lastQueriedBin = bankItemBin;
		page.bankItemsFetched = true;

		// For example, if the query was sent for one prefix and the page now holds another, only
		// lastQueriedBin and bankItemsFetched change.
		if (bankItemBin.equals(page.getBinPrefix())) {

			page.bankItems = bankItems;
			page.isBankFound = bankFound;

			// When a bank number was preset, the page tries to match it against the new list
			// instead of just redrawing the bank view.
			if (page.hasPresetBankNo()) {
				page.tryMatchBank();
			} else {
				page.refreshBankView();
			}
		}

	}

	@Override
	public void onCardCheckDone() {
		if (isAborted())
			return;

		// Product "2" only shows a failure toast. Other products record the queried number and
		// hide the bank view in favour of the card view if the number is still current.
		if (page.payRequest.pay_product.equals("2")) {
			Toast.makeText(page.activity, res.StringIds.binQueryFailed, Toast.LENGTH_LONG)
					.show();
		} else {
			page.lastQueriedBin = cardNo;
			if (cardNo.equals(page.getBinPrefix())) {
				page.cardInfoView.setVisibility(View.VISIBLE);
				page.bankInfoView.setVisibility(View.GONE);
			}
			page.bankItemsFetched = false;
		}
	}

	@Override
	protected void handleResponse(JSONObject paramJSONObject) {
		super.handleResponse(paramJSONObject);
		// Clears the page's reference to this task once the base class has handled the response.
		this.page.queryTask = null;
	}

	@Override
	protected void onTaskResult(Object paramObject) {
		handleResponse((JSONObject) paramObject);
	}

}
