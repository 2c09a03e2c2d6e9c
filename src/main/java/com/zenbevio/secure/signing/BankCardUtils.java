/*
 * The bank list of the pay-init reply: the input rules per bank and card type (bank_list:
 * bank code + card type -> bank_para flags, with its version under bank_version), how many banks
 * are supported (bank_count), and card checks built on them.
 */
package com.zenbevio.secure.signing;

import android.content.Context;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.BasicInfo;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BankCardUtils {

	private static final String VERSION_KEY = "bank_version";

	/** Version of the last bank list received; "" before any. */
	private static String bankVersion = "";
	/** Number of supported banks from the last init reply. */
	private static int bankCount = 0;

	/** The version of the bank list this client holds, sent so the server can skip an unchanged list. */
	public static String getBankVersion(Context context, String oidPartner) {
		return bankVersion;
	}

	/** Keeps the rules of bank_list on basicInfo (bank code + card type -> flags). */
	public static void loadBankList(Context context, BasicInfo basicInfo, JSONObject bankList) {
		Map<String, String> rules = new HashMap<String, String>();
		for (Iterator<String> it = bankList.keys(); it.hasNext(); ) {
			String key = it.next();
			if (VERSION_KEY.equals(key)) {
				bankVersion = bankList.optString(key, "");
			} else {
				rules.put(key, bankList.optString(key, ""));
			}
		}
		basicInfo.mAddParams = rules;
		bankCount = rules.size();
	}

	/** Reads the bank count of the init reply; text that is not a number counts as 0. */
	public static int parseBankCount(String count) {
		try {
			bankCount = Integer.parseInt(count.trim());
		} catch (RuntimeException e) {
			bankCount = 0;
		}
		return bankCount;
	}

	/** The number of supported banks, as the support-bank text shows it. */
	public static String formatPartner(Context context, String oidPartner) {
		return String.valueOf(bankCount);
	}

	/** The input rule flags of the bank: the bank list's entry, else the card-bin's bank_para. */
	public static String getCardRule(BasicInfo basicInfo, BankItem bankItem) {
		if (bankItem == null) {
			return null;
		}
		if (basicInfo != null && basicInfo.mAddParams != null) {
			Object rule = basicInfo.mAddParams.get(bankItem.additionParamCardKey());
			if (rule != null) {
				return (String) rule;
			}
		}
		return bankItem.bank_para;
	}

	/** True when a bound card can pay: any card when no bank list is held, else one listed. */
	public static boolean hasSupportedCard(BasicInfo basicInfo, List<BankCard> cards) {
		if (cards == null || cards.isEmpty()) {
			return false;
		}
		if (basicInfo == null || basicInfo.mAddParams == null) {
			return true;
		}
		for (BankCard card : cards) {
			if (basicInfo.mAddParams.containsKey(card.bankcode + card.cardtype)) {
				return true;
			}
		}
		return false;
	}

	/** Card type "0" is a debit card. */
	public static boolean isDebitCard(BankCard card) {
		return card != null && "0".equals(card.cardtype);
	}
}
