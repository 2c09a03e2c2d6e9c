/*
 * Sizes of the payment pages on a tablet (over 600 dp wide) held upright. Keyed by the res.DimenRes ids; values in dp (text sizes in sp), which
 * PayUtils2.getScreenDimen returns as they are and getPortraitDimenPx converts to pixels.
 */
package com.zenbevio.secure.config;

import android.util.SparseIntArray;

public class TabletPortraitDimenConfig {

	private static TabletPortraitDimenConfig instance;

	public final SparseIntArray values = new SparseIntArray();

	private TabletPortraitDimenConfig() {
		values.put(res.DimenRes.rowHeight, 56);
		values.put(res.DimenRes.sideMargin, 32);
		values.put(res.DimenRes.contentPadding, 12);
		values.put(res.DimenRes.topMargin, 16);
		values.put(res.DimenRes.labelWidth, 100);
		values.put(res.DimenRes.textSize, 17);
		values.put(res.DimenRes.smallTextSize, 14);
		values.put(res.DimenRes.priceTextSize, 24);
		values.put(res.DimenRes.buttonTextSize, 19);
		values.put(res.DimenRes.helpTextSize, 15);
		values.put(res.DimenRes.helpTopMargin, 12);
	}

	public static synchronized TabletPortraitDimenConfig getInstance() {
		if (instance == null) {
			instance = new TabletPortraitDimenConfig();
		}
		return instance;
	}
}
