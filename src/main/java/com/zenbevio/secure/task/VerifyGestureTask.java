/*
 * Checks a drawn gesture pattern with the server. The call's single string argument is the pattern
 * string; it goes out with the user fields of the PayInfo as the verify-gesture transaction. A
 * successful reply goes to onSuccess; failures use PayTask's handling.
 */
package com.zenbevio.secure.task;

import android.content.Context;

import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.network.PayRequestSender;
import com.zenbevio.secure.payflow.PayConfig;
import com.zenbevio.secure.payflow.PayTask;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class VerifyGestureTask extends PayTask {

    public VerifyGestureTask(Context context, PayInfo payInfo, String message) {
        super(context, payInfo, message);
    }

    @Override
    protected Object runInBackground(Object[] params) {
        return buildRequest((String[]) params);
    }

    protected JSONObject buildRequest(String... params) {
        if (payInfo == null) {
            return null;
        }
        PayRequest payRequest = payInfo.getPayRequest();
        BasicInfo basicInfo = payInfo.getBasicInfo();
        if (payRequest == null || basicInfo == null) {
            return null;
        }
        JSONObject jsonRequest = PayRequestSender.buildDeviceParams(context, payRequest);
        if (jsonRequest == null) {
            return null;
        }
        try {
            jsonRequest.put("user_id", payRequest.user_id);
            jsonRequest.put("oid_userno", basicInfo.oid_userno);
            jsonRequest.put("user_login", basicInfo.user_login);
            jsonRequest.put("token", basicInfo.token);
            jsonRequest.put("gesture_passwd", params[0]);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return PayRequestSender.sendRequest(context, jsonRequest, payRequest, PayConfig.TRANS_VERIFY_GESTURE);
    }

    @Override
    public void onResponse(JSONObject response) {
        onSuccess(response);
    }

    public abstract void onSuccess(JSONObject response);
}
