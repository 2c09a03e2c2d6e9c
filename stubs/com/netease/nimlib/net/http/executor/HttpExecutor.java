// Stand-in for the NetEase NIM SDK, which no registry serves: sends the SDK's HTTP requests one
// after another on a background thread (a form POST to the request's address) and tells the
// callback the status code, or the error when none came back.
package com.netease.nimlib.net.http.executor;

import android.content.Context;

import com.netease.nimlib.net.http.request.ReportRequests;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class HttpExecutor {

    public interface Callback {
        void onResult(int statusCode, Throwable e);
    }

    private static final HttpExecutor INSTANCE = new HttpExecutor();
    private static final int TIMEOUT_MILLIS = 10000;

    private ExecutorService executor;

    public static HttpExecutor getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "nim-http");
                    thread.setDaemon(true);
                    return thread;
                }
            });
        }
    }

    public void execute(final ReportRequests request, final Callback callback) {
        init(null);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                int code = 0;
                Throwable error = null;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
                    connection.setConnectTimeout(TIMEOUT_MILLIS);
                    connection.setReadTimeout(TIMEOUT_MILLIS);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    OutputStream out = connection.getOutputStream();
                    out.write(request.getBody().getBytes(StandardCharsets.UTF_8));
                    out.close();
                    code = connection.getResponseCode();
                } catch (IOException e) {
                    error = e;
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                if (callback != null) {
                    callback.onResult(code, error);
                }
            }
        });
    }
}
