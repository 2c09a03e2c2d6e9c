// Stand-in for the Umeng share SDK, which no registry serves: records what is to be shared and answers cancelled; it never shares.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private static volatile ShareAction lastOpened;

    public String text;
    public SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    public UMWeb media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /** Opens the share board: no platform is picked, so the listener hears onCancel on the main thread. */
    public void open() {
        lastOpened = this;
        if (callback == null) {
            return;
        }
        final SHARE_MEDIA platform = displayList.length > 0 ? displayList[0] : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCancel(platform);
            }
        });
    }

    /** The share last opened, or null. */
    public static ShareAction getLastOpened() {
        return lastOpened;
    }
}
