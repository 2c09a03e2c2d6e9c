// Stand-in for the ICBC pay SDK, which no registry serves. The real sendReq launches the bank app,
// or the bank's WAP pay page when the app is missing. The stand-in never pays: no bank app is
// found (ICBCLaunchAppServices answers null) and it has no pay page, so it records a request error
// in PayResultHandler.c and launches nothing.
package com.icbc.paysdk;

import android.content.Context;
import android.util.Log;

import com.icbc.pay.PayResultHandler;
import com.icbc.paysdk.model.PayReq;
import com.icbc.paysdk.model.ReqErr;
import com.icbc.paysdk.services.ICBCLaunchAppServices;

public class ICBCAPI {
    /** Error code of a request that found no bank app. */
    static final String ERR_NO_APP = "NO_APP";

    private static final String TAG = "ICBCAPI";

    public void sendReq(Context context, PayReq payReq) {
        String packageName = new ICBCLaunchAppServices().getPayPackageName(context);
        if (packageName == null) {
            Log.d(TAG, "sendReq: no bank app installed, " + payReq.getInterfaceName() + " not sent");
            PayResultHandler.c = new ReqErr(ERR_NO_APP, "no bank app installed");
        }
    }
}
