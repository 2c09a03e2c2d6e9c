/*
 * The order the app hands to the SDK, parsed by fromJson from the JSON text the app sends.
 * Every key of the order is also kept in mPayOrder, which the init and token calls send on.
 * String fields missing from the order are "", never null.
 */
package com.zenbevio.secure.model;

import com.zenbevio.secure.signing.JsonMapper;

import org.json.JSONException;
import org.json.JSONObject;

public class PayRequest {

	public String oid_partner = "";
	public String platform = "";
	public String user_id = "";
	public String oid_userno = "";
	public String no_order = "";
	public String money_order = "";
	public String name_goods = "";
	public String pay_product = "";
	public String pay_chnl = "";
	public String bank_code = "";
	public String bank_no = "";
	public String acct_name = "";
	public String id_type = "";
	public String id_no = "";
	public String flag_modify = "";
	public String agree_no = "";
	public String return_url = "";
	public String repayment_plan = "";
	public String fund_no = "";
	public String fund_name = "";
	public String latitude = "";
	public String longitude = "";
	public String station_info = "";

	/** True to sign a card, false to pay. */
	public boolean isSignMode = false;
	/** True to talk to the test hosts. */
	public boolean isTestMode = false;
	/** True for requests of the standard SDK entry, which are MD5-signed and carry flag_chn. */
	public boolean standardSdk = true;

	/** The whole order as the app sent it. */
	public JSONObject mPayOrder = new JSONObject();

	/** Parses the order text; keys map onto the same-named fields. Bad text gives empty fields. */
	public static PayRequest fromJson(String json) {
		PayRequest request = new PayRequest();
		if (json != null && json.length() > 0) {
			try {
				request.mPayOrder = new JSONObject(json);
			} catch (JSONException e) {
				request.mPayOrder = new JSONObject();
			}
		}
		JsonMapper.fromJson(request.mPayOrder, request);
		request.isSignMode = false;
		return request;
	}

	public String getPay_product() {
		return pay_product;
	}

	public boolean isStandardSdk() {
		return standardSdk;
	}
}
