package com.zenbevio.secure.bankcard;

import android.os.Handler;
import android.os.Message;

/**
 * Defers page work to the message queue. What 1 handles bank number input, and 2 refreshes the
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
		case 1:this.page.handleBankNoInput();break;
		case 2:this.page.updateConfirmButton();break;
		}
	}
}
