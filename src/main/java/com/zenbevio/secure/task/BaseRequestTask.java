/*
 * A user request: the call's string arguments go out under the task's keys, with the user fields
 * of the PayInfo, as the task's transaction. Built as it is, it unbinds a bound card: the
 * arguments are the card's agreement number and its debit flag ("1" for a debit card, "0"
 * otherwise). buildRequest returns null without sending when payInfo, its pay request or its basic
 * info is missing. Subclasses act on the successful reply in onResponse; failures use PayTask's
 * handling.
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

public abstract class BaseRequestTask extends PayTask {

    private final PayConfig transaction;
    private final String[] keys;

    public BaseRequestTask(Context context, PayInfo payInfo, String message) {
        this(context, payInfo, message, PayConfig.TRANS_UNBIND_CARD, "no_agree", "flag_debit");
    }

    protected BaseRequestTask(Context context, PayInfo payInfo, String message, PayConfig transaction, String... keys) {
        super(context, payInfo, message);
        this.transaction = transaction;
        this.keys = keys;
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
            for (int i = 0; i < keys.length; i++) {
                jsonRequest.put(keys[i], params[i]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return PayRequestSender.sendRequest(context, jsonRequest, payRequest, transaction);
    }
}
