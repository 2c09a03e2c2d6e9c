/*
 * Reacts to state changes reported by the custom keyboard layout. Only state 3 acts: it calls
 * onBankNoEntered when the page's isVisible flag is false and isActive is true. States 1, 2 and
 * any other value do nothing.
 */
package com.zenbevio.secure.bankcard;

import com.zenbevio.secure.config.KeyboardLayout;

class KeyboardStateListener implements KeyboardLayout.ProgressListener {

    final BankCardPayPage page;

    KeyboardStateListener(BankCardPayPage paramBankCardPayPage) {
        this.page = paramBankCardPayPage;
    }

    @Override
    public void onKbdStateChanged(int state) {
        switch (state) {
            case 1:
            case 2:
                break;
            case 3:
                if((!page.isVisible) && page.isActive)
                {
                    page.onBankNoEntered();
                }
                break;
            default:
                return;
        }
    }
}
