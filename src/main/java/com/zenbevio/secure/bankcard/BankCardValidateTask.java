/*
 * Handles the reply to a card query made for BankCardPayPage. Each outcome either becomes a
 * PayResult on the shared PayInfo or moves on to the payment screen. A card list is accepted only
 * when every returned BankItem's cardlength equals the length of the entered bank_no. It then
 * starts a BaseActivity with proxy PayMain and finishes the current activity. Failures other than
 * an unsupported card go on to QueryCallback's own handling, with an invalid-card result recorded
 * first when pay_product is "2".
 */
package com.zenbevio.secure.bankcard;

import android.content.Context;
import android.content.Intent;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.payflow.QueryCallback;
import com.zenbevio.secure.payflow.ResponseCode;
import com.zenbevio.secure.signing.PayUtils2;

import java.util.List;

import org.json.JSONObject;

class BankCardValidateTask extends QueryCallback {
    final BankCardPayPage owner;


    BankCardValidateTask(BankCardPayPage owner, Context mContext, PayInfo payInfo, String mUserNo) {
        super(mContext, payInfo, mUserNo);
        this.owner = owner;
    }

    @Override
    public void onCardCheckDone() {
        // Records ret_code 1008 with the message that the card number is invalid.
        payInfo.setPayResult(new PayResult("{'ret_code':'1008','ret_msg':'银行卡号无效'}"));
    }

    @Override
    public void onCardListLoaded(List bankCards, boolean noCards, String infoBox) {
        // Lengths are compared as strings, so a 19-digit bank_no gives "19". The first item with
        // another length records ret_code 3005 (card not supported) and skips navigation. An empty
        // list goes straight to navigation.
        int i = 0;
        for (; i < bankCards.size(); i++) {
            BankItem bankItem = (BankItem) bankCards.get(i);
            String cardlength = String.valueOf(owner.payRequest.bank_no.length());

            if (!cardlength.equals(bankItem.cardlength)) {
                payInfo.setPayResult(new PayResult("{'ret_code':'3005','ret_msg':'该卡暂不支持，请使用其他银行卡'}"));
                return;
            }
        }
        Intent intent = new Intent(owner.activity, BaseActivity.class);
        intent.putExtra("activity_proxy", "PayMain");
        owner.activity.startActivity(intent);

        // The current activity finishes after the next one starts, so the pay flow replaces this
        // screen instead of stacking on it.
        owner.activity.finish();
    }

    @Override
    public void onFailure(JSONObject response, String ret_code, String ret_msg) {
        // An unsupported-card code stores the server's whole response as the result and returns
        // before the base handling.
        if (!PayUtils2.isNullOrEmpty(ret_code) && ResponseCode.NOT_SUPPORT_BANKCARD.code.equals(ret_code)) {
            payInfo.setPayResult(new PayResult(response.toString()));
            return;
        }
        if (owner.payRequest.pay_product.equals("2")) {
            payInfo.setPayResult(new PayResult("{'ret_code':'1008','ret_msg':'银行卡号无效'}"));
        }
        super.onFailure(response, ret_code, ret_msg);
    }

}
