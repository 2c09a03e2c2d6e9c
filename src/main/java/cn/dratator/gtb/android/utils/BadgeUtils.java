/*
 * setTargetView takes a target view and a count and performs no action.
 */
package cn.dratator.gtb.android.utils;

import android.view.View;

public class BadgeUtils {

    public static void setTargetView(View targetView, int count) {
    }
}
