/*
 * Receives the outcome of the CompletePayInfoDialog opened by AddCardPayCallback and records it in
 * the owning page's completeStatus: "0" on cancel and "1" on completion.
 */
package com.zenbevio.secure.bankcard;

import com.zenbevio.secure.widget.SendSmsTimeCount;
import com.zenbevio.secure.widget.dialog.CompletePayInfoDialog;
import com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard;

class CompletePayInfoListener implements CompletePayInfoDialog.CompleteSuccessListener {
    final AddCardPayCallback owner;

    CompletePayInfoListener(AddCardPayCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
        owner.owner.pageMode = "0";
    }

    @Override
    public void onComplete() {
        // Completion repeats the code-request step. Timer slot 3 starts, and a new
        // PaySmsDialogPreCard is shown with complete status "1".
        SendSmsTimeCount.getTimeCount(3).start();
        owner.owner.preSmsDialog = new PaySmsDialogPreCard(owner.owner.activity, owner.payInfo, owner.card, owner.payInfo.getBasicInfo().mod_passwd, "");
        owner.owner.preSmsDialog.setCompleteStatus("1");
        owner.owner.preSmsDialog.show();
        owner.owner.pageMode = "1";
    }
}
