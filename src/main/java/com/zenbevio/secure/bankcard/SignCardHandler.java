/*
 * Routes index messages from SignCardFragment to its button updates: what 1 refreshes submit, what
 * 2 refreshes verify, and any other value is ignored.
 */
package com.zenbevio.secure.bankcard;

import android.os.Handler;
import android.os.Message;

class SignCardHandler extends Handler {
    final SignCardFragment owner;

    SignCardHandler(SignCardFragment owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            owner.updateSubmitButton();
        } else if (msg.what == 2) {
            owner.updateVerifyButton();
        }
    }
}
