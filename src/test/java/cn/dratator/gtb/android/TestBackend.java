package cn.dratator.gtb.android;

import android.os.Looper;

import org.robolectric.Shadows;

import java.net.URI;
import java.util.concurrent.Callable;

import backend.BackendServer;

/**
 * The backend stand-in for tests, on 127.0.0.1 at the port of the app's server setting gtb.server
 * (the build reserves a free one); without the setting, on a free port that the setting then names.
 */
public final class TestBackend {

    private static BackendServer server;

    static {
        // Retrofit hands its answers to the main thread only on Android's VM; Robolectric hosts
        // the app on the JVM, so it is told which VM the app expects.
        System.setProperty("java.vm.name", "Dalvik");
    }

    private TestBackend() {
    }

    public static synchronized BackendServer server() {
        if (server == null) {
            String setting = System.getProperty("gtb.server");
            server = BackendServer.start(setting == null ? 0 : URI.create(setting).getPort());
            System.setProperty("gtb.server", server.url());
        }
        return server;
    }

    /** Runs the main looper until the condition holds (answers arrive on OkHttp's threads). */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
