/*
 * Sends a card authentication and signing request with these fields: verification code, bound
 * mobile, validity date, CVV2, user number and the sign-card token, plus the card's own details
 * when a BankItem is given. On failure, a return code ending in 888888 goes to onAuthRequired and
 * nothing else runs. Other failures may first call onHelp, then always reach the superclass
 * handling. Successful responses are ignored here.
 */
package com.zenbevio.secure.payflow;

import android.content.Context;

import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.SignCardMode;
import com.zenbevio.secure.network.PayRequestSender;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CardAuthTask extends ProgressTask {
    protected PayInfo signPayInfo = null;
    private PayRequest payRequest;
    private BankItem bankItem;
    /**
     * Holds the context that is used both to build the device parameters and to send the request.
     */
    private Context context2;

    public CardAuthTask(Context context, PayInfo payInfo, String prompt) {
        super(context, prompt);
        context2 = context;
        this.signPayInfo = payInfo;
        // payInfo must be non-null because getPayRequest is called on it at once; the pay request
        // used for sending is fixed here at construction.
        payRequest = payInfo.getPayRequest();
    }

    public CardAuthTask(Context context, PayInfo payInfo, String prompt, BankItem bankItem) {
        super(context, prompt);
        context2 = context;
        this.signPayInfo = payInfo;
        payRequest = payInfo.getPayRequest();
        // With a null bankItem the field stays null, and buildRequest then leaves out all card
        // fields.
        if (bankItem != null) {
            this.bankItem = bankItem;
        }
    }

    @Override
    protected Object runInBackground(Object[] params) {
        return buildRequest((String[]) params);
    }

    /**
     * Called when the return code ends with "888888".
     */
    public abstract void onAuthRequired();

    @Override
    public void onResponse(JSONObject response) {
    }

    @Override
    public void onFailure(JSONObject response, String retCode, String retMsg) {
        // retCode must be non-null or endsWith throws NullPointerException.
        if (retCode.endsWith("888888")) {
            onAuthRequired();
        } else {
            // onHelp runs when binary_help contains a "1" anywhere; "0010" triggers it, while
            // "000" or a missing key does not.
            String binary = response.optString("binary_help", "");
            if (binary.indexOf("1") >= 0) {
                onHelp(response);
            }
            super.onFailure(response, retCode, retMsg);
        }
    }

    protected JSONObject buildRequest(String... params) {
        // Five positional arguments: verify code, bound mobile, validity date, CVV2, user number;
        // fewer throws ArrayIndexOutOfBoundsException.
        String verify_code = params[0];
        String bind_mobo = params[1];
        String validate = params[2];
        String cvv2 = params[3];
        String oidUserno = params[4];
        // -----------------------------------build json data
        SignCardMode signCardmode = signPayInfo.getmSignCardMode();
        JSONObject jsonRequest = PayRequestSender.buildDeviceParams(context2, payRequest);
        try {
            jsonRequest.put("oid_userno", oidUserno);
            jsonRequest.put("verify_code", verify_code);
            jsonRequest.put("bind_mob", bind_mobo);
            jsonRequest.put("validate", validate);
            jsonRequest.put("cvv2", cvv2);
            jsonRequest.put("token", signCardmode.token);

            if (null != bankItem) {
                jsonRequest.put("card_no", bankItem.card_no);
                jsonRequest.put("cardtype", bankItem.cardtype);
                jsonRequest.put("id_type", bankItem.id_type);
                jsonRequest.put("id_no", bankItem.id_no);
                jsonRequest.put("acct_name", bankItem.acct_name);
                jsonRequest.put("bankcode", bankItem.bankcode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return PayRequestSender.sendRequest(context2, jsonRequest, payRequest, PayConfig.TRANS_CARDAUTHSIGN);
    }

    /**
     * Empty by default; subclasses override it to act on the help flag in a failed response.
     */
    public void onHelp(JSONObject response) {
    }

}
