/*
 * Routes the shared test backend's "nim/report" path to a queue, triggers a login-timeout report,
 * then checks the parameters the report carried. The handler runs on the server's threads while
 * the test waits, so the queue passes the parameters across threads.
 */
package com.netease.nimlib.diagnose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.net.Uri;

import com.netease.nim.uikit.util.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import cn.dratator.gtb.android.TestBackend;
import cn.dratator.gtb.android.utils.Constants;

@RunWith(RobolectricTestRunner.class)
public class TimeoutReporterTest {

    @Test
    public void reportsALoginTimeoutToTheAppsServer() throws Exception {
        BackendServer server = TestBackend.server();
        // A BlockingQueue, because handle runs on a backend executor thread, not the test thread.
        final BlockingQueue<Map<String, String>> reports = new LinkedBlockingQueue<>();
        server.route("nim/report", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request r) {
                // params() holds the request's query, form or JSON-body parameters as strings.
                reports.add(r.params());
                return "ok";
            }
        });
        AppContext.init(RuntimeEnvironment.getApplication());

        TimeoutReporter.getInstance().reportImLoginTimeout();

        // poll waits up to ten seconds and returns null on timeout; the next assertion then fails
        // with a message naming Constants.SERVER.
        Map<String, String> report = reports.poll(10, TimeUnit.SECONDS);
        assertNotNull("no report reached " + Constants.SERVER, report);
        assertEquals("login_timeout", report.get("event"));
        assertEquals("im", report.get("type"));
        assertEquals(Uri.parse(Constants.SERVER).getEncodedAuthority(), report.get("server"));
        assertEquals("aos", report.get("os"));
    }
}
