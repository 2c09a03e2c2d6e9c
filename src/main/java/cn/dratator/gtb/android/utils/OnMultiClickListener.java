/*
 * Click listener that passes at most one click per second to onMultiClick. Each listener instance
 * keeps its own last-click time.
 */
package cn.dratator.gtb.android.utils;

import android.view.View;

/**
 * 防止连续点击的点击事件：上次接受的点击之后 1000ms 之内的点击被丢弃
 */
public abstract class OnMultiClickListener implements View.OnClickListener {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            // Only accepted clicks restart the window, so steady tapping still gets through once a
            // second.
            lastClickTime = currentTime;
            onMultiClick(v);
        }
    }
}
