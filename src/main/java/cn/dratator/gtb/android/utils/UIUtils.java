/*
 * Shortcuts through the application object: a color from its getRColor, and delayed work on its
 * shared handler. postDelayed's result tells whether the runnable was queued.
 */
package cn.dratator.gtb.android.utils;

import cn.dratator.gtb.android.MyApplication;

/**
 * 取颜色、在主线程延时执行
 */
public class UIUtils {

    public static int getColor(int colorId) {
        return MyApplication.getContext().getRColor(colorId);
    }

    public static boolean postDelayed(Runnable runnable, long delayMillis) {
        return MyApplication.handler.postDelayed(runnable, delayMillis);
    }
}
