/*
 * Token-sign init step. It takes a TokenPayRequest, shows the generic request prompt, and maps
 * each result onto a new TokenSignInitDomain for onInitSuccess.
 */
package com.zenbevio.secure.task.token;

import android.content.Context;

import com.zenbevio.secure.config.res;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.model.RequestBeans.TokenPayRequest;
import com.zenbevio.secure.model.TokenSignInitDomain;
import com.zenbevio.secure.payflow.PayConfig;
import com.zenbevio.secure.signing.JsonMapper;
import com.zenbevio.secure.signing.Logger;

/**
 * init接口
 */
public abstract class TokenSignInitTask extends TokenTask {
    private String tag = TokenSignInitTask.class.toString();

    public TokenSignInitTask(Context context, TokenPayRequest payRequest) {
        super(context, payRequest, com.zenbevio.secure.config.res.StringIds.REQUEST_PROMPT);
        setTransType(PayConfig.TRANS_TOKEN_SIGN_INIT);
    }

    @Override
    public void onResult(PayResult result) {

            Logger.debug(tag, "onSuccess: ");
            TokenSignInitDomain initDomain = new TokenSignInitDomain();
            // The JSON mapped here is the sign_notify object when the response has one, otherwise
            // pay_notify or the full response, and each result gets a fresh domain object.
            JsonMapper.fromJson(result.toJsonObj(), initDomain);
            onInitSuccess(initDomain);
    }

    public abstract void onInitSuccess(TokenSignInitDomain initDomain);


}
