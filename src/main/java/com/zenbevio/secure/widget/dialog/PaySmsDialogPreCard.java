/*
 * The SMS code dialog for a card that is not bound yet. It works like PaySmsDialog and also
 * carries whether the card's extra info was just completed, which goes with the code as
 * flag_addinfo.
 */
package com.zenbevio.secure.widget.dialog;

import android.content.Context;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;

public class PaySmsDialogPreCard extends PaySmsDialog {

    public PaySmsDialogPreCard(Context context, PayInfo payInfo, BankCard card, String typePasswd,
            String payPasswd) {
        super(context, payInfo, card, typePasswd, payPasswd);
    }

    /**
     * "1" when the card's extra info was completed before the code was asked for, else "0".
     */
    public void setCompleteStatus(String completeStatus) {
        this.completeStatus = completeStatus;
    }
}
