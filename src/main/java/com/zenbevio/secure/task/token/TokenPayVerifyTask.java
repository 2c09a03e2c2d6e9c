/*
 * Token-pay verify step that adds the verification code from the first call argument.
 */
package com.zenbevio.secure.task.token;

import android.content.Context;

import com.zenbevio.secure.config.res;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.payflow.PayConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * verify接口
 */
public abstract class TokenPayVerifyTask extends TokenTask {
    public TokenPayVerifyTask(Context context, PayRequest payRequest) {
        super(context, payRequest, com.zenbevio.secure.config.res.StringIds.TOKEN_PAY_VERIFY_PROMPT);
        setTransType(PayConfig.TRANS_TOKEN_PAY_VERIFY);
    }

    @Override
    protected void addExtraParams(JSONObject json,String... params) {
        super.addExtraParams(json,params);
        try {
            // This runs in both passes; in the second pass params[0] is the call's first argument,
            // which overwrites the order pass, and a call with no arguments throws
            // ArrayIndexOutOfBoundsException.
            json.put("verify_code", params[0]);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
