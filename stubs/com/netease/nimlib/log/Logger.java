// Stand-in for the NetEase NIM SDK, which no registry serves: the SDK's log, written to logcat.
package com.netease.nimlib.log;

import android.util.Log;

public final class Logger {

    private static final String TAG = "NIM";

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }
}
