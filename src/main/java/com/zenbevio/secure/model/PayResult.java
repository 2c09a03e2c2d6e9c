/*
 * Outcome of a payment step. It wraps the JSON text the server or a bank app returned (single
 * quotes are accepted, as org.json reads them) and exposes ret_code and ret_msg. Parcelable so
 * it can travel in an Intent; toString gives the JSON text with ret_code and ret_msg.
 */
package com.zenbevio.secure.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class PayResult implements Parcelable {

	public String ret_code = "";
	public String ret_msg = "";

	/** The parsed result; an empty object when the text was empty or not JSON. */
	private JSONObject json;

	public PayResult(String result) {
		json = parse(result);
		ret_code = json.optString("ret_code", "");
		ret_msg = json.optString("ret_msg", "");
	}

	protected PayResult(Parcel in) {
		this(in.readString());
	}

	private static JSONObject parse(String text) {
		if (text == null || text.length() == 0) {
			return new JSONObject();
		}
		try {
			return new JSONObject(text);
		} catch (JSONException e) {
			return new JSONObject();
		}
	}

	public String getRet_msg() {
		return ret_msg;
	}

	/** The whole result as a JSON object, ret_code and ret_msg included. */
	public JSONObject toJsonObj() {
		try {
			json.put("ret_code", ret_code);
			json.put("ret_msg", ret_msg);
		} catch (JSONException e) {
			// keys are plain strings; cannot happen
		}
		return json;
	}

	public String toJSON() {
		return toJsonObj().toString();
	}

	@Override
	public String toString() {
		return toJSON();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(toJSON());
	}

	public static final Creator<PayResult> CREATOR = new Creator<PayResult>() {
		@Override
		public PayResult createFromParcel(Parcel in) {
			return new PayResult(in);
		}

		@Override
		public PayResult[] newArray(int size) {
			return new PayResult[size];
		}
	};
}
