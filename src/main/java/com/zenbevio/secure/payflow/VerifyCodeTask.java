/*
 * Submits the verification code for a phone-number change, together with the agreement number, as
 * a separate transaction. buildRequest returns null without sending when payInfo, its pay request
 * or its basic info is missing. Successful responses are ignored.
 */
package com.zenbevio.secure.payflow;

import android.content.Context;

import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.network.PayRequestSender;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyCodeTask extends PayTask {

    public VerifyCodeTask(Context context, PayInfo payInfo) {
        super(context);
        this.payInfo = payInfo;
    }

    @Override
    protected Object runInBackground(Object[] params) {
        return buildRequest((String[]) params);
    }

    @Override
    public void onResponse(JSONObject response) {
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
        // params[0] is the agreement number and params[1] the code, the reverse of the order in
        // which they are written below; fewer than two strings throws
        // ArrayIndexOutOfBoundsException.
        String no_agree = params[0];
        String verify_code = params[1];
        // -----------------------------------build json data
        JSONObject jsonRequest = PayRequestSender.buildDeviceParams(context, payRequest);
        if (jsonRequest == null) {
            return null;
        }
        try {
            jsonRequest.put("oid_userno", basicinfo.oid_userno);
            jsonRequest.put("token", basicinfo.token);
            jsonRequest.put("verify_code", verify_code);
            jsonRequest.put("no_agree", no_agree);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return PayRequestSender.sendRequest(context, jsonRequest, payRequest, PayConfig.TRANS_VERIFYCODE_MODIY_PHONE_NUM);
    }
}
