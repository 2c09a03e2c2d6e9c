/*
 * Hands payment to a bank app service chosen by bank_code. onCreate starts the service and
 * registers this page as its listener. The result arrives either through onPayResult or by polling
 * in onResume, and is stored in PayInfo. When no service matches the bank code, a fixed LE0011
 * error result is stored.
 */
package com.zenbevio.secure.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;

import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.service.BankAppPayService;
import com.zenbevio.secure.service.BankAppPayServiceFactory;
import com.zenbevio.secure.service.PayResultListener;
import com.zenbevio.secure.signing.PayInfoHolder;

public class ServicePage extends BasePayPage implements PayResultListener {
	PayInfo payInfo;
	BankAppPayService paymentService;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		payInfo = PayInfoHolder.get(activity.payInfoKey);
		PayRequest payRequest = payInfo.getPayRequest();
		paymentService = BankAppPayServiceFactory.create(activity, payRequest.bank_code);
		if(paymentService != null) {
			paymentService.setPayResultListener(this);
			// 启动手机银行
			paymentService.start();
		} else {
			// The single-quoted JSON text is passed to PayResult as it stands.
			this.payInfo.setPayResult(new PayResult("{'ret_code':'LE0011','ret_msg':'交易异常，该SDK暂不支持此手机银行'}"));
		}
	}

	@Override
	public void onPayResult(@NonNull PayResult result) {
		payInfo.setPayResult(result);
	}

	@Override
	public void onDestroy() {
		if(paymentService != null) {
			// Released once and set to null, so a later onResume or onDestroy skips it.
			paymentService.release();
			paymentService = null;
		}
	}

	@Override
	public void onEnter() {

	}

	@Override
	public boolean onKeyEvent(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public void onResume() {
		if(paymentService != null) {
			// Polled each time the page resumes; a null result leaves the stored PayInfo result
			// unchanged.
			PayResult result = paymentService.getPayResult();
			if(result != null) {
				payInfo.setPayResult(result);
			}
		}
	}

	@Override
	public void onRestoreState(Bundle savedInstanceState) {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}
}
