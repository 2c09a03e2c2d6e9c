/*
 * Looks through the card-bin entries a card number prefix returned: the entry whose card length
 * fits the entered number, and whether all entries name one bank and one card type.
 */
package com.zenbevio.secure.signing;

import com.zenbevio.secure.model.BankItem;

import java.util.List;

public class BankItemUtil {

	/** The first entry whose card length equals length, or null. */
	public static BankItem findBankItem(List items, int length) {
		if (items == null) {
			return null;
		}
		for (Object o : items) {
			BankItem item = (BankItem) o;
			if (String.valueOf(length).equals(item.cardlength)) {
				return item;
			}
		}
		return null;
	}

	/** The first entry whose card length equals the length of the card number, or null. */
	public static BankItem findBankItem(List items, String cardNo) {
		if (cardNo == null) {
			return null;
		}
		return findBankItem(items, cardNo.length());
	}

	public static BankItem findBank(List items, String cardNo) {
		return findBankItem(items, cardNo);
	}

	/** True when every entry has the bank code of the first one (an empty list too). */
	public static boolean isSameBank(List items) {
		if (items == null || items.isEmpty()) {
			return true;
		}
		String bankcode = ((BankItem) items.get(0)).bankcode;
		for (Object o : items) {
			if (!bankcode.equals(((BankItem) o).bankcode)) {
				return false;
			}
		}
		return true;
	}

	/** True when every entry has the card type of the first one (an empty list too). */
	public static boolean isSameCardType(List items) {
		if (items == null || items.isEmpty()) {
			return true;
		}
		String cardtype = ((BankItem) items.get(0)).cardtype;
		for (Object o : items) {
			if (!cardtype.equals(((BankItem) o).cardtype)) {
				return false;
			}
		}
		return true;
	}

	/** Several entries are usable only when they all belong to one bank. */
	public static boolean hasValidItems(List items) {
		return isSameBank(items);
	}

	public static boolean hasSameType(List items) {
		return isSameCardType(items);
	}
}
