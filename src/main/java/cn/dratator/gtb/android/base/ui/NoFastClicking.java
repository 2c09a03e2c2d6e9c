package cn.dratator.gtb.android.base.ui;

import android.view.View;

/**
 * 避免重复点击的点击事件，触发正常的点击事件之后的500ms之内是不能重复触发点击事件的
 */
public abstract class NoFastClicking implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * Each instance keeps its own time, so separate listeners throttle separately.
     */
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // The test is strictly greater, so a click exactly 500 ms after the last accepted one is
        // dropped. The first click always passes because the time starts at 0.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoFastClick(v);
        }
    }

    public abstract void onNoFastClick(View v);
}
