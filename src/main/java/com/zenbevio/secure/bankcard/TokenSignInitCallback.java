/*
 * First step of the sign flow. On success it starts TokenSignCallback and hands it the init
 * result. On failure it gives the raw response to TokenSignPage.saveResult.
 */
package com.zenbevio.secure.bankcard;

import android.content.Context;

import com.zenbevio.secure.model.RequestBeans.TokenPayRequest;
import com.zenbevio.secure.model.TokenSignInitDomain;

import org.json.JSONObject;

class TokenSignInitCallback extends com.zenbevio.secure.task.token.TokenSignInitTask {

    /**
     * Also read by TokenSignCallback, which reaches the page through it.
     */
    final TokenSignPage tokenPage;

    TokenSignInitCallback(TokenSignPage page, Context context, TokenPayRequest request) {
        super(context, request);
        tokenPage = page;
    }

    @Override
    public void onInitSuccess(TokenSignInitDomain signInitDomain) {
        // The init result is carried forward because the SMS dialog later takes its card from it.
        TokenSignCallback callback = new TokenSignCallback(this, tokenPage.activity, tokenPage.tokenRequest, signInitDomain);
        callback.startTask(new String[0]);
    }

    @Override
    public void onFailure(JSONObject response, String retCode, String retMsg) {
        //设置响应结果，由外层处理
        tokenPage.saveResult(response);
    }
}
