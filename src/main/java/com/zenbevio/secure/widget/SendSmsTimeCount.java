/*
 * Countdown that blocks re-sending an SMS code for a while. One shared instance exists per slot
 * id (getTimeCount), so a countdown started on one page is still seen by another page that asks
 * for the same slot. Ticks run on the main looper once a second and go to the single listener set
 * through setTimeTickListener.
 */
package com.zenbevio.secure.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

public class SendSmsTimeCount {

    /**
     * Length of one countdown in milliseconds.
     */
    private static final long COUNT_MILLIS = 60 * 1000L;

    private static final long TICK_MILLIS = 1000L;

    private static final SparseArray<SendSmsTimeCount> COUNTS = new SparseArray<SendSmsTimeCount>();

    /**
     * Told about every second left and about the end of the countdown.
     */
    public interface OnTimeTick {

        /**
         * @param secondsLeft whole seconds until the countdown ends, counted up
         */
        void onTick(int secondsLeft);

        /**
         * The countdown ran out or was ended by finish().
         */
        void onFinish();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };

    private OnTimeTick listener;

    private boolean finished = true;

    private long endTime;

    private SendSmsTimeCount() {
    }

    /**
     * Returns the shared countdown of the given slot, creating it (not running) on first use.
     */
    public static synchronized SendSmsTimeCount getTimeCount(int id) {
        SendSmsTimeCount count = COUNTS.get(id);
        if (count == null) {
            count = new SendSmsTimeCount();
            COUNTS.put(id, count);
        }
        return count;
    }

    /**
     * Replaces the listener; null drops it. A running countdown reports to the new listener from
     * its next tick on.
     */
    public void setTimeTickListener(OnTimeTick listener) {
        this.listener = listener;
    }

    /**
     * Starts the countdown again from the full length, also when it is already running.
     */
    public void start() {
        handler.removeCallbacks(tickRunnable);
        finished = false;
        endTime = SystemClock.elapsedRealtime() + COUNT_MILLIS;
        tick();
    }

    /**
     * Ends a running countdown at once and reports the end. Does nothing when none is running.
     */
    public void finish() {
        handler.removeCallbacks(tickRunnable);
        if (finished) {
            return;
        }
        finished = true;
        if (listener != null) {
            listener.onFinish();
        }
    }

    public boolean isFinish() {
        return finished;
    }

    private void tick() {
        long left = endTime - SystemClock.elapsedRealtime();
        if (left <= 0) {
            finish();
            return;
        }
        if (listener != null) {
            listener.onTick((int) ((left + TICK_MILLIS - 1) / TICK_MILLIS));
        }
        handler.postDelayed(tickRunnable, Math.min(TICK_MILLIS, left));
    }
}
