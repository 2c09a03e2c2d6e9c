/*
 * Reacts to the outcomes of a pay request made with a newly added card from BankCardPayPage.
 * Plain results are stored on PayInfo, and a coded failure opens a PayFailure page through the
 * owner. A session-expired reply opens a CompletePayInfoDialog, and a code request opens an SMS
 * dialog. Both dialogs are kept in the owner's fields, so later steps and CompletePayInfoListener
 * can reach them. The card given to the base class and the one kept in the card field come from
 * separate constructor arguments, and the dialogs use the kept one.
 */
package com.zenbevio.secure.bankcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.payflow.PayCallback;
import com.zenbevio.secure.widget.SendSmsTimeCount;
import com.zenbevio.secure.widget.dialog.CompletePayInfoDialog;
import com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard;

import org.json.JSONObject;

class AddCardPayCallback extends PayCallback {
    final BankCardPayPage owner;
    final BankCard card;

    AddCardPayCallback(BankCardPayPage owner, Context mContext, PayInfo payInfo, BankCard card, String payparam, boolean displayLoading, BankCard card1) {
        super(mContext, payInfo, card, payparam, displayLoading);
        this.owner = owner;
        this.card = card1;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onResult(PayResult pr) {
        payInfo.setPayResult(pr);
    }

    @Override
    public void onResultWithCode(PayResult pr, String retcode, String retmsg) {
        // The PayResult travels as a Parcelable inside a Bundle added with putExtras. The code and
        // message extras sit beside it, with the message taken from the PayResult itself.
        Intent intent = new Intent(owner.activity, BaseActivity.class);
        Bundle b = new Bundle();
        b.putParcelable("PAY_RESULT_FAILURE", pr);
        intent.putExtra("PAY_RESULT_RETCODE", retcode);
        intent.putExtra("PAY_RESULT_RETMSG", pr.getRet_msg());

        intent.putExtra("activity_proxy", "PayFailure");
        intent.putExtras(b);
        owner.startPage(intent);
    }

    @Override
    public void onPasswordRequired(String mPayParam) {
    }

    @Override
    public void onSessionExpired(JSONObject response) {
        // The dialog gets BasicInfo.mod_passwd, an empty string and the response's add_pay_para.
        // Exit and listener settings are applied after show, and the listener holds this callback
        // so it can reach the owner and the card.
        owner.completePayInfoDialog = new CompletePayInfoDialog(
                                                         context,
                                                         this.payInfo,
                                                         this.card,
                                                         this.payInfo.getBasicInfo().mod_passwd, "",
                                                         response.optString("add_pay_para"));
        owner.completePayInfoDialog.show();
        owner.completePayInfoDialog.setExitSDK(true);
        owner.completePayInfoDialog.setCompleteListner(new CompletePayInfoListener(this));
    }

    @Override
    public void onCodeRequired() {
        // Timer slot 3 starts before the SMS dialog opens. A dialog still showing is dismissed, so
        // owner.preSmsDialog holds only one.
        SendSmsTimeCount.getTimeCount(3).start();
        if (owner.preSmsDialog != null && owner.preSmsDialog.isShowing())
            owner.preSmsDialog.dismiss();
        owner.preSmsDialog = new PaySmsDialogPreCard(owner.activity, payInfo, this.card, this.payInfo.getBasicInfo().mod_passwd, "");
        owner.preSmsDialog.show();
    }
}
