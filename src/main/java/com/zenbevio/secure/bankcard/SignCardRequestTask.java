/*
 * Handles the reply to a card signing request sent by SignCardFragment. A reply becomes a
 * PayResult only when the task was built with a non-empty captcha as signParam, so the first send,
 * with an empty one, stores nothing. Help replies pass their binary_help string to showHelpHint,
 * and failures use CardAuthTask's handling.
 */
package com.zenbevio.secure.bankcard;

import android.content.Context;

import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.payflow.CardAuthTask;

import org.json.JSONException;
import org.json.JSONObject;

class SignCardRequestTask extends CardAuthTask {
    final SignCardFragment owner;
    final String signParam;

    SignCardRequestTask(SignCardFragment owner, Context context, PayInfo payInfo, String activity_proxy, String signParam) {
        super(context, payInfo, activity_proxy);
        this.owner = owner;
        this.signParam = signParam;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (signParam.length() > 0) {
            // Builds a reduced result: partner_sign_type and partner_sign are renamed sign_type
            // and sign, missing keys become empty strings, and repayment_no is added only when
            // present. On a JSONException the trace is printed and the fields already put are
            // still wrapped.
            JSONObject json = new JSONObject();
            try {
                json.put("ret_code", response.optString("ret_code", ""));
                json.put("ret_msg", response.optString("ret_msg", ""));
                json.put("sign_type", response.optString("partner_sign_type", ""));
                json.put("sign", response.optString("partner_sign", ""));
                json.put("oid_partner", response.optString("oid_partner", ""));
                json.put("user_id", response.optString("user_id", ""));
                json.put("result_sign", response.optString("result_sign", ""));
                if (response.has("repayment_no"))
                    json.put("repayment_no", response.optString("repayment_no", ""));
                json.put("no_agree", response.optString("no_agree", ""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            final PayResult payResult = new PayResult(json.toString());
            signPayInfo.setPayResult(payResult);
        }
    }


    @Override
    public void onAuthRequired() {
    }

    @Override
    public void onFailure(JSONObject response, String retCode, String retMsg) {
        super.onFailure(response, retCode, retMsg);
    }

    @Override
    public void onHelp(JSONObject response) {
        owner.showHelpHint(response.optString("binary_help", ""));
    }
}
