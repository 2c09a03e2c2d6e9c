// Stand-in for the Umeng analytics SDK, which no registry serves: records the events it is given, sends nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MobclickAgent {

    private static final int MAX_EVENTS = 200;
    private static final List<String> events = new ArrayList<>();

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId, String label) {
        record(eventId + ":" + label);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        record(eventId + ":" + map);
    }

    /** The recorded events, oldest first, each "eventId:label" or "eventId:{key=value}". */
    public static List<String> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    private static void record(String event) {
        synchronized (events) {
            events.add(event);
            if (events.size() > MAX_EVENTS) {
                events.remove(0);
            }
        }
    }
}
