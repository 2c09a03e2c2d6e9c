/*
 * Everything one payment session shares between its pages: the request the app sent, the basic
 * info the init call returned, the sign-card mode and the final result. Kept in PayInfoHolder
 * under the host activity's pay key.
 */
package com.zenbevio.secure.model;

import com.zenbevio.secure.service.PayResultListener;

public class PayInfo {

	private PayRequest payRequest;
	private BasicInfo basicInfo;
	private SignCardMode mSignCardMode;
	private PayResult payResult;
	private PayResultListener payResultListener;

	public PayInfo(PayRequest payRequest) {
		this.payRequest = payRequest;
	}

	public PayRequest getPayRequest() {
		return payRequest;
	}

	public BasicInfo getBasicInfo() {
		return basicInfo;
	}

	public void setBasicInfo(BasicInfo basicInfo) {
		this.basicInfo = basicInfo;
	}

	public SignCardMode getmSignCardMode() {
		return mSignCardMode;
	}

	public void setmSignCardMode(SignCardMode signCardMode) {
		this.mSignCardMode = signCardMode;
	}

	/** Auth payments (products "1", "6" and "7") bind the payer's own name and id number. */
	public boolean isAuthPayType() {
		if (payRequest == null) {
			return false;
		}
		String product = payRequest.pay_product;
		return "1".equals(product) || "6".equals(product) || "7".equals(product);
	}

	public PayResult getPayResult() {
		return payResult;
	}

	/** Sets the final result and hands it to the listener that the host activity registered. */
	public void setPayResult(PayResult payResult) {
		this.payResult = payResult;
		if (payResultListener != null && payResult != null) {
			payResultListener.onPayResult(payResult);
		}
	}

	public void setPayResultListener(PayResultListener listener) {
		this.payResultListener = listener;
	}
}
