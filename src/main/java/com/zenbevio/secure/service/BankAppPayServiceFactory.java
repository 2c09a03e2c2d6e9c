/*
 * Picks the mobile-bank payment service for a bank code (the 8-digit bank institution codes of
 * the payment request). A bank without a service, or whose bank SDK is missing from the app
 * (checkEnv), gets null, and the caller reports that this bank is not supported.
 */
package com.zenbevio.secure.service;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.service.bank.BankAbcPayService;
import com.zenbevio.secure.service.bank.BocPayService;
import com.zenbevio.secure.service.bank.CcbPayService;
import com.zenbevio.secure.service.bank.CmbPayService;
import com.zenbevio.secure.service.bank.IcbcPayService;

public final class BankAppPayServiceFactory {
    static final String BANK_ICBC = "01020000";
    static final String BANK_ABC = "01030000";
    static final String BANK_BOC = "01040000";
    static final String BANK_CCB = "01050000";
    static final String BANK_CMB = "03080000";

    private BankAppPayServiceFactory() {
    }

    /** The service for bankCode in activity (its PayInfo key is passed on), or null. */
    public static BankAppPayService create(BaseActivity activity, String bankCode) {
        String payActId = activity.payInfoKey;
        BasePayService service;
        if (BANK_ICBC.equals(bankCode)) {
            service = new IcbcPayService(activity, payActId);
        } else if (BANK_ABC.equals(bankCode)) {
            service = new BankAbcPayService(activity, payActId);
        } else if (BANK_BOC.equals(bankCode)) {
            service = new BocPayService(activity, payActId);
        } else if (BANK_CCB.equals(bankCode)) {
            service = new CcbPayService(activity, payActId);
        } else if (BANK_CMB.equals(bankCode)) {
            service = new CmbPayService(activity, payActId);
        } else {
            return null;
        }
        if (!service.checkEnv()) {
            service.release();
            return null;
        }
        return service;
    }
}
