// Stand-in for Baidu mobstat, which no registry serves: records events, page times and tracked web views, sends nothing.
package com.baidu.mobstat;

import android.content.Context;
import android.os.SystemClock;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StatService {

    private static final int MAX_RECORDS = 200;
    private static final List<String> records = new ArrayList<>();
    private static final Map<String, Long> pageStarts = new HashMap<>();

    private StatService() {
    }

    public static void start(Context context) {
        record("start");
    }

    public static void onEvent(Context context, String eventId, String label) {
        record("event:" + eventId + ":" + label);
    }

    public static void onPageStart(Context context, String pageName) {
        synchronized (records) {
            pageStarts.put(pageName, SystemClock.elapsedRealtime());
        }
    }

    /** Pairs the end with the page's start by name and records the time spent; an end without a start is dropped. */
    public static void onPageEnd(Context context, String pageName) {
        Long start;
        synchronized (records) {
            start = pageStarts.remove(pageName);
        }
        if (start != null) {
            record("page:" + pageName + ":" + (SystemClock.elapsedRealtime() - start));
        }
    }

    public static void trackWebView(Context context, WebView webView, WebChromeClient client) {
        record("webview:" + webView.getUrl());
    }

    /** The records, oldest first: "start", "event:id:label", "page:name:millis", "webview:url". */
    public static List<String> getRecords() {
        synchronized (records) {
            return new ArrayList<>(records);
        }
    }

    private static void record(String entry) {
        synchronized (records) {
            records.add(entry);
            if (records.size() > MAX_RECORDS) {
                records.remove(0);
            }
        }
    }
}
