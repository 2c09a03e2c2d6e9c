/*
 * A token step fixed to the token-sign apply transaction, with no extra fields; subclasses supply
 * onResult.
 */
package com.zenbevio.secure.task.token;

import android.content.Context;

import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.payflow.PayConfig;

public abstract class TokenSignApplyTask extends TokenTask {

    public TokenSignApplyTask(Context context, PayRequest payRequest) {
        super(context, payRequest);
        setTransType(PayConfig.TRANS_TOKEN_SIGN_APPLY);
    }

}
