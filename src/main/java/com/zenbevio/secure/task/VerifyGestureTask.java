/*
 * Checks a drawn gesture pattern with the server. The call's single string argument is the pattern
 * string; it goes out with the user fields of the PayInfo as the verify-gesture transaction. A
 * successful reply goes to onSuccess; failures use PayTask's handling.
 */
package com.zenbevio.secure.task;

import android.content.Context;

import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.payflow.PayConfig;

import org.json.JSONObject;

public abstract class VerifyGestureTask extends BaseRequestTask {

    public VerifyGestureTask(Context context, PayInfo payInfo, String message) {
        super(context, payInfo, message, PayConfig.TRANS_VERIFY_GESTURE, "gesture_passwd");
    }

    @Override
    public void onResponse(JSONObject response) {
        onSuccess(response);
    }

    public abstract void onSuccess(JSONObject response);
}
