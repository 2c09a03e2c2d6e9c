// Stand-in for the Umeng push SDK, which no registry serves: records the messages whose notification was clicked.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.List;

public class UTrack {

    private static final UTrack instance = new UTrack();

    private final List<String> clickedMessageIds = new ArrayList<>();

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }

    public static UTrack getInstance(Context context) {
        return instance;
    }

    public void trackMsgClick(UMessage msg) {
        synchronized (clickedMessageIds) {
            clickedMessageIds.add(msg.msg_id);
        }
    }

    /** The msg_id of each clicked message, oldest first. */
    public List<String> getClickedMessageIds() {
        synchronized (clickedMessageIds) {
            return new ArrayList<>(clickedMessageIds);
        }
    }
}
