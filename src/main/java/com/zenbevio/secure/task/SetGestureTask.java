/*
 * Saves a new gesture pattern for the user. The call's string arguments are the pattern string and
 * the ID number confirming the user; they go out with the user fields of the PayInfo as the
 * set-gesture transaction. A successful reply goes to onSuccess; failures use PayTask's handling.
 */
package com.zenbevio.secure.task;

import android.content.Context;

import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.payflow.PayConfig;

import org.json.JSONObject;

public abstract class SetGestureTask extends BaseRequestTask {

    public SetGestureTask(Context context, PayInfo payInfo, String message) {
        super(context, payInfo, message, PayConfig.TRANS_SET_GESTURE, "gesture_passwd", "id_no");
    }

    @Override
    public void onResponse(JSONObject response) {
        onSuccess(response);
    }

    public abstract void onSuccess(JSONObject response);
}
