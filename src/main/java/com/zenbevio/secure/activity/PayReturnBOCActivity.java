/*
 * Where the BOC bank app returns after a payment: it opens the scheme of the BOCINFO meta-data,
 * bocmcht://payresult/mobile/jsonData=..., and the whole address is kept for the service's
 * getPayResult. The activity then closes, which brings the payment page back.
 */
package com.zenbevio.secure.activity;

import android.app.Activity;
import android.os.Bundle;

public class PayReturnBOCActivity extends Activity {
    /** The last return address; "" while none came back. */
    public static String returnUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String data = getIntent().getDataString();
        returnUrl = data == null ? "" : data;
        finish();
    }
}
