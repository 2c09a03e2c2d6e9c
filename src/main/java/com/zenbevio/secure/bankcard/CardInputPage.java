/*
 * Page for entering a number and an SMS code for the bound card passed in the intent. onCreate
 * sets the layout, binds views and listeners, loads the card and PayInfo, and takes the shared SMS
 * countdown timer 5, stopping it if it is still running. Watchers post to handler;
 * updateNextButton and updateConfirmButton set the button states; requestSmsCode validates the
 * entry, starts the timer and runs QueryAgreementTask.
 */
package com.zenbevio.secure.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbevio.secure.config.CardInputLayout;
import com.zenbevio.secure.config.res;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.signing.FocusUtil;
import com.zenbevio.secure.signing.PayInfoHolder;
import com.zenbevio.secure.signing.PayUtils2;
import com.zenbevio.secure.signing.ValidatorUtil;
import com.zenbevio.secure.widget.InputSmsEditText;
import com.zenbevio.secure.widget.SendSmsTimeCount;
import com.zenbevio.secure.widget.dialog.BaseDialog;

 public class CardInputPage extends BasePayPage {

	private TextView bankNameView;
	private TextView cardInfoView;
	private Button confirmButton;
	EditText cardNumberEdit;
	InputSmsEditText smsEdit;
	Button nextButton;
	/**
	 * Null until onCreate, so updateNextButton must not run before then.
	 */
	SendSmsTimeCount smsTimer = null;
	BankCard bankCard;
	PayInfo payInfo;
	String pendingCode;
	/**
	 * Receives message 1 that PhoneNumberWatcher posts after each edit.
	 */
	Handler handler = new ActionHandler(this);
	com.zenbevio.secure.widget.SendSmsTimeCount.OnTimeTick timeTickListener = new SmsTimeTickListener(this);
	BaseDialog dialog;

	private void bindViews() {
		this.bankNameView = (TextView) findViewById2(com.zenbevio.secure.config.res.IdRes.bf);
		this.cardInfoView = (TextView) findViewById2(com.zenbevio.secure.config.res.IdRes.bg);
		this.cardNumberEdit = (EditText) findViewById2(com.zenbevio.secure.config.res.IdRes.t);
		this.smsEdit = (InputSmsEditText) findViewById2(com.zenbevio.secure.config.res.IdRes.y);
		this.nextButton = (Button) findViewById2(com.zenbevio.secure.config.res.IdRes.A);
		this.confirmButton = (Button) findViewById2(com.zenbevio.secure.config.res.IdRes.B);
	}

	private void loadCardInfo() {
		this.payInfo = PayInfoHolder.get(activity.payInfoKey);
		Intent intent = activity.getIntent();
		if (intent != null) {
			this.bankCard = (BankCard) intent.getParcelableExtra("intent_extra_bank_card");
			if (this.bankCard != null) {
				this.bankNameView.setText(this.bankCard.bankname);
				// Shows the card type followed by a label and the last four characters of the card
				// number.
				this.cardInfoView.setText(this.bankCard.getCardTypeString() + " | 尾号" + PayUtils2.lastFourChars(this.bankCard.cardno));
				// Focus moves to the entry field only when a card came in the intent.
				FocusUtil.requestFocus(this.cardNumberEdit);
			}
		}
	}

	private void bindListeners() {
		this.cardNumberEdit.addTextChangedListener(new PhoneNumberWatcher(this));
		this.smsEdit.addTextChangedListener(new SmsInputWatcher(this));
		// Input type 2 is InputType.TYPE_CLASS_NUMBER, which gives a numeric keyboard.
		this.smsEdit.setInputType(2);
		this.nextButton.setOnClickListener(new NextStepClickListener(this));
		this.confirmButton.setOnClickListener(new SendSmsClickListener(this));
	}

	final void updateNextButton() {
		String input = this.cardNumberEdit.getText().toString().replace(" ", "");
		// Disabled while the countdown runs or the entry is empty; a full entry during a countdown
		// still stays disabled.
		if (!this.smsTimer.isFinish() || PayUtils2.isNullOrEmpty(input)) {
			this.nextButton.setEnabled(false);
		} else {
			this.nextButton.setEnabled(true);
		}
	}
	
	final void updateConfirmButton() {
		String smss = this.smsEdit.getText().toString().replace(" ", "");
		// validateCardNo shows a toast whenever it fails, so each call on an invalid entry toasts
		// again.
		if (!validateCardNo()) {
			this.confirmButton.setEnabled(false);
		} else if (!PayUtils2.isNullOrEmpty(smss) && smss.length() > 0) {
			this.confirmButton.setEnabled(true);
		} else {
			this.confirmButton.setEnabled(false);
		}
	}

	private boolean validateCardNo() {
		String cardNo = this.cardNumberEdit.getText().toString().replace(" ", "");
		if (!ValidatorUtil.isValidCardNo(cardNo)) {
			PayUtils2.showCenterToast(activity, com.zenbevio.secure.config.res.StringIds.U, Toast.LENGTH_SHORT);
			return false;
		}
		return true;
	}
	
	final void requestSmsCode(){
		String pNo = this.cardNumberEdit.getText().toString().replace(" ", "");
		// Same check as validateCardNo; an invalid entry toasts, and neither the timer nor the
		// task starts.
		if (!ValidatorUtil.isValidCardNo(pNo)) {
			PayUtils2.showCenterToast(activity, com.zenbevio.secure.config.res.StringIds.U, Toast.LENGTH_SHORT);
			return;
		}
		// Started before the request, so updateNextButton keeps the next button disabled while the
		// countdown runs.
		this.smsTimer.start();
		// The number is sent without spaces as the task's single parameter.
		new QueryAgreementTask(this, activity, this.payInfo, this.bankCard).startTask(new String[]{pNo});
	}

	 @Override
	 public void onCreate(Bundle savedInstanceState) {
		// Set first, because bindViews looks its views up in the activity window.
		this.activity.setContentView(new CardInputLayout(activity));
		bindViews();
		bindListeners();
		// Must follow bindViews, since it writes into the bound views.
		loadCardInfo();
		this.smsTimer = SendSmsTimeCount.getTimeCount(5);
		// The timer for id 5 is shared and may still be running from an earlier page, so it is
		// finished to start this page without a countdown.
		if(!this.smsTimer.isFinish()){
			this.smsTimer.finish();
		}
		this.smsTimer.setTimeTickListener(this.timeTickListener);
	}

	 @Override
	 public void onResume() {

	 }

	 @Override
	 public void onEnter() {

	 }

	 @Override
	 public boolean onKeyEvent(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public void onActivityResult(int request, int result, Intent data) {
		
	}

	 @Override
	 public void onDestroy() {
		// Closes the page dialog if one is set.
		PayUtils2.dismissSafely(this.dialog);
		if (this.smsTimer != null) {
			this.smsTimer.setTimeTickListener(null);
		}
	 }

	 @Override
	 public void onRestoreState(Bundle savedInstanceState) {

	 }
}
