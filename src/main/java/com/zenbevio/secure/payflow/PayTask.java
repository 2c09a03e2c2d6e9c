/*
 * Base for payment tasks that share a PayInfo. handleResponse copies any non-empty token from a
 * reply into the PayInfo's BasicInfo before the base class dispatches, so later requests send the
 * newest token. onFailure stores a PayResult on timeout instead of showing a message.
 */
package com.zenbevio.secure.payflow;

import android.content.Context;
import android.text.TextUtils;

import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;

import org.json.JSONObject;

public abstract class PayTask extends ProgressTask {
	public PayInfo payInfo = null;

	public PayTask(Context context) {
		super(context);
	}

	public PayTask(Context context, PayInfo payInfo, int messageResId) {
		super(context, messageResId);
		this.payInfo = payInfo;
	}

	public PayTask(Context context, PayInfo payInfo, String message) {
		super(context, message);
		this.payInfo = payInfo;
	}

	@Override
	protected void onPostExecute(Object result) {
		handleResponse((JSONObject) result);
	}

	@Override
	public void onFailure(JSONObject result, String ret_code, String ret_msg) {
		// On timeout with a null payInfo, nothing is stored and no toast is shown.
		if (ResponseCode.PAY_TIMEOUT.code.equals(ret_code)) {
			if (payInfo != null) {
				payInfo.setPayResult(new PayResult(""));
			}
		} else {
			if ("".equals(ret_code) || "".equals(ret_code)) {
				payInfo.setPayResult(new PayResult(result.toString()));
			} else {
				super.onFailure(result, ret_code, ret_msg);
			}
		}
	}

	@Override
	protected void handleResponse(JSONObject paramJSONObject) {
		if (paramJSONObject != null) {
			String str = paramJSONObject.optString("token", "");
			// The token is only updated when BasicInfo already exists; it is never created here.
			if ((!TextUtils.isEmpty(str)) && (this.payInfo != null) && (this.payInfo.getBasicInfo() != null))
				this.payInfo.getBasicInfo().token = str;
		}
		super.handleResponse(paramJSONObject);
	}
}
