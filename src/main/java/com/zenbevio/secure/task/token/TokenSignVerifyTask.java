/*
 * Token-sign verify step. It uses the generic request prompt and adds the verification code from
 * the first call argument.
 */
package com.zenbevio.secure.task.token;

import android.content.Context;

import com.zenbevio.secure.config.res;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.payflow.PayConfig;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class TokenSignVerifyTask extends TokenTask {


    public TokenSignVerifyTask(Context context, PayRequest payRequest) {
        super(context, payRequest, com.zenbevio.secure.config.res.StringIds.REQUEST_PROMPT);
        setTransType(PayConfig.TRANS_TOKEN_SIGN_VERIFY);
    }

    @Override
    protected void addExtraParams(JSONObject json,String... params) {
        super.addExtraParams(json,params);
        try {
            // Called in both passes, so the call's first argument is the value that remains; with
            // no arguments params[0] throws ArrayIndexOutOfBoundsException.
            json.put("verify_code", params[0]);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
