/*
 * Runs the CcbNetPay call for CcbPayService off the calling thread and passes the service in as
 * its listener. Afterwards, launched is set only if the bank app is installed.
 */
package com.zenbevio.secure.service.bank;

import com.ccb.ccbnetpay.CcbNetPay;

class CcbPayStarter implements Runnable {
    private final CcbPayService service;
    private final String url;

    CcbPayStarter(CcbPayService service, String url) {
        this.service = service;
        this.url = url;
    }

    @Override
    public void run() {
        CcbNetPay ccbNetPay = new CcbNetPay(service.context, service, null);
        ccbNetPay.doStartAppOrH5(url);
        if (service.isInstalled()) {
            service.launched = true;
        }
    }
}
