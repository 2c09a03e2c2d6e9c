/*
 * A static wrapper over one private SharedPreferences file. Each put writes a single key with
 * apply, and each get reads it back, returning the caller's default when the key is absent.
 */
package com.cmic.sso.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.dratator.gtb.android.MyApplication;

/**
 * The settings of the one-key login preview screens, kept in one preference file of the app.
 */
public class SpUtils {

    private static final String FILE_NAME = "cmic_sso_config";

    private static SharedPreferences sp() {
        // Looked up on every call, so MyApplication.getApplication() must already return the
        // running app.
        return MyApplication.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        // apply updates the in-memory values at once and writes the file in the background, so a
        // get right afterwards sees the new value.
        sp().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putBool(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBool(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static boolean getBool(String key) {
        // A key that was never stored reads as false.
        return getBool(key, false);
    }
}
