/*
 * Return codes (ret_code) the SDK itself tells apart, each with the message shown or returned
 * for it.
 */
package com.zenbevio.secure.payflow;

public enum ResponseCode {

	SUCCESS("0000", "交易成功"),
	SUCCESS_API("000000", "交易成功"),
	SUCCESS_SEND_SMS("8000", "短信验证码已发送"),
	PAY_TIMEOUT("1006", "支付超时，请重新支付"),
	NOT_SUPPORT_BANKCARD("3005", "该卡暂不支持，请使用其他银行卡"),
	KEY_INVALIDE("1016", "公钥已失效"),
	TOKENPAY_KEY_INVALIDE("1017", "公钥已失效"),
	RET_DATA_FORMATE_ERROR("1003", "返回数据格式错误"),
	SYSTEM_ERROR("9999", "系统错误，请稍后重试");

	public final String code;
	public final String message;

	ResponseCode(String code, String message) {
		this.code = code;
		this.message = message;
	}

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
