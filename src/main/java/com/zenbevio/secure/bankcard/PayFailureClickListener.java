/*
 * Handles taps on the failure page's title back button by storing the page's pay result in the
 * shared pay info, the same step the back key performs.
 */
package com.zenbevio.secure.bankcard;

import android.view.View;

class PayFailureClickListener implements View.OnClickListener {
	final PayFailurePage page;

    PayFailureClickListener(PayFailurePage paramPayFailurePage) {
      this.page = paramPayFailurePage;
    }

	@Override
	public void onClick(View v) {
		this.page.payInfo.setPayResult(this.page.payResult);
	}

}
