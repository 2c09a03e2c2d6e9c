/*
 * Reads and writes typed values in a private SharedPreferences file named "SimpleCache", using the
 * context given at construction. Every call looks the file up again and stores it in the
 * sharedPreferences field before using it, so no call depends on another having run first.
 */
package com.netease.nim.uikit.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SimpleCache {
    private final String SimpleCache = "SimpleCache";
    Context context;
    SharedPreferences sharedPreferences;
    public SimpleCache(Context context) {
        this.context = context;
    }

    public void setData(String key, String value) {
        // Each setter writes through apply(), so the value is readable at once from this process
        // while the disk write finishes in the background. A key must be read back with the getter
        // of the type it was stored as, since SharedPreferences throws ClassCastException on a
        // mismatch.
        sharedPreferences = context.getSharedPreferences(SimpleCache, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }
    public void setData(String key, int value) {
        sharedPreferences = context.getSharedPreferences(SimpleCache, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void setData(String key, long value) {
        sharedPreferences = context.getSharedPreferences(SimpleCache, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public void setData(String key, boolean value) {
        sharedPreferences = context.getSharedPreferences(SimpleCache, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public String getData(String key) {
        sharedPreferences = context.getSharedPreferences(SimpleCache, Context.MODE_PRIVATE);
        // The one-argument getters use fixed defaults that differ by type: an empty string here, 1
        // for ints, 0 for longs and true for booleans.
        return sharedPreferences.getString(key, "");
    }

    public String getData(String key, String defaultValue) {
        sharedPreferences = context.getSharedPreferences(SimpleCache, Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, defaultValue);
    }

    public int getIntData(String key) {
        sharedPreferences = context.getSharedPreferences(SimpleCache, Context.MODE_PRIVATE);
        // A missing int key reads as 1, not 0, so a stored 1 cannot be told apart from no value.
        return sharedPreferences.getInt(key, 1);
    }

    public int getIntData(String key, int defaultValue) {
        sharedPreferences = context.getSharedPreferences(SimpleCache, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, defaultValue);
    }

    public long getLongData(String key) {
        sharedPreferences = context.getSharedPreferences(SimpleCache, Context.MODE_PRIVATE);
        return sharedPreferences.getLong(key, 0);
    }

    public long getLongData(String key, long defaultValue) {
        sharedPreferences = context.getSharedPreferences(SimpleCache, Context.MODE_PRIVATE);
        return sharedPreferences.getLong(key, defaultValue);
    }

    public boolean getBooleanData(String key) {
        sharedPreferences = context.getSharedPreferences(SimpleCache, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, true);
    }

    public boolean getBooleanData(String key,boolean defaultValue) {
        sharedPreferences = context.getSharedPreferences(SimpleCache, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, defaultValue);
    }
}
