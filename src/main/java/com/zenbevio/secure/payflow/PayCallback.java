/*
 * Runs a bank-card sign-and-pay request in the background and routes the server's reply into
 * abstract callbacks that a screen implements. runInBackground passes its string arguments to
 * buildSignPayParams, which adds user, session token, card and password fields onto the device
 * parameters and sends them as PayConfig.TRANS_BANKCARD_SIGN_PAY. The reply then goes through
 * PayTask.handleResponse, which calls onResponse for success codes and onFailure for the rest.
 * onResponse reshapes the reply into a PayResult for onResult. onFailure sorts error codes into a
 * request for a verification code, a session expiry, a password prompt or a result carrying codes.
 */
package com.zenbevio.secure.payflow;

import android.content.Context;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.network.PayRequestSender;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PayCallback extends PayTask {
	/**
	 * Card whose fields are copied into the request; every constructor sets it.
	 */
	BankCard bankCard;
	/**
	 * Set only by the int constructor that takes it; when non-null it is nested as an object under
	 * keyboard_msg in the request.
	 */
	private JSONObject keyboardMsg = null;
	/**
	 * Set only by the boolean constructor; when true, onFailure takes its custom branch even for
	 * codes starting with 7003 or 99999.
	 */
	private boolean retryOnError = false;

	/**
	 * message is a string resource id; ProgressTask resolves it to text, and 0 leaves the text
	 * empty, so no progress dialog appears.
	 */
	public PayCallback(Context paramContext, PayInfo payInfo, BankCard bankCard,
			int message) {
		super(paramContext, payInfo, message);
		this.bankCard = bankCard;
	}

	public PayCallback(Context paramContext, PayInfo payInfo, BankCard bankCard,
			int paramInt, JSONObject keyboardMsg) {
		super(paramContext, payInfo, paramInt);
		this.bankCard = bankCard;
		this.keyboardMsg = keyboardMsg;
	}

	/**
	 * The String constructors pass the dialog text straight through; an empty or null text also
	 * shows no dialog.
	 */
	public PayCallback(Context paramContext, PayInfo payInfo, BankCard bankCard,
			String paramString) {
		super(paramContext, payInfo, paramString);
		this.bankCard = bankCard;
	}

	public PayCallback(Context paramContext, PayInfo payInfo, BankCard bankCard,
			String paramString, boolean paramBoolean) {
		super(paramContext, payInfo, paramString);
		this.bankCard = bankCard;
		this.retryOnError = paramBoolean;
	}

	/**
	 * Expects at least four strings, in order: password type, pay password, verification code and
	 * add-info flag. Fewer throw ArrayIndexOutOfBoundsException before the null checks are
	 * reached.
	 */
	protected JSONObject buildSignPayParams(String... params) {
		String typePasswd = params[0];
		String payPasswd = params[1];
		String verifyCode = params[2];
		String flagAddinfo = params[3];
		// Missing payInfo or card skips the network call and returns a locally built system-error
		// reply, so the caller still gets a response object to dispatch.
		if ((this.payInfo == null) || (this.bankCard == null)) {
			return buildSystemErrorResponse();
		}
		BasicInfo localBasicInfo = this.payInfo.getBasicInfo();
		PayRequest pay_request = this.payInfo.getPayRequest();
		if ((localBasicInfo == null) || (pay_request == null)) {
			return buildSystemErrorResponse();
		}
		// Every field below is added on top of the device parameters that buildDeviceParams
		// returns.
		JSONObject localJSONObject = PayRequestSender.buildDeviceParams(
				this.context, pay_request);
		try {
			localJSONObject.put("user_id", pay_request.user_id);
			localJSONObject.put("oid_userno", localBasicInfo.oid_userno);
			localJSONObject.put("user_login", localBasicInfo.user_login);
			localJSONObject.put("token", localBasicInfo.token);
			String payType = "";
			// pay_product decides pay_type. For product "0", card type "0" gives "2" and any other
			// card type gives "3"; for example, cardtype "1" gives "3". A product not listed in
			// these branches adds no pay_type key.
			if (pay_request.pay_product.equals("0")) {
				payType = bankCard.cardtype.equals("0") ? "2" : "3";
				localJSONObject.put("pay_type", payType);
			} else if (pay_request.pay_product.equals("1")
					|| pay_request.pay_product.equals("6")
					|| pay_request.pay_product.equals("7")) {
				payType = bankCard.cardtype.equals("0") ? "" : "";
				localJSONObject.put("pay_type", payType);
			} else if (pay_request.pay_product.equals("4")) {
				payType = bankCard.cardtype.equals("0") ? "" : "";
				localJSONObject.put("pay_type", payType);
			} else if (pay_request.pay_product.equals("2")) {
				payType = bankCard.cardtype.equals("0") ? "" : "";
				localJSONObject.put("pay_type", payType);
			} else if (pay_request.pay_product.equals("3")) {
				payType = bankCard.cardtype.equals("0") ? "" : "";
				localJSONObject.put("pay_type", payType);
			}
			localJSONObject.put("cardno", bankCard.cardno);
			localJSONObject.put("bankcode", bankCard.bankcode);
			localJSONObject.put("cust_name", "");
			localJSONObject.put("acctname", bankCard.acctname);
			localJSONObject.put("", bankCard.bind_mob);
			localJSONObject.put("validate", bankCard.validate);
			localJSONObject.put("", bankCard.cvv2);
			localJSONObject.put("idtype", pay_request.id_type);
			localJSONObject.put("", bankCard.idCard);
			localJSONObject.put("agreementno", bankCard.agreementno);
			localJSONObject.put("flag_wcard", "1");
			localJSONObject.put("type_passwd", typePasswd);
			localJSONObject.put("pay_passwd", payPasswd);
			localJSONObject.put("verify_code", verifyCode);
			localJSONObject.put("flag_addinfo", flagAddinfo);
			// put replaces the idtype written earlier from the request, so the card's idtype is
			// the value that is sent.
			localJSONObject.put("idtype", bankCard.idtype);
			localJSONObject.put("certificate_validity",
					this.bankCard.certificate_validity);

			if (this.keyboardMsg != null) {
				localJSONObject.put("keyboard_msg", this.keyboardMsg);
			}
		} catch (JSONException localJSONException) {
		}
		// Sends the request from the background thread; the reply becomes the result of
		// runInBackground.
		return PayRequestSender.sendRequest(this.context, localJSONObject,
				pay_request, PayConfig.TRANS_BANKCARD_SIGN_PAY);
	}

	@Override
	protected Object runInBackground(Object[] paramArrayOfObject) {
		// The cast needs the argument array to be a real String[]; an Object[] holding strings
		// would throw ClassCastException.
		return buildSignPayParams((String[]) paramArrayOfObject);
	}

	/**
	 * Called when a failure code ends in 888888.
	 */
	public abstract void onCodeRequired();

	/**
	 * No-op hook, called from onFailure when the reply's binary_help contains "1"; override it to
	 * react.
	 */
	public void onKeyboardHint(JSONObject paramJSONObject) {
	}

	/**
	 * Receives the type_passwd value from the failure reply.
	 */
	public abstract void onPasswordRequired(String paramString);

	public abstract void onResult(PayResult paramPayResult);

	/**
	 * Copies a fixed set of order fields into a new object; partner_sign and partner_sign_type
	 * become sign and sign_type, and any absent field becomes an empty string. If building the
	 * object throws JSONException, onResult is skipped and only a stack trace is printed.
	 */
	@Override
	public void onResponse(JSONObject paramJSONObject) {
		try {
			JSONObject localJSONObject = new JSONObject("");
			localJSONObject.put("dt_order",
					paramJSONObject.optString("dt_order", ""));
			localJSONObject.put("info_order",
					paramJSONObject.optString("info_order", ""));
			localJSONObject.put("money_order",
					paramJSONObject.optString("money_order", ""));
			localJSONObject.put("no_order",
					paramJSONObject.optString("no_order", ""));
			localJSONObject.put("oid_partner",
					paramJSONObject.optString("oid_partner", ""));
			localJSONObject.put("result_pay",
					paramJSONObject.optString("result_pay", ""));
			localJSONObject.put("settle_date",
					paramJSONObject.optString("settle_date", ""));
			localJSONObject.put("sign",
					paramJSONObject.optString("partner_sign", ""));
			localJSONObject.put("sign_type",
					paramJSONObject.optString("partner_sign_type", ""));
			localJSONObject.put("oid_paybill",
					paramJSONObject.optString("oid_paybill", ""));
			localJSONObject.put("agreementno",
					paramJSONObject.optString("agreementno", ""));
			// The has() check leaves repayment_no out, rather than empty, when the server does not
			// send it.
			if (paramJSONObject.has("repayment_no"))
				localJSONObject.put("repayment_no",
						paramJSONObject.optString("repayment_no", ""));
			onResult(new PayResult(localJSONObject.toString()));
		} catch (JSONException localJSONException) {
			localJSONException.printStackTrace();
		}
	}

	/**
	 * Receives a PayResult plus two strings taken from the failure reply.
	 */
	public abstract void onResultWithCode(PayResult paramPayResult,String paramString1, String paramString2);

	public abstract void onSuccess();

	/**
	 * && binds tighter than ||, so the first branch runs when the code has neither prefix or when
	 * retryOnError is set. For example, "7003…" with retryOnError false goes to the else branch,
	 * while "…888888" without those prefixes calls onCodeRequired.
	 */
	@Override
	public void onFailure(JSONObject result, String ret_code, String ret_msg) {
		if ((!ret_code.startsWith("7003"))
				&& (!ret_code.startsWith("99999")) || this.retryOnError) {
			try {
				// The 888888 suffix is checked before 777777, and both are checked before the
				// branches that build results.
				if (ret_code.endsWith("888888")) {
					onCodeRequired();
				} else if (ret_code.endsWith("777777")) {
					onSessionExpired(result);
				} else if ((ret_code.endsWith(""))
						|| (ret_code.endsWith(""))) {
					JSONObject msg = new JSONObject();
					msg.put("", "2008");
					msg.put("", result.optString("", ""));

					msg.put("dt_order", result.optString("dt_order", ""));
					msg.put("info_order", result.optString("info_order", ""));
					msg.put("money_order", result.optString("money_order", ""));
					msg.put("no_order", result.optString("no_order", ""));
					msg.put("oid_partner", result.optString("oid_partner", ""));
					// result_pay is forced to PROCESSING here whatever the reply says; the other
					// order fields are copied, with the partner sign keys renamed.
					msg.put("result_pay", "PROCESSING");
					msg.put("settle_date", result.optString("settle_date", ""));
					msg.put("sign", result.optString("partner_sign", ""));
					msg.put("sign_type", result.optString("partner_sign_type", ""));
					msg.put("info_order", result.optString("info_order", ""));
					msg.put("oid_paybill", result.optString("oid_paybill", ""));
					onResultWithCode(new PayResult(msg.toString()), result.optString("", ""),result.optString("", ""));
				} else {
					// Builds the same field set as above but keeps result_pay from the reply. One
					// specific code prompts for a password, and every other code delivers the
					// PayResult with its codes.
					JSONObject localJSONObject = new JSONObject("");
					localJSONObject.put("", result.optString("", ""));
					localJSONObject.put("dt_order", result.optString("dt_order", ""));
					localJSONObject.put("info_order", result.optString("info_order", ""));
					localJSONObject.put("money_order", result.optString("money_order", ""));
					localJSONObject.put("no_order", result.optString("no_order", ""));
					localJSONObject.put("oid_partner", result.optString("oid_partner", ""));
					localJSONObject.put("result_pay", result.optString("result_pay", ""));
					localJSONObject.put("settle_date", result.optString("settle_date", ""));
					localJSONObject.put("sign", result.optString("partner_sign", ""));
					localJSONObject.put("sign_type", result.optString("partner_sign_type", ""));
					localJSONObject.put("info_order", result.optString("info_order", ""));
					localJSONObject.put("oid_paybill", result.optString("oid_paybill", ""));
					if (ret_code.equals("")) {
						onPasswordRequired(result.optString("type_passwd", ""));
					} else {
						PayResult pay_result = new PayResult(localJSONObject.toString());
						onResultWithCode(pay_result, result.optString("", ""),result.optString("", ""));
					}
				}
			} catch (JSONException localJSONException) {
				localJSONException.printStackTrace();
			}
		} else {
			// binary_help is searched for the character "1" anywhere in its text.
			if (result.optString("binary_help", "").indexOf("1") >= 0) {
				onKeyboardHint(result);
			}
			// Runs PayTask's handling, which stores a PayResult on timeout or else shows the
			// message as a toast.
			super.onFailure(result, ret_code, ret_msg);

			// onSuccess is only reached after the base failure handling has run.
			if (ret_code.endsWith("")) {
				onSuccess();
			}
		}
	}

	/**
	 * Receives the whole failure reply.
	 */
	public abstract void onSessionExpired(JSONObject paramJSONObject);
}
