package com.zenbevio.secure.bankcard;

import android.os.Handler;
import android.os.Message;

/**
 * Defers page work to the message queue. What 1 refreshes the pay (SMS) button, and 2 refreshes the
 * confirm button.
 */
class UiHandler extends Handler {
	final BankCardPayPage page;

    UiHandler(BankCardPayPage paramBankCardPayPage) {
    	super();
      this.page = paramBankCardPayPage;
    }

	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		case 1:this.page.updatePayButton();break;
		case 2:this.page.updateConfirmButton();break;
		}
	}
}
