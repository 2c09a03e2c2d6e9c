// Stand-in for the ICBC pay SDK, which no registry serves: finds the bank app that can pay. The
// stand-in knows no bank app, so getPayPackageName answers null ("not installed") and the caller
// takes its WAP path.
package com.icbc.paysdk.services;

import android.content.Context;

public class ICBCLaunchAppServices {

    /** The package of the installed bank app that pays, or null when there is none. */
    public String getPayPackageName(Context context) {
        return null;
    }
}
