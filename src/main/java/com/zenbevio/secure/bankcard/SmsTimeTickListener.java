/*
 * Countdown listener for CardInputPage's next button: while the countdown runs the button is
 * disabled and shows the seconds left; at the end its own text comes back and the page re-checks
 * the button.
 */
package com.zenbevio.secure.bankcard;

import com.zenbevio.secure.widget.SendSmsTimeCount;

class SmsTimeTickListener implements SendSmsTimeCount.OnTimeTick {
	final CardInputPage owner;
	/**
	 * The button's text before the first tick, put back by onFinish.
	 */
	private CharSequence buttonText;

	SmsTimeTickListener(CardInputPage owner) {
		this.owner = owner;
	}

	public void onTick(int secondsLeft) {
		if (this.owner.nextButton == null)
			return;
		if (this.buttonText == null)
			this.buttonText = this.owner.nextButton.getText();
		this.owner.nextButton.setEnabled(false);
		this.owner.nextButton.setText(secondsLeft + "s");
	}

	public void onFinish() {
		if (this.owner.nextButton == null)
			return;
		if (this.buttonText != null) {
			this.owner.nextButton.setText(this.buttonText);
			this.buttonText = null;
		}
		this.owner.updateNextButton();
	}
}
