/*
 * The gateway transactions of the SDK: each has the transaction code sent as "transcode" and the
 * path appended to the gateway address (signing.ApiUrls, under Constants.SERVER + "pay/").
 */
package com.zenbevio.secure.payflow;

public enum PayConfig {

	TRANS_PAYSDK_INIT("paysdk_init", "paysdkinit"),
	TRANS_CARDNO_CHECK("cardno_check", "cardnocheck"),
	TRANS_BANKCARD_SIGN_PAY("bankcard_sign_pay", "bankcardsignpay"),
	TRANS_CARDAUTHSIGN_INIT("cardauthsign_init", "cardauthsigninit"),
	TRANS_CARDAUTHSIGN("cardauthsign", "cardauthsign"),
	TRANS_MODIFY_PHONE_NUM("modify_phone_num", "modifyphonenum"),
	TRANS_VERIFYCODE_MODIY_PHONE_NUM("verifycode_modify_phone_num", "verifycodemodifyphonenum"),
	TRANS_MOBILE_BANK_PAY("mobile_bank_pay", "mobilebankpay"),
	TRANS_TOKEN_PAY_INIT("token_pay_init", "tokenpayinit"),
	TRANS_TOKEN_PAY_APPLY("token_pay_apply", "tokenpayapply"),
	TRANS_TOKEN_PAY_VERIFY("token_pay_verify", "tokenpayverify"),
	TRANS_TOKEN_SIGN_INIT("token_sign_init", "tokensigninit"),
	TRANS_TOKEN_SIGN_APPLY("token_sign_apply", "tokensignapply"),
	TRANS_TOKEN_SIGN_VERIFY("token_sign_verify", "tokensignverify"),
	TRANS_UNBIND_CARD("unbind_card", "unbindcard"),
	TRANS_SET_GESTURE("set_gesture", "setgesture"),
	TRANS_VERIFY_GESTURE("verify_gesture", "verifygesture");

	/** Sent as the request's transcode. */
	public final String transCode;
	/** Appended to the gateway address. */
	public final String urlPath;

	PayConfig(String transCode, String urlPath) {
		this.transCode = transCode;
		this.urlPath = urlPath;
	}
}
