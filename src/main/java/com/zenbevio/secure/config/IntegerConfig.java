/*
 * Built-in whole numbers of the payment pages (key -> value; sizes in dp), used by
 * PayUtils2.getIntegerByName and getDimensionByName when CustomConfig.properties names none.
 */
package com.zenbevio.secure.config;

import java.util.HashMap;
import java.util.Map;

public class IntegerConfig {

	private static IntegerConfig instance;

	public final Map<String, Integer> values = new HashMap<String, Integer>();

	private IntegerConfig() {
	}

	public static synchronized IntegerConfig getInstance() {
		if (instance == null) {
			instance = new IntegerConfig();
		}
		return instance;
	}
}
