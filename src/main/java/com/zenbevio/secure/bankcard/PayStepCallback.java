/*
 * Second step of the pay flow, started by TokenPayCallback, with the same shape as
 * TokenSignCallback. A successful apply opens the SMS dialog with the card from the init result,
 * and a failure stores the response. It reaches the page through payStep.tokenPage.
 */
package com.zenbevio.secure.bankcard;

import android.content.Context;

import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.model.TokenSignInitDomain;

import org.json.JSONObject;

class PayStepCallback extends com.zenbevio.secure.task.token.TokenPayApplyTask {

    /**
     * Link back to the first step, used only to reach the page.
     */
    final TokenPayCallback payStep;
    final TokenSignInitDomain signDomain;

    PayStepCallback(TokenPayCallback step, Context context, PayRequest payRequest, TokenSignInitDomain signInitDomain) {
        super(context, payRequest);
        this.payStep = step;
        this.signDomain = signInitDomain;
    }

    /**
     * The PayResult argument is ignored; the dialog is built from the saved init domain.
     */
    @Override
    public void onResult(PayResult payResult) {
        // 发送短信校验
        payStep.tokenPage.showSmsDialog(signDomain);
    }

    @Override
    public void onFailure(JSONObject response, String retCode, String retMsg) {
        //设置响应结果，由外层处理
        payStep.tokenPage.saveResult(response);
    }
}
