/*
 * Addresses of the payment gateway. All lie under the app's server (Constants.SERVER + "pay/");
 * a request's path from PayConfig is appended to the gateway address.
 */
package com.zenbevio.secure.signing;

import cn.dratator.gtb.android.utils.Constants;

public class ApiUrls {

	/** Root of every payment address. */
	public static final String PAY_SERVER = Constants.SERVER + "pay/";

	public static final String DEFAULT_URL = PAY_SERVER;
	public static final String STANDARD_URL = PAY_SERVER;
	public static final String STANDARD_URL_ALT = PAY_SERVER;
	public static final String TEST_URL = PAY_SERVER;
	public static final String TEST_URL_STANDARD = PAY_SERVER;
	public static final String TEST_URL_ALT = PAY_SERVER;

	/** Plain (unencrypted, SHA-256 signed) JSON requests. */
	public static final String REQUEST_URL = PAY_SERVER + "request";
	public static final String TEST_REQUEST_URL = PAY_SERVER + "request";
}
