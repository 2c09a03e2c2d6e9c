// Stand-in for the ICBC pay SDK, which no registry serves: makes and releases the ICBCAPI the
// caller pays through.
package com.icbc.icbcfactory;

import android.content.Context;

import com.icbc.paysdk.ICBCAPI;

public class ICBCPAPIFactory {
    private ICBCAPI api;

    public ICBCAPI createICBCAPI(Context context) {
        if (api == null) {
            api = new ICBCAPI();
        }
        return api;
    }

    public void releaseICBCAPI(Context context) {
        api = null;
    }
}
