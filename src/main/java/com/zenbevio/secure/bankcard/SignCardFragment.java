/*
 * Drives the card signing page. It shows masked payer details and the bank name from the stored
 * PayInfo, collects phone, optional CVV and expiry and an SMS code, and sends them with
 * SignCardRequestTask. onCreate must look up the layout before initViews, because every view
 * lookup depends on it. initViews reads signCardMode.bank_para, so a SignCardMode must be present.
 * Characters 6 and 7 of bank_para decide which of the CVV and expiry rows show, and both
 * isInputValid and updateSubmitButton branch on those visibilities. Input widgets report changes
 * through onIndexChanged, which posts to SignCardHandler to re-check the two buttons.
 */
package com.zenbevio.secure.bankcard;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.config.SignCardLayout;
import com.zenbevio.secure.config.res.IdRes;
import com.zenbevio.secure.config.res.StringIds;
import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.SignCardMode;
import com.zenbevio.secure.payflow.AsyncRequest;
import com.zenbevio.secure.signing.FocusUtil;
import com.zenbevio.secure.signing.PayInfoHolder;
import com.zenbevio.secure.signing.PayUtils2;
import com.zenbevio.secure.signing.ProtocolUtil;
import com.zenbevio.secure.signing.ValidatorUtil;
import com.zenbevio.secure.widget.CAPTCHAEdit;
import com.zenbevio.secure.widget.CVVEdit;
import com.zenbevio.secure.widget.HelpTextView;
import com.zenbevio.secure.widget.PhoneNumberEdit;
import com.zenbevio.secure.widget.PhoneStateImageView;
import com.zenbevio.secure.widget.SendSmsTimeCount;
import com.zenbevio.secure.widget.ValidTimeTextView;
import com.zenbevio.secure.widget.dialog.BaseDialog;
import com.zenbevio.secure.widget.dialog.RepaymentDetailDialog;

import java.util.List;

/**
 * 签约页面
 */
public class SignCardFragment extends BasePayPage implements OnClickListener{
	private TextView titleView;
	private TextView acctNameView;
	private TextView idNoView;
	private TextView bankNoView;
	private TextView bankNameView;
	private PhoneNumberEdit phoneEdit;
	private CVVEdit cvvEdit;
	private CAPTCHAEdit captchaEdit;
	private ValidTimeTextView validTimeView;// 有效时间代表信用卡的有效期
	private HelpTextView helpView;
	private LinearLayout expiryLayout;
	private LinearLayout cvvLayout;
	private LinearLayout bannerLayout;
	Button submitButton;
	private Button verifyButton;
	private PhoneStateImageView phoneStateView;
	private TextView helpText;

	private PayInfo payInfo;
	/**
	 * Supplies the bank code, card type, bank name, trader name and bank_para.
	 */
	private SignCardMode signCardMode;
	private PayRequest payRequest;
	private BaseDialog dialog;

	/**
	 * Timer slot 4. While it runs, updateSubmitButton keeps submit disabled.
	 */
	private SendSmsTimeCount smsTimer = null;

	/**
	 * Starts empty and is filled with the bank code and card type from SignCardMode. getBankItem
	 * hands it out.
	 */
	private BankItem bankItem = new BankItem();
	/**
	 * Starts null. It is handed to ProtocolUtil.openProtocol when the help text is tapped.
	 */
	List bankItems = null;
	private RepaymentDetailDialog repaymentDialog = null;

	@Override
	public void onEnter() {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		payInfo = PayInfoHolder.get(activity.payInfoKey);
		signCardMode = payInfo.getmSignCardMode();
		payRequest = payInfo.getPayRequest();
		if (signCardMode != null) {
			bankItem.bankcode = signCardMode.bankcode;
			bankItem.cardtype = signCardMode.cardtype;
		}
		SignCardLayout content = new SignCardLayout(activity);
		activity.setContentView(content);
		// The bank code may still be null here when no SignCardMode exists.
		loadBankInfo(bankItem.bankcode);
		initViews();
		checkPayProduct();
		smsTimer = SendSmsTimeCount.getTimeCount(4);
		smsTimer.setTimeTickListener(timeTickListener);
	}

	@Override
	public void onTextChanged(Editable e) {
		String tel = e.toString();
		// When the edited text is exactly 13 characters long, focus moves on to the captcha field.
		if (!PayUtils2.isNullOrEmpty(tel) && e.length() == 13) {
			FocusUtil.focus(captchaEdit);
		}
	}

