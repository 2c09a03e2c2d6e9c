/*
 * Sends the payment-SDK initialisation request and turns its reply into a BasicInfo for the
 * caller. buildPayInitParams runs in the background and combines the device parameters, the stored
 * bank version, the non-empty merchant order fields and the product flag, then sends them as
 * PayConfig.TRANS_PAYSDK_INIT. On a success code, onResponse fills a BasicInfo with account flags,
 * bound cards, the token, bank-list data and an optional first bound card. It hands that BasicInfo
 * to onBasicInfo, which subclasses override.
 */
package com.zenbevio.secure.payflow;

import android.content.Context;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.network.PayRequestSender;
import com.zenbevio.secure.signing.BankCardUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayInitTask extends ProgressTask {

	/**
	 * Supplies the device parameters, the order fields and the product code for the request.
	 */
	PayRequest payRequest;

	public PayInitTask(Context context, PayRequest payRequest, String message) {
		super(context, message);
		this.payRequest = payRequest;
	}

	@Override
	protected Object runInBackground(Object[] paramArrayOfObject) {
		// The cast needs a real String[]; buildPayInitParams does not read the strings.
		return buildPayInitParams((String[]) paramArrayOfObject);
	}

	protected JSONObject buildPayInitParams(String... paramVarArgs) {
		JSONObject localJSONObject = PayRequestSender.buildDeviceParams(this.context, this.payRequest);
		try {
			// bank_version is left out when BankCardUtils returns null or an empty string.
			String str = BankCardUtils.getBankVersion(this.context,this.payRequest.oid_partner);
			putIfNotEmpty(localJSONObject, "bank_version", str);
			JSONObject localJSONObject2 = this.payRequest.mPayOrder;
			// For product "8", return_url is written into the request's own order object. It is
			// then copied below with the other order fields, and it stays in mPayOrder afterwards.
			if (this.payRequest.getPay_product().equals("8"))
				localJSONObject2.put("return_url", this.payRequest.return_url);
			if (localJSONObject2 != null) {
				// Each order value is read as a string and empty ones are skipped. Because put
				// replaces existing keys, an order field with the same name as a device parameter
				// overrides it.
				Iterator localIterator = localJSONObject2.keys();
				while (localIterator.hasNext()) {
					String key = (String) localIterator.next();
					String value = localJSONObject2.optString(key, "");
					putIfNotEmpty(localJSONObject, key, value);
				}
			}
			// Added after the order fields, so it replaces any order key named flag_pay_product.
			putIfNotEmpty(localJSONObject, "flag_pay_product",this.payRequest.pay_product);
		} catch (JSONException localJSONException) {
			localJSONException.printStackTrace();
		}
		return PayRequestSender.sendRequest(this.context, localJSONObject,
				this.payRequest,PayConfig.TRANS_PAYSDK_INIT);
	}

	public void onBasicInfo(BasicInfo paramBasicInfo) {
	}

	@Override
	public void onResponse(JSONObject jsonObject) {

		// Absent scalar fields default to empty strings, except grid_input, which defaults to
		// "enable".
		BasicInfo basicInfo = new BasicInfo();
		/**
		 * 加载签约的银行卡
		 */
		List bankCardList = new ArrayList();
		try {
			basicInfo.oid_paybill = jsonObject.optString("oid_paybill", "");
			basicInfo.user_login = jsonObject.optString("user_login", "");
			basicInfo.oid_userno = jsonObject.optString("oid_userno", "");
			basicInfo.amt_balance = jsonObject.optString("amt_balance", "");
			basicInfo.name_user = jsonObject.optString("name_user", "");
			basicInfo.flag_paypasswd = jsonObject.optString("flag_paypasswd",
					"");
			basicInfo.flag_signcode = jsonObject.optString("flag_signcode", "");
			basicInfo.flag_nopasswd = jsonObject.optString("flag_nopasswd", "");
			basicInfo.need_signcode = jsonObject.optString("need_signcode", "");
			basicInfo.need_paypasswd = jsonObject.optString("need_paypasswd",
					"");
			basicInfo.oid_traderno = jsonObject.optString("oid_traderno", "");
			basicInfo.name_trader = jsonObject.optString("name_trader", "");
			basicInfo.mod_passwd = jsonObject.optString("mod_passwd", "");
			basicInfo.no_idcard = jsonObject.optString("no_idcard", "");
			basicInfo.mob_bind = jsonObject.optString("", "");
			basicInfo.service_phone = jsonObject.optString("service_phone", "");
			basicInfo.pre_card_agreeno = jsonObject.optString(
					"pre_card_agreeno", "");
			basicInfo.grid_input = jsonObject.optString("grid_input", "enable");

			// Each resultList entry becomes a bound card. An entry that is not an object makes
			// getJSONObject throw, which ends the loop; the cards parsed before it are kept.
			JSONArray jsonArray = jsonObject.optJSONArray("resultList");

			if (jsonArray != null) {

				for (int i = 0; i < jsonArray.length(); i++) {

					BankCard bankCard = new BankCard();
					JSONObject json = jsonArray.getJSONObject(i);
					bankCard.agreementno = json.optString("agreementno", "");
					bankCard.bankcode = json.optString("bankcode", "");
					bankCard.bankname = json.optString("bankname", "");
					bankCard.bind_mob = json.optString("", "");
					bankCard.cardno = json.optString("cardno", "");
					bankCard.cardtype = json.optString("cardtype", "");
					bankCard.recently_used = json
							.optString("recently_used", "");
					bankCard.flag_vdate = json.optString("flag_vdate", "");
					bankCardList.add(bankCard);
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Assigned after the try block, so bindcards is set even when parsing stopped early.
		basicInfo.bindcards = bankCardList;
		basicInfo.token = jsonObject.optString("token", "");
		
		
		// A bank_list object goes to loadBankList along with the BasicInfo. Otherwise the
		// bank_count text is parsed; optString returns an empty string when that key is absent.
		JSONObject localJSONObject1 = jsonObject.optJSONObject("bank_list");
		if (localJSONObject1 != null){
			BankCardUtils.loadBankList(this.context,basicInfo,localJSONObject1);
		}else{
			String str = jsonObject.optString("bank_count");
			BankCardUtils.parseBankCount(str);
		}

		// firstcard_bind is mapped with the same card fields as the resultList entries and is left
		// unset when absent.
		JSONObject fisrt_bank_card = jsonObject.optJSONObject("firstcard_bind");
		if (fisrt_bank_card != null) {
			BankCard bankCard = new BankCard();
			bankCard.agreementno = fisrt_bank_card.optString("agreementno", "");
			bankCard.bankcode = fisrt_bank_card.optString("bankcode", "");
			bankCard.bankname = fisrt_bank_card.optString("bankname", "");
			bankCard.bind_mob = fisrt_bank_card.optString("", "");
			bankCard.cardno = fisrt_bank_card.optString("cardno", "");
			bankCard.cardtype = fisrt_bank_card.optString("cardtype", "");
			bankCard.recently_used = fisrt_bank_card
					.optString("recently_used", "");
			bankCard.flag_vdate = fisrt_bank_card.optString("flag_vdate", "");
			basicInfo.firstcard_bind = bankCard;
		}
		// The only output of a successful init; the default hook does nothing.
		this.onBasicInfo(basicInfo);
	}
}
