/*
 * Second step of the sign flow, started by TokenSignInitCallback. A successful apply opens the SMS
 * dialog with the card from the earlier init result, and a failure stores the response. It reaches
 * the page through signInitTask.tokenPage.
 */
package com.zenbevio.secure.bankcard;

import android.content.Context;

import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.model.TokenSignInitDomain;

import org.json.JSONObject;

class TokenSignCallback extends com.zenbevio.secure.task.token.TokenSignApplyTask {

    final TokenSignInitCallback signInitTask;
    /**
     * Init result kept from the first step; onResult uses it in place of the apply result.
     */
    final TokenSignInitDomain signDomain;

    TokenSignCallback(TokenSignInitCallback task, Context context, PayRequest payRequest, TokenSignInitDomain signInitDomain) {
        super(context, payRequest);
        signInitTask = task;
        signDomain = signInitDomain;
    }

    /**
     * The PayResult argument is not used; only the saved init domain reaches the dialog.
     */
    @Override
    public void onResult(PayResult payResult) {
        // 发送短信校验
        signInitTask.tokenPage.showSmsDialog(signDomain);
    }

    @Override
    public void onFailure(JSONObject response, String retCode, String retMsg) {
        //设置响应结果，由外层处理
        signInitTask.tokenPage.saveResult(response);
    }
}
