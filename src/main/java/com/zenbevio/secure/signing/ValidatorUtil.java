/*
 * Checks of what the payer types on the card pages: bank card number (14 to 19 digits with a
 * valid Luhn check digit), mobile number (11 digits starting with 1), account holder name and
 * the validity date of the id document (yyyyMMdd or the long-term text).
 */
package com.zenbevio.secure.signing;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

public class ValidatorUtil {

	private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
	private static final Pattern CARD_NO = Pattern.compile("^\\d{14,19}$");
	/** Chinese characters or Latin letters, with the middle dot and spaces of transcribed names. */
	private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z·•.\\s]{2,30}$");
	private static final Pattern DATE = Pattern.compile("^\\d{8}$");
	/** Shown and typed for an id document that never expires. */
	private static final String LONG_TERM = "长期";

	public static boolean isValidPhone(String phone) {
		return phone != null && PHONE.matcher(phone).matches();
	}

	/** A bank card number: 14 to 19 digits whose last digit is the Luhn check digit. */
	public static boolean isValidCardNo(String cardNo) {
		return cardNo != null && CARD_NO.matcher(cardNo).matches() && luhnValid(cardNo);
	}

	static boolean luhnValid(String digits) {
		int sum = 0;
		boolean doubled = false;
		for (int i = digits.length() - 1; i >= 0; i--) {
			int d = digits.charAt(i) - '0';
			if (doubled) {
				d *= 2;
				if (d > 9) {
					d -= 9;
				}
			}
			sum += d;
			doubled = !doubled;
		}
		return sum % 10 == 0;
	}

	public static boolean isValidName(String name) {
		return name != null && NAME.matcher(name.trim()).matches();
	}

	/** The id validity: a real date as yyyyMMdd, or the long-term text. */
	public static boolean isValidIdValidity(String validity) {
		if (validity == null) {
			return false;
		}
		if (LONG_TERM.equals(validity)) {
			return true;
		}
		return isRealDate(validity);
	}

	/** True for 8 digits that name a real calendar day (yyyyMMdd). */
	static boolean isRealDate(String text) {
		if (text == null || !DATE.matcher(text).matches()) {
			return false;
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
		format.setLenient(false);
		try {
			format.parse(text);
			return true;
		} catch (ParseException e) {
			return false;
		}
	}
}
