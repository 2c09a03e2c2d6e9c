/*
 * Page layout built in code for the SDK's web pages: the title bar above a WebView that takes the
 * rest of the screen. The WebView carries IdRes.webView (the same id as IdRes.ab), so the pages
 * find it with findViewById once this layout is their content.
 */
package com.zenbevio.secure.config;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.zenbevio.secure.config.res.IdRes;

public class WebPageLayout extends KeyboardBaseLayout {

    public WebPageLayout(Context context) {
        super(context, "#ffffff");

        WebView webView = new WebView(context);
        webView.setId(IdRes.webView);
        addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
    }
}
