/*
 * Built-in texts of the payment pages (key -> text), used by PayUtils2.getLocalizedString when
 * CustomConfig.properties names no text for a key.
 */
package com.zenbevio.secure.config;

import java.util.HashMap;
import java.util.Map;

public class StringConfig {

	private static StringConfig instance;

	public final Map<String, String> values = new HashMap<String, String>();

	private StringConfig() {
		values.put("ll_title", "银行卡支付");
	}

	public static synchronized StringConfig getInstance() {
		if (instance == null) {
			instance = new StringConfig();
		}
		return instance;
	}
}
