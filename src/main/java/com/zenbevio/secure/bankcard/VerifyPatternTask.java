/*
 * Checks a drawn pattern with the server for PatternLockPresenter. On success the screen always
 * closes, and in VERIFY mode it first sets RESULT_OK with the pattern in the result intent. On
 * failure the base handling runs and the grid is cleared for another try.
 */
package com.zenbevio.secure.bankcard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.task.VerifyGestureTask;

import org.json.JSONObject;

class VerifyPatternTask extends VerifyGestureTask {
       final PatternLockPresenter owner;
       final String pattern;

	public VerifyPatternTask(PatternLockPresenter patternLockPresenter, Context context,
                             PayInfo payInfo2, String string, String pattern) {
		super(context, payInfo2, string);
		owner=patternLockPresenter;
		this.pattern=pattern;
	}

	@Override
	public void onSuccess(JSONObject object) {
		if (owner.action.equals("VERIFY")) {
			Intent intent = new Intent();
			intent.putExtra("", pattern);
			owner.activity.setResult(Activity.RESULT_OK, intent);
			
		}
		owner.finishActivity();
	}

	@Override
	public void onFailure(JSONObject object, String errCode,
			String errMsg) {
		super.onFailure(object, errCode, errMsg);

		owner.patternView.clearPattern();
	}
	   
}