	@Override
	public boolean onKeyEvent(int keyCode, KeyEvent keyEvent) {
		return false;
	}

	@Override
	public void onResume() {

	}

	@Override
	public void onRestoreState(Bundle b) {
		View v = findViewById2(IdRes.hide_on_restore);
		v.setVisibility(View.GONE);
	}

	@Override
	public void onAfterEdit(Editable e) {
		String pin = e.toString();
		// Exactly three characters, the CVV length the validators check, opens the expiry date
		// picker.
		if (!PayUtils2.isNullOrEmpty(pin) && pin.length() == 3) {
			validTimeView.selectDate();
		}
	}

	@Override
	public void onDestroy() {
		// Stops the SMS countdown if it is still running.
		if (!smsTimer.isFinish())
			smsTimer.finish();
		smsTimer.setTimeTickListener(null);
	}

	@Override
	public void onClick(View v) {
		// Submit sends an empty captcha and proxy, so its reply stores no PayResult. Verify sends
		// the captcha without blanks together with StringIds.sign_verify. An empty captcha does
		// nothing.
		if (v == submitButton) {
			if (!isInputValid()) {
				return;
			}
			requestSign("", "");
		} else if (v == verifyButton) {
			String captcha = captchaEdit.toStringWithoutBlank();
			if (captcha.length() <= 0)
				return;
			requestSign(captcha, StringIds.sign_verify);
		} else if (v == helpText) {
			ProtocolUtil.openProtocol(activity, payInfo, bankItems);
		}
	}

	private void requestSign(String captcha, String proxyActivity) {
		// The countdown starts before sending. The order of values is captcha, phone, expiry
		// string, CVV, oid_userno. The captcha also becomes the task's signParam, which decides
		// whether a reply is stored.
		smsTimer.start();
		String vt = validTimeView.getValidString();
		SignCardRequestTask accessTask = new SignCardRequestTask(this,
				activity, payInfo, proxyActivity, captcha);
		accessTask.execute(new String[] { captcha,
				phoneEdit.toStringWithoutBlank(), vt,
				cvvEdit.toStringWithoutBlank(),
				payRequest.oid_userno });
	}

	/**
	 * bank_para is read as flags: '1' at index 6 shows the expiry row and '1' at index 5 shows the
	 * CVV row. Shorter or null strings hide the matching row. For example, "0000011" shows both
	 * and returns true.
	 */
	private boolean updateFieldVisibility(String bank_para) {
		boolean needDate = false;
		if (bank_para != null && bank_para.length() >= 7
				&& bank_para.charAt(6) == '1') {
			expiryLayout.setVisibility(View.VISIBLE);
			needDate = true;
		} else {
			expiryLayout.setVisibility(View.GONE);
		}

		if (bank_para != null && bank_para.length() >= 6
				&& bank_para.charAt(5) == '1') {
			cvvLayout.setVisibility(View.VISIBLE);
		} else {
			cvvLayout.setVisibility(View.GONE);
		}
		return needDate;
	}

	private void loadBankInfo(String bankcode) {
		AsyncRequest task = new LoadBankInfoTask(this, this.activity, null,
				payInfo, bankcode, true);
		if (task != null)
			task.execute(new String[] {});
	}

	void showHelpHint(String helptext) {
		// Null or empty text does nothing. Otherwise a '1' at index 4, as in "00001", shows the
		// help icon and help view.
		if (PayUtils2.isNullOrEmpty(helptext)) {
			return;
		}
		final Drawable draw = PayUtils2.loadAssetDrawable(activity,
				"ll_help_hint");
		if (helptext.charAt(4) == '1') {
			phoneStateView.setVisibility(View.VISIBLE);
			phoneStateView.setImageDrawable(draw);
			helpView.setVisibility(View.VISIBLE);
		}
	}

