/*
 * Keeps each running payment's PayInfo under a key, so the pages of one payment (each opened in
 * its own host activity with the key as payInfoKey) share the same request, basic info and
 * result.
 */
package com.zenbevio.secure.signing;

import com.zenbevio.secure.model.PayInfo;

import java.util.HashMap;
import java.util.Map;

public class PayInfoHolder {

	private static final Map<String, PayInfo> payInfos = new HashMap<String, PayInfo>();

	public static synchronized void put(String key, PayInfo payInfo) {
		payInfos.put(key, payInfo);
	}

	/** The PayInfo kept under key, or null. */
	public static synchronized PayInfo get(String key) {
		return payInfos.get(key);
	}

}
