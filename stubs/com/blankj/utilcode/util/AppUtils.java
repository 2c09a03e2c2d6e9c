// Stand-in for com.blankj:utilcode (served only on androidx): AppUtils reads the app's package data and foreground state.
package com.blankj.utilcode.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class AppUtils {

    private AppUtils() {
    }

    public static String getAppPackageName() {
        return Utils.getApp().getPackageName();
    }

    public static String getAppName() {
        PackageManager pm = Utils.getApp().getPackageManager();
        return Utils.getApp().getApplicationInfo().loadLabel(pm).toString();
    }

    /** The manifest's versionName, "" when the package cannot be read. */
    public static String getAppVersionName() {
        try {
            PackageInfo pi = Utils.getApp().getPackageManager().getPackageInfo(getAppPackageName(), 0);
            return pi == null ? null : pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** True while one of the app's activities is started. */
    public static boolean isAppForeground() {
        Utils.getApp();
        return Utils.startedCount > 0;
    }
}
