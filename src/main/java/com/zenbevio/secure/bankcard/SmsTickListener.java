/*
 * Countdown listener for the SMS button of BankCardPage (its get-SMS button) or BankCardPayPage
 * (its pay button). While the countdown runs the button is disabled and shows the seconds left;
 * at the end its own text comes back and the page re-checks the button state.
 */
package com.zenbevio.secure.bankcard;

import android.widget.Button;

import com.zenbevio.secure.widget.SendSmsTimeCount;

class SmsTickListener implements SendSmsTimeCount.OnTimeTick {
	final BankCardPage page;
	final BankCardPayPage payPage;
	/**
	 * The button's text before the first tick, put back by onFinish.
	 */
	private CharSequence buttonText;

	SmsTickListener(BankCardPage page) {
		this.page = page;
		this.payPage = null;
	}

	SmsTickListener(BankCardPayPage payPage) {
		this.page = null;
		this.payPage = payPage;
	}

	private Button button() {
		return this.page != null ? this.page.getSmsButton : this.payPage.payButton;
	}

	public void onTick(int secondsLeft) {
		Button button = button();
		if (button == null)
			return;
		if (this.buttonText == null)
			this.buttonText = button.getText();
		button.setEnabled(false);
		button.setText(secondsLeft + "s");
	}

	public void onFinish() {
		Button button = button();
		if (button == null)
			return;
		if (this.buttonText != null) {
			button.setText(this.buttonText);
			this.buttonText = null;
		}
		if (this.page != null) {
			this.page.handler.obtainMessage(1).sendToTarget();
		} else {
			this.payPage.updatePayButton();
		}
	}
}
