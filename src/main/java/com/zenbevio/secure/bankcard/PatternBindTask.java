/*
 * Saves the new gesture pattern on the server once PatternLockPresenter has two matching drawings.
 * On success it shows a toast, marks the activity RESULT_OK and closes the screen. Failures use
 * SetGestureTask's own handling.
 */
package com.zenbevio.secure.bankcard;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.task.SetGestureTask;
import com.zenbevio.secure.config.res.StringIds;
import com.zenbevio.secure.signing.PayUtils2;

import org.json.JSONObject;

class PatternBindTask extends SetGestureTask {
       final PatternLockPresenter owner;

	public PatternBindTask(PatternLockPresenter patternLockPresenter, Context context, PayInfo payInfo2, String paySignCardVerify) {
		super(context, payInfo2, paySignCardVerify);
		owner=patternLockPresenter;
	}

	@Override
	public void onSuccess(JSONObject object) {
		PayUtils2.showCenterToast(
				owner.activity, StringIds.gestureSetSuccess,
				Toast.LENGTH_SHORT);
		owner.activity.setResult(Activity.RESULT_OK);
		owner.finishActivity();
	}
}
