/*
 * Built-in colours of the payment pages (key -> "#RRGGBB" or "#AARRGGBB"), used by PayUtils2
 * when CustomConfig.properties names no colour for a key.
 */
package com.zenbevio.secure.config;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one lazily created shared instance whose map the private constructor fills once; callers
 * read a colour by looking up its key in values.
 */
public class ColorConfig {

	/**
	 * Stays null until the first getInstance call.
	 */
	private static ColorConfig instance;

	/**
	 * The map is public and mutable, so a put by any caller changes the colour every later reader
	 * sees; a missing key gives null.
	 */
	public final Map<String, String> values = new HashMap<String, String>();

	private ColorConfig() {
		values.put("ll_stand_blue_color", "#0072E3");
		values.put("ll_bg_activity", "#F2F5F7");
		values.put("ll_priceinfo_bg", "#FFFFFF");
		values.put("ll_priceinfo_goods_textcolor", "#333333");
		values.put("ll_priceinfo_price_textcolor", "#FF6600");
		values.put("ll_edittext_stroke", "#0072E3");
		values.put("ll_dialog_bg_color", "#FFFFFF");
		values.put("ll_button_normal", "#CCCCCC");
		values.put("ll_button_bright", "#0072E3");
		values.put("ll_button_bright_press", "#005BB5");
		values.put("ll_button_text_normal", "#FFFFFF");
		values.put("ll_button_text_disable", "#EEEEEE");
		values.put("ll_bankselect_divider_normal", "#D8DEE7");
		values.put("ll_bankselect_divider_select", "#0072E3");
	}

	/**
	 * Synchronized so that two first calls from different threads cannot each create an instance.
	 */
	public static synchronized ColorConfig getInstance() {
		if (instance == null) {
			instance = new ColorConfig();
		}
		return instance;
	}
}
