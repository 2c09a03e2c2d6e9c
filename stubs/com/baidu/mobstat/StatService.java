// Stand-in for Baidu mobstat, which no registry serves: takes events, page times and tracked web views, keeps and sends nothing.
package com.baidu.mobstat;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class StatService {

    private StatService() {
    }

    public static void start(Context context) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }

    public static void trackWebView(Context context, WebView webView, WebChromeClient client) {
    }
}
