/*
 * Switches status bar icons to dark by adding the light-status-bar flag to the window's current
 * system UI flags.
 */
package cn.dratator.gtb.android.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏
 */
public class StatusBarUtils {

    /**
     * 状态栏文字、图标显示为黑色（用于浅色状态栏），Android 6.0 起有效
     */
    public static void setStatusBarDark(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // The OR keeps every flag that is already set on the decor view.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
