// Stand-in for the Umeng common SDK, which no registry serves: starting it does nothing.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    /** Starts the Umeng SDKs (analytics and push) for the app; the stand-in has nothing to start. */
    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}
