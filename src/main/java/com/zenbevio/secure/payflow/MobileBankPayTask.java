/*
 * Builds and sends a mobile-bank payment request from the payment info held for the hosting
 * activity, and stores a failed response as the pay result. The constructor finds the shared
 * payment info. runInBackground passes its string arguments to buildRequest. buildRequest checks
 * that info, starts from the device parameters, adds account and bank fields, and submits the
 * request through PayRequestSender as the mobile-bank pay transaction.
 */
package com.zenbevio.secure.payflow;

import android.content.Context;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.config.res;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.network.PayRequestSender;
import com.zenbevio.secure.signing.PayInfoHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileBankPayTask extends PayTask {

    public MobileBankPayTask(final Context context) {
        super(context, null, com.zenbevio.secure.config.res.StringIds.REQUEST_PROMPT);
        // The context must be a BaseActivity or the cast throws ClassCastException; payInfo may
        // come back null, and buildRequest then returns null without sending.
        payInfo = PayInfoHolder.get(((BaseActivity) context).payInfoKey);
    }

    @Override
    protected Object runInBackground(Object[] params) {
        return buildRequest((String[]) params);
    }

    @Override
    public void onResponse(JSONObject response) {
    }

    @Override
    public void onFailure(JSONObject response, String retCode, String retMsg) {
        // The whole failure body is saved as the PayResult, so later readers of payInfo see the
        // server's error response.
        payInfo.setPayResult(new PayResult(response.toString()));
    }

    protected JSONObject buildRequest(String... params) {
        // validate
        if (payInfo == null) {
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
        // Arguments are positional: bank code, application type, then app information; fewer than
        // three strings throws ArrayIndexOutOfBoundsException.
        String bankCode = params[0];
        String applicationType = params[1];
        String appInformation = params[2];
        // ---------------------------------------build json data
        JSONObject jsonRequest = PayRequestSender.buildDeviceParams(context, payRequest);
        if (jsonRequest == null) {
            return null;
        }
        try {
            jsonRequest.put("user_id", payRequest.user_id);
            jsonRequest.put("oid_userno", basicinfo.oid_userno);
            jsonRequest.put("user_login", basicinfo.user_login);
            jsonRequest.put("token", basicinfo.token);
            jsonRequest.put("return_url", payRequest.return_url);
            jsonRequest.put("bank_code", bankCode);
            jsonRequest.put("applicationType", applicationType);
            // App information is sent only when it is non-empty; null or "" leaves the key out
            // entirely.
            if (appInformation != null && appInformation.length() > 0) {
                jsonRequest.put("appInformation", appInformation);
            }
        } catch (JSONException e) {
            // A failed put is only printed, and whatever was already written is still sent.
            e.printStackTrace();
        }

        return PayRequestSender.sendRequest(context, jsonRequest, payRequest, PayConfig.TRANS_MOBILE_BANK_PAY);
    }
}
