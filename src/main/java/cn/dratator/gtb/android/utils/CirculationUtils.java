/*
 * Repeats registered tasks every three seconds through a lazily created singleton. excuse runs a
 * task at once, records it, and schedules the next run on MyApplication.handler using the task
 * itself as the message token. stop removes the task and cancels any pending post with that token.
 */
package cn.dratator.gtb.android.utils;

import cn.dratator.gtb.android.MyApplication;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.Set;

public class CirculationUtils {

    private CirculationUtils() {
    }

    /**
     * Membership decides whether another run is scheduled. It relies on each Runnable's equals and
     * hashCode, so the same instance must be passed to stop.
     */
    private Set<Runnable> runnables = new HashSet<>();


    public static CirculationUtils getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        static CirculationUtils instance = new CirculationUtils();
    }

    /**
     * Calling this twice with the same runnable starts a second repeating chain, because the set
     * ignores the duplicate but circulation still posts. Both chains share a token, so one stop
     * cancels both.
     */
    public void excuse(Runnable runnable) {
        runnable.run();
        runnables.add(runnable);
        circulation(runnable);
    }

    /**
     * Removing the task also cancels its repetitions that are already posted.
     */
    public void stop(Runnable runnable) {
        runnables.remove(runnable);
        MyApplication.handler.removeCallbacksAndMessages(runnable);
    }

    private void circulation(final Runnable runnable) {
        // This check covers a task that calls stop on itself while it runs. No post is pending
        // then, so skipping the repost here is what ends the loop.
        if (runnables.contains(runnable)) {
            MyApplication.handler.postAtTime(new Runnable() {
                @Override
                public void run() {
                    runnable.run();
                    circulation(runnable);
                }
            }, runnable, SystemClock.uptimeMillis() + 3000);
        }
    }
}
