/* Orders sign parameters by key name (plain string order), for the MD5 sign string. */
package com.zenbevio.secure.signing;

import java.util.Comparator;

public class KeyOrderComparator implements Comparator<String> {

	@Override
	public int compare(String left, String right) {
		return left.compareTo(right);
	}
}
