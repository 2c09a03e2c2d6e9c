/*
 * Sizes of the payment pages on a phone held upright. Keyed by the res.DimenRes ids; values in dp (text sizes in sp), which
 * PayUtils2.getScreenDimen returns as they are and getPortraitDimenPx converts to pixels.
 */
package com.zenbevio.secure.config;

import android.util.SparseIntArray;

public class PortraitDimenConfig {

	private static PortraitDimenConfig instance;

	public final SparseIntArray values = new SparseIntArray();

	private PortraitDimenConfig() {
		values.put(res.DimenRes.rowHeight, 48);
		values.put(res.DimenRes.sideMargin, 16);
		values.put(res.DimenRes.contentPadding, 10);
		values.put(res.DimenRes.topMargin, 12);
		values.put(res.DimenRes.labelWidth, 80);
		values.put(res.DimenRes.textSize, 15);
		values.put(res.DimenRes.smallTextSize, 12);
		values.put(res.DimenRes.priceTextSize, 20);
		values.put(res.DimenRes.buttonTextSize, 17);
		values.put(res.DimenRes.helpTextSize, 13);
		values.put(res.DimenRes.helpTopMargin, 10);
	}

	public static synchronized PortraitDimenConfig getInstance() {
		if (instance == null) {
			instance = new PortraitDimenConfig();
		}
		return instance;
	}
}
