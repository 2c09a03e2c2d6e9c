// Stand-in for the Umeng common SDK, which no registry serves: records the key and channel it is started with.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static volatile String appKey;
    private static volatile String channel;

    private UMConfigure() {
    }

    /** Starts the Umeng SDKs (analytics and push) for the app; the stand-in only keeps what it is given. */
    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appkey;
        UMConfigure.channel = channel;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getChannel() {
        return channel;
    }
}
