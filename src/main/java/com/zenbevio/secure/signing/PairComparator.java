/* Orders sign parameter pairs by key name, for the SHA-256 sign string. */
package com.zenbevio.secure.signing;

import android.util.Pair;

import java.util.Comparator;

public class PairComparator implements Comparator<Pair<String, String>> {

	@Override
	public int compare(Pair<String, String> left, Pair<String, String> right) {
		return left.first.compareTo(right.first);
	}
}
