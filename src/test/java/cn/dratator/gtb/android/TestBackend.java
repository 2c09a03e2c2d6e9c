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
        resetFundDownload();
        if (server == null) {
            String setting = System.getProperty("gtb.server");
            server = BackendServer.start(setting == null ? 0 : URI.create(setting).getPort());
            System.setProperty("gtb.server", server.url());
        }
        return server;
    }

    /**
     * TradeApi lets one fund download run at a time; one that a test's end cut off would leave the
     * next test's downloads skipped, so each test starts with none running.
     */
    private static void resetFundDownload() {
        try {
            java.lang.reflect.Field running = cn.dratator.gtb.android.trade.TradeApi.class.getDeclaredField("fundEnd");
            running.setAccessible(true);
            running.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
