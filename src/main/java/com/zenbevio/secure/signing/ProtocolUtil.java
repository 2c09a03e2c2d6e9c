/*
 * Opens the service agreements of a bank: one agreement opens straight in the agreement page,
 * several are offered in a list first, none opens the default agreement page. Also keeps the
 * bound-card list in step after a card changed (matched by agreement number).
 */
package com.zenbevio.secure.signing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.zenbevio.secure.model.AgreementInfo;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;

import java.util.List;

public class ProtocolUtil {

	public static final String EXTRA_PROXY = "activity_proxy";
	public static final String AGREEMENT_PROXY = "Agreement";
	public static final String EXTRA_AGREEMENT_TITLE = "agreement_title";
	public static final String EXTRA_AGREEMENT_URL = "agreement_url";

	public static void openProtocol(Activity activity, PayInfo payInfo, List agreements) {
		showProtocols(activity, payInfo, agreements);
	}

	public static void showProtocols(final Activity activity, PayInfo payInfo, final List agreements) {
		if (activity == null) {
			return;
		}
		if (agreements == null || agreements.isEmpty()) {
			openAgreement(activity, null);
			return;
		}
		if (agreements.size() == 1) {
			openAgreement(activity, (AgreementInfo) agreements.get(0));
			return;
		}
		String[] titles = new String[agreements.size()];
		for (int i = 0; i < titles.length; i++) {
			titles[i] = ((AgreementInfo) agreements.get(i)).title;
		}
		new AlertDialog.Builder(activity)
				.setItems(titles, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						openAgreement(activity, (AgreementInfo) agreements.get(which));
					}
				})
				.show();
	}

	/** Opens the agreement page in a new host activity of the same kind as activity. */
	static void openAgreement(Activity activity, AgreementInfo agreement) {
		Intent intent = new Intent(activity, activity.getClass());
		intent.putExtra(EXTRA_PROXY, AGREEMENT_PROXY);
		if (agreement != null) {
			intent.putExtra(EXTRA_AGREEMENT_TITLE, agreement.title);
			intent.putExtra(EXTRA_AGREEMENT_URL, agreement.url);
		}
		activity.startActivity(intent);
	}

	/** Puts card in place of the bound card with its agreement number. */
	public static void updateCard(List<BankCard> bindcards, BankCard card) {
		if (bindcards == null || card == null) {
			return;
		}
		for (int i = 0; i < bindcards.size(); i++) {
			BankCard bound = bindcards.get(i);
			if (bound != null && bound.agreementno != null && bound.agreementno.equals(card.agreementno)) {
				bindcards.set(i, card);
				return;
			}
		}
	}

	public static void syncCardList(List<BankCard> bindcards, BankCard card) {
		updateCard(bindcards, card);
	}
}
