/*
 * Changes the mobile number bound to a bank card and reports failures to subclasses through
 * onModified. The card is identified either by its agreement number or by its full account
 * details. buildRequest returns null without sending when payInfo, the card, the pay request or
 * the basic info is missing; otherwise it adds card and user fields to the device parameters and
 * sends them as the modify-phone transaction.
 */
package com.zenbevio.secure.payflow;

import android.content.Context;
import android.text.TextUtils;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.network.PayRequestSender;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ModifyPhoneTask extends PayTask {
    private BankCard bankCard;

    public ModifyPhoneTask(Context context, PayInfo payInfo, BankCard bankCard) {
        super(context);
        this.payInfo = payInfo;
        this.bankCard = bankCard;
    }

    @Override
    protected Object runInBackground(Object[] params) {
        return buildRequest((String[]) params);
    }

    @Override
    public void onFailure(JSONObject response, String retCode, String retMsg) {
        // Only the code and message reach the subclass; the failure body itself is dropped here.
        onModified(retCode, retMsg);
    }

    public abstract void onModified(String retCode, String retMsg);

    protected JSONObject buildRequest(String... params) {
        // validate
        if (payInfo == null) {
            return null;
        }
        if (bankCard == null) {
            return null;
        }
        PayRequest payRequest = payInfo.getPayRequest();
        BasicInfo basicinfo = payInfo.getBasicInfo();
        if (payRequest != null) {
            if (basicinfo == null) {
                return null;
            }
        } else {
            return null;
        }
        // ------------------------------------build json data
        JSONObject jsonRequest = PayRequestSender.buildDeviceParams(context, payRequest);
        if (jsonRequest == null) {
            return null;
        }
        // params[0] is the new phone number, sent as bind_mob; it is read only after every check
        // has passed, so an early null return never touches params.
        String newPhoneNo = params[0];
        try {
            // A card with a non-empty agreement number is sent as no_agree alone; otherwise the
            // account number, holder name, ID type and ID number are sent instead, never both
            // sets.
            if (!TextUtils.isEmpty(bankCard.agreementno)) {
                jsonRequest.put("no_agree", bankCard.agreementno);
            } else {
                jsonRequest.put("bank_acct", bankCard.cardno);
                jsonRequest.put("acct_name", bankCard.acctname);
                jsonRequest.put("id_type", bankCard.idtype);
                jsonRequest.put("id_no", bankCard.idCard);
            }
            jsonRequest.put("oid_userno", basicinfo.oid_userno);
            jsonRequest.put("token", basicinfo.token);
            jsonRequest.put("bind_mob", newPhoneNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return PayRequestSender.sendRequest(context, jsonRequest, payRequest, PayConfig.TRANS_MODIFY_PHONE_NUM);
    }
}
