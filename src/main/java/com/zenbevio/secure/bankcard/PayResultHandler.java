/*
 * Handles the server reply to a bankcard pay request run through CardAuthTask. On success it
 * copies a fixed set of result fields into a new JSON object and stores it as the PayInfo's
 * PayResult. On failure it routes by return code and help flags to the auth hook, to help icons,
 * or to an error dialog on the owning BankCardPage.
 */
package com.zenbevio.secure.bankcard;

import android.content.Context;

import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.payflow.CardAuthTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the bankcard pay response.
 * Stores the partner-signed result into PayInfo.
 */
class PayResultHandler extends CardAuthTask {

    /**
     * Page whose static helpers show the error dialog and help icons for this request.
     */
    final BankCardPage owner;
    /**
     * Fixed at construction; when it is empty, onResponse stores nothing.
     */
    final String partnerSignKey;

    PayResultHandler(BankCardPage owner, Context context, PayInfo payInfo, String apiUrl, BankItem item, String partnerSignKey) {
        super(context, payInfo, apiUrl, item);
        this.owner = owner;
        this.partnerSignKey = partnerSignKey;
    }

    @Override
    public void onAuthRequired() {
    }

    @Override
    public void onResponse(JSONObject response) {
        // A result is stored only when the key is non-empty, so with an empty key a successful
        // reply leaves the PayInfo result as it was.
        if (this.partnerSignKey.length() > 0) {
            JSONObject signed = new JSONObject();
            try {
                // Every field falls back to an empty string, so the stored JSON always carries all
                // eight keys; partner_sign_type and partner_sign are stored under sign_type and
                // sign.
                signed.put("ret_code", response.optString("ret_code", ""));
                signed.put("ret_msg", response.optString("ret_msg", ""));
                signed.put("sign_type", response.optString("partner_sign_type", ""));
                signed.put("sign", response.optString("partner_sign", ""));
                signed.put("oid_partner", response.optString("oid_partner", ""));
                signed.put("user_id", response.optString("user_id", ""));
                signed.put("result_sign", response.optString("result_sign", ""));
                signed.put("no_agree", response.optString("no_agree", ""));
            } catch (JSONException e) {
                // A put failure is only logged, and the partly filled object is still stored
                // below.
                e.printStackTrace();
            }
            this.signPayInfo.setPayResult(new PayResult(signed.toString()));
        }
    }

    @Override
    public void onFailure(JSONObject response, String retCode, String retMsg) {
        // A return code ending in 888888 is checked before the help flags, and onAuthRequired here
        // does nothing.
        if (retCode.endsWith("888888")) {
            onAuthRequired();
        } else if (response.optString("binary_help", "").indexOf("1") >= 0) {
            onHelp(response);
        } else {
            BankCardPage.showRetMsg(this.owner, response);
        }
    }

    @Override
    public void onHelp(JSONObject response) {
        BankCardPage.showHelpHints(this.owner, response.optString("binary_help", ""));
    }
}
