/*
 * Base for the token sign and pay steps. It starts from the basic request for the PayRequest and
 * lets subclasses add fields in two passes, first from the order and then from the call's string
 * arguments. It then sends the request with the transaction type the subclass set. Each response
 * becomes a PayResult passed to onResult.
 */
package com.zenbevio.secure.task.token;

import android.content.Context;

import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.network.PayRequestSender;
import com.zenbevio.secure.payflow.PayConfig;
import com.zenbevio.secure.payflow.ProgressTask;

import org.json.JSONObject;

public abstract class TokenTask extends ProgressTask {

    protected PayRequest payRequest;
    private String tag = TokenTask.class.toString();

    public TokenTask(Context context, PayRequest payRequest) {
        super(context);
        this.payRequest = payRequest;
    }

    public TokenTask(Context context, PayRequest payRequest, String defaultMessageId) {
        super(context, defaultMessageId);
        this.payRequest = payRequest;
    }

    @Override
    protected Object runInBackground(Object[] params) {
        return buildRequest((String[]) params);
    }

    /**
     * setTransType must be called before the task runs, as every subclass constructor does;
     * otherwise the request goes out with a null type.
     */
    protected JSONObject buildRequest(String... params) {
        JSONObject jsonRequest = PayRequestSender.buildBasicRequest(context, payRequest);

        mergeJson(jsonRequest, payRequest.mPayOrder);
        // Runs after the order pass, so a key written in both passes keeps the value taken from
        // the call's arguments.
        addExtraParams(jsonRequest,params);

        return PayRequestSender.sendRequest(context, jsonRequest, payRequest, transType);
    }

    private PayConfig transType;

    protected void addExtraParams(JSONObject json,String... params) {

    }

    public void setTransType(PayConfig transType) {
        this.transType = transType;
    }

    @Override
    public void onResponse(JSONObject response) {
        PayResult result;
        // sign_notify is preferred over pay_notify; if neither is an object, the entire response
        // becomes the result.
        JSONObject notify = response.optJSONObject("sign_notify");
        if (notify == null) {
            notify = response.optJSONObject("pay_notify");
        }
        if (notify != null) {
            result = new PayResult(notify.toString());
            onResult(result);
        } else {
            onResult(new PayResult(response.toString()));
        }
    }

    public abstract void onResult(PayResult result);

}
