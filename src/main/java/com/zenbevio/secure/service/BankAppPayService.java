/*
 * A payment through a bank's mobile app (or its web page when the app is missing), as the
 * hosting page sees it: start it, get told of a result, poll the result when the page resumes
 * (null while there is none yet) and release it when the page goes.
 */
package com.zenbevio.secure.service;

import com.zenbevio.secure.model.PayResult;

public interface BankAppPayService {

    void setPayResultListener(PayResultListener listener);

    void start();

    PayResult getPayResult();

    void release();
}
