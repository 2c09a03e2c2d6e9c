/*
 * Checks a card number with the server and lists the bank and card entries that match it.
 * buildCardCheckParams first looks the number up in this instance's cache and returns a stored
 * reply without a network call; otherwise it sends PayConfig.TRANS_CARDNO_CHECK. onResponse parses
 * cardList into BankItem objects, caches the raw reply under the card number and calls
 * onCardListLoaded. onFailure stores a result on timeout, shows a toast for an unsupported card
 * and calls onCardCheckDone for other codes.
 */
package com.zenbevio.secure.payflow;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.network.PayRequestSender;
import com.zenbevio.secure.signing.PayUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 银行卡适用信息查询
 */
public abstract class QueryCallback extends PayTask {

	/**
	 * Set on the background thread by buildCardCheckParams and read afterwards in onResponse as
	 * the cache key and callback argument.
	 */
	public String cardNo = "";
	/**
	 * Maps a card number to the raw reply text; it belongs to a single task instance.
	 */
	private Map cache = new HashMap();

	public QueryCallback(Context context, PayInfo payInfo, int messageId) {
		super(context, payInfo, messageId);
	}

	public QueryCallback(Context paramContext, PayInfo payInfo, String paramString) {
		super(paramContext, payInfo, paramString);
	}

	/**
	 * Returns an empty string on a miss, so callers can test the result with isEmpty.
	 */
	private String getCached(String key) {
		String str = "";
		if (this.cache.get(key) != null)
			str = (String) this.cache.get(key);
		return str;
	}

	private void putCached(String key, String value) {
		this.cache.put(key, value);
	}

	protected JSONObject buildCardCheckParams(String... paramVarArgs) {
		this.cardNo = paramVarArgs[0];
		// A cached reply is parsed again and its token overwritten before being returned. If the
		// entry cannot be parsed, the code falls through to a fresh request.
		String cached = getCached(this.cardNo);
		if (!TextUtils.isEmpty(cached)) {
			JSONObject cachedResponse = null;
			try {
				cachedResponse = new JSONObject(cached);
				cachedResponse.put("token", "");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (cachedResponse != null) {
				return cachedResponse;
			}
		}

		// The second argument becomes flag_query, so at least two strings are needed when the
		// cache misses.
		String str = paramVarArgs[1];

		BasicInfo basicInfo = payInfo.getBasicInfo();
		PayRequest pay_request = payInfo.getPayRequest();
		JSONObject localJSONObject = PayRequestSender.buildDeviceParams(this.context, pay_request);
		try {
			localJSONObject.put("user_id", pay_request.user_id);
			localJSONObject.put("oid_userno", basicInfo.oid_userno);
			localJSONObject.put("user_login", basicInfo.user_login);
			localJSONObject.put("token", basicInfo.token);
			localJSONObject.put("cardno", this.cardNo);
			localJSONObject.put("flag_query", str);
			// For product "3", pay_type is copied from the order; optString gives an empty string
			// when the order has none.
			if (pay_request.pay_product.equals("3"))
				localJSONObject.put("pay_type", this.payInfo.getPayRequest().mPayOrder.optString("pay_type"));
		} catch (JSONException localJSONException) {
			
		}
		return PayRequestSender.sendRequest(this.context, localJSONObject, pay_request,PayConfig.TRANS_CARDNO_CHECK);
	}

	@Override
	protected Object runInBackground(Object[] paramArrayOfObject) {
		return buildCardCheckParams((String[]) paramArrayOfObject);
	}

	public abstract void onCardCheckDone();

	public abstract void onCardListLoaded(List paramList, boolean paramBoolean,
			String paramString);

	@Override
	public void onResponse(JSONObject responseObj) {
		if (responseObj != null) {
			String flag_cert_vali = responseObj.optString("flag_cert_vali", "");
			boolean bool = false;
			// flag_cert_vali equal to "1", in any letter case, is passed to onCardListLoaded as
			// true.
			if (PayUtils2.isNotEmpty(flag_cert_vali)
					&& flag_cert_vali.equalsIgnoreCase("1"))
				bool = true;
			List bankItems = new ArrayList();
			if (bankItems != null) {
				JSONArray localJSONArray = responseObj.optJSONArray("cardList");
				if (localJSONArray != null) {
					int size = localJSONArray.length();
					JSONObject localJSONObject3 = null;
					for (int i = 0;; ++i) {
						if (i >= size) {
							break;
						}
						try {
							localJSONObject3 = localJSONArray.getJSONObject(i);
						} catch (JSONException localJSONException1) {
							localJSONException1.printStackTrace();
						}
						BankItem bankItem = new BankItem();
						if (bankItem != null) {
							bankItem.bankcode = localJSONObject3.optString(
									"bankcode", "");
							bankItem.cardtype = localJSONObject3.optString(
									"cardtype", "");
							bankItem.bankname = localJSONObject3.optString(
									"bankname", "");
							bankItem.bank_para = localJSONObject3.optString(
									"bank_para", "");
							bankItem.cardlength = localJSONObject3.optString(
									"cardlength", "");
							bankItem.card_no = localJSONObject3.optString(
									"cardno", "");
							// idtype_list arrives as JSON text and is turned into a map of string
							// values; when it is empty or unparsable, idtype_list is left unset.
							String str = localJSONObject3.optString(
									"idtype_list", "");
							JSONObject localJSONObject2 = null;
							if (!PayUtils2.isNullOrEmpty(str))
								try {
									localJSONObject2 = new JSONObject(str);
								} catch (JSONException localJSONException2) {
									localJSONException2.printStackTrace();
								}
							if (localJSONObject2 != null) {
								HashMap localHashMap = new HashMap();
								Iterator localIterator = localJSONObject2
										.keys();
								while (localIterator.hasNext()) {
									String k = (String) localIterator.next();
									String v = localJSONObject2.optString(k,
											"");
									localHashMap.put(k, v);
								}
								bankItem.idtype_list = localHashMap;
							}
						}
						bankItems.add(bankItem);
					}
				}

			}
			// The reply is cached after parsing. A cached reply returned by buildCardCheckParams
			// is dispatched again through handleResponse, so it reaches onResponse the same way.
			putCached(this.cardNo, responseObj.toString());
			onCardListLoaded(bankItems, bool, this.cardNo);
		}
	}

	@Override
	public void onFailure(JSONObject paramJSONObject, String responseCode,
			String responseMsg) {
		// Replaces PayTask's handling completely: only an unsupported card shows a toast, and
		// other non-timeout codes call onCardCheckDone without a message.
		if (ResponseCode.PAY_TIMEOUT.code.equals(responseCode)) {
			if (payInfo != null) {
				payInfo.setPayResult(new PayResult(""));
			}
		} else if(ResponseCode.NOT_SUPPORT_BANKCARD.code.equals(responseCode)){
			PayUtils2.showCenterToast(this.context, responseMsg, Toast.LENGTH_SHORT);
		} else {
			onCardCheckDone();
		}
	}

}
