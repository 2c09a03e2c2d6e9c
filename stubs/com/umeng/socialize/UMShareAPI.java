// Stand-in for the Umeng share SDK, which no registry serves: no share ever leaves the app, so no result is awaited.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static final UMShareAPI instance = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return instance;
    }

    /** Hands a platform's answer to the share waiting for it; the stand-in's shares end at once, so none waits. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
