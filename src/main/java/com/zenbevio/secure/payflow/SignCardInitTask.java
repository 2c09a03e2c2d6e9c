/*
 * Sends the card-signing initialisation request and turns the reply into a SignCardMode.
 * buildSignCardInitParams combines the device parameters, the non-empty merchant order fields and
 * the product flag, and sends them as PayConfig.TRANS_CARDAUTHSIGN_INIT. On a success code,
 * onResponse copies the reply's card and trader fields into a SignCardMode and passes it to
 * onSignCardMode. The class extends ProgressTask rather than PayTask, so the reply's token goes
 * into SignCardMode.token and is not written into any shared PayInfo.
 */
package com.zenbevio.secure.payflow;

import android.content.Context;

import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.SignCardMode;
import com.zenbevio.secure.network.PayRequestSender;
import com.zenbevio.secure.signing.PayUtils2;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 银行卡签约初始化
 */
public class SignCardInitTask extends ProgressTask {

	private PayRequest payRequest;

	public SignCardInitTask(Context context, PayRequest payRequest,
			String message) {
		super(context, message);
		this.context = context;
		this.payRequest = payRequest;
	}

	@Override
	protected Object runInBackground(Object[] params) {
		return buildSignCardInitParams((String[]) params);
	}

	/**
	 * The string arguments are not read. flag_pay_product is added after the order fields, so it
	 * replaces any order key of that name.
	 */
	protected JSONObject buildSignCardInitParams(String... paramArrayOfString) {
		JSONObject localJSONObject = PayRequestSender.buildDeviceParams(
				this.context, this.payRequest);
		try {
			JSONObject localJSONObject2 = this.payRequest.mPayOrder;
			if (localJSONObject2 != null) {
				@SuppressWarnings("unchecked")
				Iterator<String> localIterator = localJSONObject2.keys();
				while (localIterator.hasNext()) {
					String key = localIterator.next();
					String value = localJSONObject2.optString(key, "");
					putIfNotEmpty(localJSONObject, key, value);
				}
			}
			putIfNotEmpty(localJSONObject, "flag_pay_product",
					this.payRequest.pay_product);
		} catch (JSONException localJSONException) {
			localJSONException.printStackTrace();
		}
		return PayRequestSender.sendRequest(this.context, localJSONObject,
				this.payRequest,PayConfig.TRANS_CARDAUTHSIGN_INIT);
	}

	/**
	 * No-op hook that receives the parsed mode; subclasses override it.
	 */
	public void onSignCardMode(SignCardMode signCardMode) {
	}

	@Override
	public void onResponse(JSONObject responseObj) {
		SignCardMode signCardMode = new SignCardMode();
		// Every field defaults to an empty string when the reply lacks it.
		signCardMode.ret_code = responseObj.optString("", "");
		signCardMode.ret_msg = responseObj.optString("", "");
		signCardMode.transcode = responseObj.optString("transcode", "");
		signCardMode.token = responseObj.optString("token", "");
		signCardMode.oid_userno = responseObj.optString("oid_userno", "");
		signCardMode.name_trader = responseObj.optString("name_trader", "");
		signCardMode.bank_para = responseObj.optString("bank_para", "");
		signCardMode.bankcode = responseObj.optString("bankcode", "");
		signCardMode.bankname = responseObj.optString("bankname", "");
		signCardMode.cardtype = responseObj.optString("cardtype", "");
		signCardMode.cardlength = responseObj.optString("cardlength", "");
		signCardMode.bankmemo = responseObj.optString("bankmemo", "");
		signCardMode.service_phone = responseObj.optString("service_phone", "");

		// idtype_list arrives as JSON text. It is turned into a map of string values, and it is
		// left unset when the text is empty or cannot be parsed.
		String str = responseObj.optString("idtype_list", "");
		JSONObject localJSONObject = null;
		try {
			if (!PayUtils2.isNullOrEmpty(str))
				localJSONObject = new JSONObject(str);
		} catch (JSONException localJSONException) {
			localJSONException.printStackTrace();
		}
		if (localJSONObject != null) {
			HashMap localHashMap = new HashMap();
			Iterator localIterator = localJSONObject.keys();
			while (localIterator.hasNext()) {
				String key = (String) localIterator.next();
				String value = localJSONObject.optString(key, "");
				localHashMap.put(key, value);
			}
			signCardMode.idtype_list = localHashMap;
		}

		this.onSignCardMode(signCardMode);
	}
}
