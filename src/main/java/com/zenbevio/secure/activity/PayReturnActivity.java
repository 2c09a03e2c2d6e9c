/*
 * Where the ABC and CCB bank apps return after a payment. The ABC app opens this activity by
 * name (the service hands it the class name) with its result as query text in the extra
 * EXTRA_ABC_RESULT; the CCB app opens the scheme of the CCBINFO meta-data with its result as
 * the address's query. The result is kept for the service's getPayResult and the activity
 * closes, which brings the payment page back.
 */
package com.zenbevio.secure.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class PayReturnActivity extends Activity {
    public static final String EXTRA_ABC_RESULT = "abc_result";

    /** Last ABC result, e.g. "STT=0000&..."; null when none came back. */
    public static String abcResult;
    /** Last CCB result, e.g. "SUCCESS=Y&..."; null when none came back. */
    public static String ccbResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri data = intent.getData();
        if (data != null) {
            ccbResult = data.getEncodedQuery();
        } else {
            abcResult = intent.getStringExtra(EXTRA_ABC_RESULT);
        }
        finish();
    }
}
