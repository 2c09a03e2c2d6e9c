// Stand-in for the NetEase NIM SDK, which no registry serves: what the SDK knows about its run. The
// stand-in SDK is never started or logged in: its context is the application the uikit's
// AppContext holds, the app key is the manifest meta-data "com.netease.nim.appKey" (none: null),
// there is no account, and the session is one id for this process.
package com.netease.nimlib;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.netease.nim.uikit.util.AppContext;

import java.util.UUID;

public final class NimContext {

    private static final String SESSION_ID = UUID.randomUUID().toString();

    public static Context getContext() {
        return AppContext.getContext();
    }

    public static String getAppKey() {
        Context context = getContext();
        if (context == null) {
            return null;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("com.netease.nim.appKey");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAccount() {
        return null;
    }

    public static String getSessionId() {
        return SESSION_ID;
    }
}
