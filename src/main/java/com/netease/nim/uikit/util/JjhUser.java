/*
 * Supplies user fields as fixed values: every getter returns an empty string except
 * getCrmAgent(UI), which returns "1", and isGuest always returns false.
 */
package com.netease.nim.uikit.util;

import android.content.Context;

import com.netease.nim.uikit.common.activity.UI;

public class JjhUser {

    public static String getCrmAgent() {
        return "";
    }

    public static CharSequence getPhone() {
        return "";
    }

    public static CharSequence getPhoto() {
            return "";
    }

    public static String getCrmAgent(UI context) {
        return "1";
    }

    public static String getPassPortId() {
        return "";
    }

    public static boolean isGuest(Context context) {
        return false;
    }
}
