/* Request kinds beside the plain PayRequest. */
package com.zenbevio.secure.model;

public class RequestBeans {

	/**
	 * A token pay or sign request: the order with isSignMode telling whether to sign a card
	 * (true) or to pay (false).
	 */
	public static class TokenPayRequest extends PayRequest {
	}
}