	private void initViews() {
		bannerLayout = (LinearLayout) findViewById2(IdRes.banner_layout);
		titleView = (TextView) findViewById2(IdRes.title_text);
		acctNameView = (TextView) findViewById2(IdRes.acct_name);
		idNoView = (TextView) findViewById2(IdRes.id_no);
		bankNoView = (TextView) findViewById2(IdRes.bank_no);
		// Name, ID and card number are masked before they are shown.
		if (payRequest != null) {
			acctNameView.setText(PayUtils2.maskLeadingCharacter(payRequest.acct_name));
			idNoView.setText(PayUtils2.maskNameExceptLast(payRequest.id_no));
			bankNoView.setText(PayUtils2.maskCardNumber(payRequest.bank_no));
		}
		bankNameView = (TextView) findViewById2(IdRes.bank_name);
		if (signCardMode != null) {
			String cardtype = "";
			// Card type "0" gets the debit label. Any other value gets the credit label.
			cardtype = signCardMode.cardtype.equals("0") ? "  借记卡" : "  信用卡";
			bankNameView.setText(signCardMode.bankname + cardtype);
		}

		phoneEdit = (PhoneNumberEdit)findViewById2(IdRes.phone_edit);
		phoneEdit.setProxy(this);
		captchaEdit = (CAPTCHAEdit)findViewById2(IdRes.captcha_edit);
		captchaEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		captchaEdit.setProxy(this);

		submitButton = (Button) findViewById2(IdRes.submit_button);
		verifyButton = (Button) findViewById2(IdRes.verify_button);
		submitButton.setOnClickListener(this);
		verifyButton.setOnClickListener(this);

		expiryLayout = (LinearLayout) findViewById2(IdRes.expiry_layout);
		cvvLayout = (LinearLayout) findViewById2(IdRes.cvv_layout);
		// This must come after both row lookups. It sets the visibility that the validators read
		// later.
		updateFieldVisibility(signCardMode.bank_para);

		cvvEdit = (CVVEdit) findViewById2(IdRes.cvv_edit);
		cvvEdit.setProxy(this);

		validTimeView = (ValidTimeTextView) findViewById2(IdRes.valid_time);
		validTimeView.setProxy(this);
		validTimeView.setValidTime(2000, 1);

		phoneStateView = (PhoneStateImageView) findViewById2(IdRes.phone_state);
		phoneStateView.setProxy(this);

		helpText = (TextView) findViewById2(IdRes.help_text);
		helpText.setOnClickListener(this);
		helpView = (HelpTextView) findViewById2(IdRes.help_view);// 帮助
		helpView.setProxy(this);
		helpView.setBasicInfo(payInfo.getBasicInfo());
		helpView.setBaseDialog(dialog);
		updateTips();
		updateTrader();
	}

