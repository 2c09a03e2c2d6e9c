/*
 * Check of the 18-character resident id number: 17 digits, the first 6 the region, then the
 * birth date as yyyyMMdd, and a check character computed with ISO 7064 mod 11-2 (0-9 or X).
 */
package com.zenbevio.secure.signing;

import java.util.regex.Pattern;

public class CardValidator {

	private static final Pattern ID_FORMAT = Pattern.compile("^\\d{17}[\\dXx]$");
	private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
	private static final char[] CHECK_CHARS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

	public static boolean isValidIdNumber(String idNo) {
		if (idNo == null || !ID_FORMAT.matcher(idNo).matches()) {
			return false;
		}
		if (!ValidatorUtil.isRealDate(idNo.substring(6, 14))) {
			return false;
		}
		return checkChar(idNo) == Character.toUpperCase(idNo.charAt(17));
	}

	/** The check character the first 17 digits call for. */
	static char checkChar(String idNo) {
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (idNo.charAt(i) - '0') * WEIGHTS[i];
		}
		return CHECK_CHARS[sum % 11];
	}

}
