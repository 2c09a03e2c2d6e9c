/*
 * Token-pay init step with its own progress prompt. It maps each result onto a new
 * TokenSignInitDomain and passes that to onInitSuccess.
 */
package com.zenbevio.secure.task.token;

import android.content.Context;

import com.zenbevio.secure.config.res;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.model.TokenSignInitDomain;
import com.zenbevio.secure.payflow.PayConfig;
import com.zenbevio.secure.signing.JsonMapper;
import com.zenbevio.secure.signing.Logger;

/**
 * init接口
 */
public abstract class TokenPayInitTask extends TokenTask {

    private String tag = TokenPayInitTask.class.toString();

    public TokenPayInitTask(Context context, PayRequest payRequest) {
        super(context, payRequest, com.zenbevio.secure.config.res.StringIds.TOKEN_PAY_INIT_PROMPT);
        setTransType(PayConfig.TRANS_TOKEN_PAY_INIT);
    }

    @Override
    public void onResult(PayResult result) {
        Logger.debug(tag, "onSuccess: ");
        TokenSignInitDomain initDomain = new TokenSignInitDomain();
        // The result is the sign_notify or pay_notify object when the response has one, otherwise
        // the whole response, so the domain is filled from that JSON.
        JsonMapper.fromJson(result.toJsonObj(), initDomain);
        onInitSuccess(initDomain);
    }

    public abstract void onInitSuccess(TokenSignInitDomain initDomain);

}
