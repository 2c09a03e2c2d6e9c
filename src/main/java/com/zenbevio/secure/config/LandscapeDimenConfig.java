/*
 * Sizes of the payment pages held sideways, phone or tablet. Keyed by the res.DimenRes ids; values in dp (text sizes in sp), which
 * PayUtils2.getScreenDimen returns as they are and getPortraitDimenPx converts to pixels.
 */
package com.zenbevio.secure.config;

import android.util.SparseIntArray;

public class LandscapeDimenConfig {

	private static LandscapeDimenConfig instance;

	public final SparseIntArray values = new SparseIntArray();

	private LandscapeDimenConfig() {
		values.put(res.DimenRes.rowHeight, 44);
		values.put(res.DimenRes.sideMargin, 24);
		values.put(res.DimenRes.contentPadding, 10);
		values.put(res.DimenRes.topMargin, 8);
		values.put(res.DimenRes.labelWidth, 90);
		values.put(res.DimenRes.textSize, 15);
		values.put(res.DimenRes.smallTextSize, 12);
		values.put(res.DimenRes.priceTextSize, 20);
		values.put(res.DimenRes.buttonTextSize, 17);
		values.put(res.DimenRes.helpTextSize, 13);
		values.put(res.DimenRes.helpTopMargin, 8);
	}

	public static synchronized LandscapeDimenConfig getInstance() {
		if (instance == null) {
			instance = new LandscapeDimenConfig();
		}
		return instance;
	}
}
