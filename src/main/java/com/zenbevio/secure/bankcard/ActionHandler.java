/*
 * Routes messages to the CardInputPage: what 1 refreshes the next button, what 2 refreshes the
 * confirm button, and any other code is ignored.
 */
package com.zenbevio.secure.bankcard;

import android.os.Handler;
import android.os.Message;

class ActionHandler extends Handler {
	final CardInputPage host;

	ActionHandler(CardInputPage paramB) {
		this.host = paramB;
	}

	public void handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
		case 1:
			this.host.updateNextButton();
			break;
		case 2:
			this.host.updateConfirmButton();
		}
	}
}
