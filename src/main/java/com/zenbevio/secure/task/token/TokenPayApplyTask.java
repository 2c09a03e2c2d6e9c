/*
 * A token step fixed to the token-pay apply transaction. It adds no fields of its own and leaves
 * result handling to subclasses.
 */
package com.zenbevio.secure.task.token;

import android.content.Context;

import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.payflow.PayConfig;

/**
 * 申请接口
 */
public  abstract class TokenPayApplyTask extends TokenTask {
    public TokenPayApplyTask(Context context, PayRequest payRequest) {
        super(context, payRequest);
        setTransType(PayConfig.TRANS_TOKEN_PAY_APPLY);
    }

}
