// Stand-in for the NetEase NIM SDK, which no registry serves: a report to send, its address and its
// parameters as a form body (parameters without a value are left out).
package com.netease.nimlib.net.http.request;

import android.net.Uri;

import java.util.Map;

public final class ReportRequests {

    private final String url;
    private final String body;

    private ReportRequests(String url, String body) {
        this.url = url;
        this.body = body;
    }

    public static ReportRequests create(String url, Map<String, String> params) {
        Uri.Builder form = new Uri.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() != null) {
                form.appendQueryParameter(param.getKey(), param.getValue());
            }
        }
        String body = form.build().getEncodedQuery();
        return new ReportRequests(url, body == null ? "" : body);
    }

    public String getUrl() {
        return url;
    }

    public String getBody() {
        return body;
    }
}
