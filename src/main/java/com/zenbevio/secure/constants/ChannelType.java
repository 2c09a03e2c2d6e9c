/* Product channels sent as prod_id / pay_chnl to the gateway. */
package com.zenbevio.secure.constants;

public enum ChannelType {

	PHONE_CHNL("10"),
	PAY_CHNL_REPAYMENT("11"),
	PAY_CHNL_FUND("12");

	private final String value;

	ChannelType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
