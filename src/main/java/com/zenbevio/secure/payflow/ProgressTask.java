/*
 * Base for tasks that show a progress dialog while a request runs and then dispatch the JSON
 * reply. onPreExecute opens a ProgressDialog only when message is non-empty. handleResponse,
 * reached from onPostExecute, closes the dialog, then calls onResponse for any of three success
 * codes and onFailure otherwise, including when the reply is null. It also offers helpers that
 * copy non-empty values into JSON objects and that build a local system-error reply.
 */
package com.zenbevio.secure.payflow;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenbevio.secure.network.PayRequestSender;
import com.zenbevio.secure.signing.PayUtils2;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ProgressTask extends BaseTask {
	String message = "";
	public Context context;
	private Dialog progressDialog;

	public ProgressTask(Context context) {
		this.context = context;
	}

	/**
	 * A resource id of 0 leaves message empty, so onPreExecute shows no dialog.
	 */
	public ProgressTask(Context context, int messageResId) {
		this.context = context;
		if (messageResId != 0) {
			this.message = this.context.getString(messageResId);
		}
	}

	public ProgressTask(Context context, String message) {
		this.context = context;
		this.message = message;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (PayUtils2.isNullOrEmpty(this.message))
			return;
		// Any exception from showing the dialog is dropped, and the task runs without a dialog.
		try {
			this.progressDialog = ProgressDialog.show(context, "",
					this.message);
		} catch (Exception localException) {
		}
	}
	
	/**
	 * Null and empty values are skipped entirely rather than written as empty strings.
	 */
	protected void putIfNotEmpty(JSONObject paramJSONObject,
			String paramString, String paramObject) throws JSONException {
		if (!TextUtils.isEmpty(paramObject))
			paramJSONObject.put(paramString, paramObject);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onPostExecute(Object result) {
		JSONObject jsonObject = (JSONObject) result;
		handleResponse(jsonObject);
	}

	/**
	 * 返回成功
	 * 
	 * @param jsonObject
	 */
	public abstract void onResponse(JSONObject jsonObject);

	/**
	 * 返回失败
	 * 
	 * @param result
	 * @param ret_code
	 * @param ret_msg
	 */
	public void onFailure(JSONObject result, String ret_code, String ret_msg) {
		// The default failure handling only shows ret_msg as a short centred toast.
		PayUtils2.showCenterToast(this.context, ret_msg, Toast.LENGTH_SHORT);
	}

	protected void handleResponse(JSONObject jsonObject) {
		super.onPostExecute(jsonObject);
		// The dialog is closed before any callback runs, so a callback that starts a new task does
		// not leave the old dialog on screen.
		if (this.progressDialog != null) {
			this.progressDialog.hide();
			try {
				this.progressDialog.dismiss();
			} catch (Exception localException) {
				
			}
		}
		if (jsonObject != null) {
			String code = jsonObject.optString("", "");
			String ret_msg = jsonObject.optString("", "");
			// Any code other than these three success codes goes to onFailure.
			if (ResponseCode.SUCCESS.code.equals(code)
					|| ResponseCode.SUCCESS_API.code.equals(code)
					|| ResponseCode.SUCCESS_SEND_SMS.code.equals(code)) {
				onResponse(jsonObject);

			} else {
				onFailure(jsonObject, code, ret_msg);
			}
		} else {
			// 返回失败
			try {
				// A null reply is replaced with a constructed object, so onFailure receives a
				// result even when no reply arrived.
				JSONObject localJSONObject1 = new JSONObject("");
				onFailure(localJSONObject1,
						localJSONObject1.optString(""),
						"");
			} catch (JSONException localJSONException) {
				localJSONException.printStackTrace();
			}
		}
	}
	
	protected JSONObject buildSystemErrorResponse() {
		StringBuilder localStringBuilder = new StringBuilder();
		localStringBuilder.append("");
		localStringBuilder.append(ResponseCode.SYSTEM_ERROR.code);
		localStringBuilder.append("");
		localStringBuilder.append(ResponseCode.SYSTEM_ERROR.message);
		localStringBuilder.append("");
		return PayRequestSender.parseResponse(localStringBuilder.toString());
	}
	
	/**
	 * Copies each non-empty value of right into left as a string and replaces keys left already
	 * has. A null right leaves left unchanged, and a key that fails is skipped while the loop
	 * continues.
	 */
	protected void mergeJson(JSONObject left, JSONObject right) {
		if (right != null) {
			@SuppressWarnings("unchecked")
			Iterator<String> localIterator = right.keys();
			while (localIterator.hasNext()) {
				String key = localIterator.next();
				try {
					String value = right.optString(key, "");
					putIfNotEmpty(left, key, value);
				} catch (JSONException localJSONException) {
					localJSONException.printStackTrace();
				}
			}
		}
	}
}
