/*
 * First step of the pay flow. On success it starts PayStepCallback with the init result. On
 * failure it runs the base handler and then stores the response on TokenSignPage.
 */
package com.zenbevio.secure.bankcard;

import android.content.Context;

import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.TokenSignInitDomain;

import org.json.JSONObject;

class TokenPayCallback extends com.zenbevio.secure.task.token.TokenPayInitTask {

    final TokenSignPage tokenPage;

    TokenPayCallback(TokenSignPage page, Context context, PayRequest request) {
        super(context, request);
        tokenPage = page;
    }

    @Override
    public void onInitSuccess(TokenSignInitDomain signInitDomain) {
        PayStepCallback payStep2 = new PayStepCallback(this, tokenPage.activity, tokenPage.tokenRequest, signInitDomain);
        payStep2.startTask(new String[0]);
    }

    @Override
    public void onFailure(JSONObject response, String retCode, String retMsg) {
        // Unlike the sign-flow init callback, the base failure handling runs first and the
        // response is stored afterwards.
        super.onFailure(response, retCode, retMsg);
        //设置响应结果，由外层处理
        tokenPage.saveResult(response);
    }
}
