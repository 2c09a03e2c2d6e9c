// Stand-in for the ABC bank-app caller SDK, which no registry serves. The real caller checks for
// the bank app and launches it with the pay token; the stand-in never pays: it reports the bank
// app as not available, so the caller loads the bank's web page instead, and startBankABC
// launches nothing.
package com.example.caller;

import android.content.Context;
import android.util.Log;

public class BankABCCaller {
    private static final String TAG = "BankABCCaller";

    /** Whether the bank app can take a payment: never in the stand-in. */
    public static boolean isBankABCAvaiable(Context context) {
        return false;
    }

    /**
     * Would open the bank app on the pay token; the app would return to className in
     * packageName. The stand-in has no bank app and opens nothing.
     */
    public static void startBankABC(Context context, String packageName, String className, String method, String token) {
        Log.d(TAG, "startBankABC: no bank app installed, " + method + " not started");
    }
}
