/*
 * Receives the result of a mobile-bank payment as soon as a BankAppPayService has one (for
 * example when a bank SDK answers through its callback).
 */
package com.zenbevio.secure.service;

import android.support.annotation.NonNull;

import com.zenbevio.secure.model.PayResult;

public interface PayResultListener {
    void onPayResult(@NonNull PayResult result);
}