	private void updateTips() {
		// pay_product 7, or 6 with a non-empty repayment plan, hides the banner.
		if (payRequest != null && payRequest.pay_product.equals("7")) {
			bannerLayout.setVisibility(View.GONE);
		}
		else if (payRequest != null && payRequest.pay_product.equals("6") && !TextUtils.isEmpty(payRequest.repayment_plan)) {
			bannerLayout.setVisibility(View.GONE);
			SpannableString styledText = new SpannableString(StringIds.repayment_plan_detail);
			int color = PayUtils2.getColorByName(activity, "ll_stand_blue_color");
			styledText.setSpan(new ForegroundColorSpan(color), 0, styledText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		// Products 1, 4, 6 and 7 get the pay hint, and all others get the sign hint. The text is
		// blue from index 2 to the end, so a 10-character hint keeps its first two characters in
		// the default color.
		int idx = 2;
		String tips = !payInfo.getPayRequest().pay_product.equals("1")
				&& !payInfo.getPayRequest().pay_product.equals("4")
				&& !payInfo.getPayRequest().pay_product.equals("6")
				&& !payInfo.getPayRequest().pay_product.equals("7") ?
				StringIds.sign_protocol_hint
				: StringIds.pay_protocol_hint;
		SpannableString styledText = new SpannableString(tips);
		int color = PayUtils2.getColorByName(activity, "ll_stand_blue_color");
		styledText.setSpan(new ForegroundColorSpan(color), idx, styledText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		helpText.setText(styledText);
	}

	private void updateTrader() {
		// Needs both SignCardMode and PayRequest. Product 6 hides the banner, and any other
		// product puts the trader name in the title.
		if (signCardMode != null && payRequest != null) {
			if ("6".equals(payRequest.pay_product)) {
				bannerLayout.setVisibility(View.GONE);
			} else {
				titleView.setText(signCardMode.name_trader);
			}
		}
	}

	private void checkPayProduct() {
		String payproduct = payInfo.getPayRequest().getPay_product();
		if (payproduct.equals("6")) {
			;
		}
	}

	/**
	 * 更新验证码按钮
	 */
	final void updateVerifyButton() {
		// Verify needs the same field checks as submit plus a non-empty captcha. The SMS countdown
		// does not affect it.
		String captcha = captchaEdit.toStringWithoutBlank();
		verifyButton.setEnabled(isInputValid() && !PayUtils2.isNullOrEmpty(captcha));
	}

	private boolean isInputValid() {
		// The checks follow row visibility. A hidden phone field passes on its own. Otherwise a
		// valid phone is required, plus a 3-character CVV when that row shows and a non-empty
		// expiry when that row shows. For example, a visible CVV row with "12" gives false.
		String phone = phoneEdit.toStringWithoutBlank();
		String cvv2 = cvvEdit.toStringWithoutBlank();
		String validity = validTimeView.toStringWithoutBlank();
		if (View.GONE == phoneEdit.getVisibility()) {
			return true;
		} else if (cvvLayout.getVisibility() == View.VISIBLE
				&& expiryLayout.getVisibility() == View.GONE) {
			if (ValidatorUtil.isValidPhone(phone) && cvv2.length() == 3) {
				return true;
			}
		} else if (cvvLayout.getVisibility() == View.VISIBLE
				&& expiryLayout.getVisibility() == View.VISIBLE) {
			if (ValidatorUtil.isValidPhone(phone) && cvv2.length() == 3
					&& !PayUtils2.isNullOrEmpty(validity)) {
				return true;
			}
		} else if (cvvLayout.getVisibility() == View.GONE
				&& expiryLayout.getVisibility() == View.GONE) {
			if (ValidatorUtil.isValidPhone(phone)) {
				return true;
			}
		} else if (cvvLayout.getVisibility() == View.GONE
				&& expiryLayout.getVisibility() == View.VISIBLE) {
			if (ValidatorUtil.isValidPhone(phone)&& !PayUtils2.isNullOrEmpty(validity)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 更新短信验证按钮
	 */
	final void updateSubmitButton() {
		// Applies the field rules of isInputValid, but a running SMS countdown disables submit
		// before anything else is checked.
		String phone = phoneEdit.toStringWithoutBlank();
		String cvv2 = cvvEdit.toStringWithoutBlank();
		String validity = validTimeView.toStringWithoutBlank();
		if (!smsTimer.isFinish()) {
			submitButton.setEnabled(false);
			return;
		}
		if (View.GONE == phoneEdit.getVisibility()) {
			submitButton.setEnabled(true);
		} else if (cvvLayout.getVisibility() == View.VISIBLE
				&& expiryLayout.getVisibility() == View.GONE) {
			if (ValidatorUtil.isValidPhone(phone) && cvv2.length() == 3) {
				submitButton.setEnabled(true);
			} else {
				submitButton.setEnabled(false);
			}
		} else if (cvvLayout.getVisibility() == View.VISIBLE
				&& expiryLayout.getVisibility() == View.VISIBLE) {
			if (ValidatorUtil.isValidPhone(phone) && cvv2.length() == 3
					&& !PayUtils2.isNullOrEmpty(validity)) {
				submitButton.setEnabled(true);
			} else {
				submitButton.setEnabled(false);
			}
		} else if (cvvLayout.getVisibility() == View.GONE
				&& expiryLayout.getVisibility() == View.GONE) {
			if (ValidatorUtil.isValidPhone(phone)) {
				submitButton.setEnabled(true);
			} else {
				submitButton.setEnabled(false);
			}
		} else if (cvvLayout.getVisibility() == View.GONE
				&& expiryLayout.getVisibility() == View.VISIBLE) {
			if (ValidatorUtil.isValidPhone(phone) && !PayUtils2.isNullOrEmpty(validity)) {
				submitButton.setEnabled(true);
			} else {
				submitButton.setEnabled(false);
			}
		}
	}

	@Override
	public void onIndexChanged(int idx) {
		// idx becomes the message's what. SignCardHandler maps 1 to updateSubmitButton and 2 to
		// updateVerifyButton, and other values do nothing.
		handler.obtainMessage(idx).sendToTarget();
	}

	@Override
	public void onRestart() {
		FocusUtil.focus(phoneEdit);
	}

	@Override
	public BankItem getBankItem() {
		return bankItem;
	}

	/**
	 * Field initializers run before onCreate, so the handler and tick listener exist before
	 * smsTimer is given the listener.
	 */
	private Handler handler = new SignCardHandler(this);

	SendSmsTimeCount.OnTimeTick timeTickListener = new TimeTickListener(this);
}
