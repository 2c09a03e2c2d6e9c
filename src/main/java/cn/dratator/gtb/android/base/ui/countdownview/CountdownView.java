/*
 * A centred TextView that counts down to zero. start and stop manage a single CountDownTimer that
 * ticks every second, and each tick formats the remaining time into the text. Detaching from the
 * window cancels the timer.
 */
package cn.dratator.gtb.android.base.ui.countdownview;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Locale;

/**
 * 倒计时：显示剩余的 时:分:秒，每秒更新，到 0 停止
 */
public class CountdownView extends TextView {
    private CountDownTimer timer;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * 开始倒计时 millis 毫秒；再次调用会重新开始
     */
    public void start(long millis) {
        stop();
        // The starting time is shown immediately; a zero or negative duration shows 00:00:00 and
        // starts no timer.
        showTime(millis);
        if (millis <= 0) {
            return;
        }
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // The last tick can fall short of zero, so the end value is shown explicitly.
                showTime(0);
            }
        };
        timer.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void showTime(long millis) {
        // Negative values clamp to 0 and milliseconds truncate: 3725000 ms is 3725 s, shown as
        // 01:02:05; hours do not wrap, so 90000 s shows 25:00:00.
        long seconds = Math.max(0, millis) / 1000;
        setText(String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}
