/*
 * Countdown listener for SignCardFragment's submit (get SMS) button: while the countdown runs the
 * button is disabled and shows the seconds left; at the end its own text comes back and the page
 * re-checks the button.
 */
package com.zenbevio.secure.bankcard;

import com.zenbevio.secure.widget.SendSmsTimeCount;

class TimeTickListener implements SendSmsTimeCount.OnTimeTick {
	final SignCardFragment owner;
	/**
	 * The button's text before the first tick, put back by onFinish.
	 */
	private CharSequence buttonText;

	TimeTickListener(SignCardFragment owner) {
		this.owner = owner;
	}

	public void onTick(int secondsLeft) {
		if (this.owner.submitButton == null)
			return;
		if (this.buttonText == null)
			this.buttonText = this.owner.submitButton.getText();
		this.owner.submitButton.setEnabled(false);
		this.owner.submitButton.setText(secondsLeft + "s");
	}

	public void onFinish() {
		if (this.owner.submitButton == null)
			return;
		if (this.buttonText != null) {
			this.owner.submitButton.setText(this.buttonText);
			this.buttonText = null;
		}
		this.owner.updateSubmitButton();
	}
}
