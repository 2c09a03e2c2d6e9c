// Stand-in for com.blankj:utilcode (served only on androidx, without setStatusBarColor(Activity,int,int)): BarUtils colours the status bar.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public final class BarUtils {

    private static final int DEFAULT_ALPHA = 112;
    private static final int KEY_OFFSET = -123;

    private BarUtils() {
    }

    public static void setStatusBarColor(Activity activity, int color) {
        setStatusBarColor(activity, color, DEFAULT_ALPHA);
    }

    /**
     * Lays the content out under the status bar and colours the bar with color darkened by alpha
     * (0..255, 0 keeps the colour); addMarginTopEqualStatusBarHeight moves the content below it.
     */
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(darken(color, alpha));
    }

    /** Adds the status bar height to the view's top margin once. */
    public static void addMarginTopEqualStatusBarHeight(View view) {
        Object done = view.getTag(KEY_OFFSET);
        if (done != null && (Boolean) done) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.setMargins(lp.leftMargin, lp.topMargin + getStatusBarHeight(), lp.rightMargin, lp.bottomMargin);
        view.setLayoutParams(lp);
        view.setTag(KEY_OFFSET, true);
    }

    private static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : res.getDimensionPixelSize(id);
    }

    private static int darken(int color, int alpha) {
        if (alpha == 0) {
            return color;
        }
        float a = 1 - alpha / 255f;
        return Color.rgb((int) (Color.red(color) * a + 0.5f), (int) (Color.green(color) * a + 0.5f),
                (int) (Color.blue(color) * a + 0.5f));
    }
}
