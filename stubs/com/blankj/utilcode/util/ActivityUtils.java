// Stand-in for com.blankj:utilcode (served only on androidx): ActivityUtils starts activities from the top activity or the app.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts activities from the top tracked activity, or else from the app with
 * FLAG_ACTIVITY_NEW_TASK added, and finishes tracked activities from the list's end using a copy
 * of the list.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void startActivity(Class<? extends Activity> clz) {
        startActivity(null, clz);
    }

    public static void startActivity(Bundle extras, Class<? extends Activity> clz) {
        Context context = getTopActivityOrApp();
        Intent intent = new Intent(context, clz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        start(context, intent);
    }

    public static void startActivity(Intent intent) {
        start(getTopActivityOrApp(), intent);
    }

    public static void finishAllActivities() {
        List<Activity> activities;
        synchronized (Utils.ACTIVITIES) {
            activities = new ArrayList<>(Utils.ACTIVITIES);
        }
        for (int i = activities.size() - 1; i >= 0; i--) {
            activities.get(i).finish();
        }
    }

    private static Context getTopActivityOrApp() {
        Activity top = Utils.getTopActivity();
        return top != null ? top : Utils.getApp();
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
