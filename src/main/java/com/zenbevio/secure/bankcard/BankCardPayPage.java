/*
 * Runs an Android bank-card payment form in which the user enters a card number, the page looks up
 * a bank from the first ten digits, and rows for name, CVV, card validity and ID validity are
 * shown or hidden by a per-card rule string. Typing calls onBinInput, which starts a bin query. A
 * matched BankItem goes through onBankSelected into loadCardInfo and showBankItem, which fill the
 * masked name and ID and lay out the rows. The pay button validates the form, starts the SMS
 * countdown and runs PayTask2 with the field-timing JSON; the confirm button runs CardPayCallback
 * with the captcha. Shared state is bankItems, selectedBank, pageMode, the unmasked nameTrue and
 * idTrue, and the fk buffer that listener callbacks fill in order.
 */
package com.zenbevio.secure.bankcard;

import android.app.Activity;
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
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.signing.BankCardUtils;
import com.zenbevio.secure.signing.BankItemUtil;
import com.zenbevio.secure.signing.CardValidator;
import com.zenbevio.secure.signing.FocusUtil;
import com.zenbevio.secure.signing.PayInfoHolder;
import com.zenbevio.secure.signing.PayUtils2;
import com.zenbevio.secure.signing.ProtocolUtil;
import com.zenbevio.secure.signing.ValidatorUtil;
import com.zenbevio.secure.signing.event.IdNumberEvent;
import com.zenbevio.secure.payflow.QueryCallback;
import com.zenbevio.secure.payflow.AsyncRequest;
import com.zenbevio.secure.config.KeyboardLayout;
import com.zenbevio.secure.config.res.IdRes;
import com.zenbevio.secure.config.res.StringIds;
import com.zenbevio.secure.widget.BankCardNoEdit;
import com.zenbevio.secure.widget.BankCardStateImageView;
import com.zenbevio.secure.widget.BasePayInfoTipImageView;
import com.zenbevio.secure.widget.CAPTCHAEdit;
import com.zenbevio.secure.widget.CVVEdit;
import com.zenbevio.secure.widget.CVVStateImageView;
import com.zenbevio.secure.widget.ChooseBankCardTextView;
import com.zenbevio.secure.widget.ChooseBankImageView;
import com.zenbevio.secure.widget.HelpTextView;
import com.zenbevio.secure.widget.IDInfoImageView;
import com.zenbevio.secure.widget.IDNumberEdit;
import com.zenbevio.secure.widget.IDValidEdit;
import com.zenbevio.secure.widget.LLCheckBox;
import com.zenbevio.secure.widget.PhoneNumberEdit;
import com.zenbevio.secure.widget.PhoneStateImageView;
import com.zenbevio.secure.widget.SendSmsTimeCount;
import com.zenbevio.secure.widget.SupportBankNumberTextView;
import com.zenbevio.secure.widget.UserNameEdit;
import com.zenbevio.secure.widget.ValidTimeStateImageView;
import com.zenbevio.secure.widget.ValidTimeTextView;
import com.zenbevio.secure.widget.dialog.BaseDialog;
import com.zenbevio.secure.widget.dialog.CompletePayInfoDialog;
import com.zenbevio.secure.widget.dialog.IDCardTypeSelectDialog;
import com.zenbevio.secure.widget.dialog.MessageDialog;
import com.zenbevio.secure.widget.dialog.PaySmsDialog;
import com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard;
import com.zenbevio.secure.widget.dialog.RepaymentDetailDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BankCardPayPage extends BasePayPage implements View.OnClickListener,
		View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener {

	// 页面容器视图
	private View validRow, cvvRow, bankCardRow, phoneRow;
	private View idTypeView;
	private LinearLayout binLayout, payLayout, repaymentLayout;

	// 表单输入视图
	private TextView bankNameText;
	TextView hintText;
	TextView idTypeText;
	private TextView payTypeText;
	private ValidTimeTextView validTimeTextView;
	private ChooseBankCardTextView chooseBankCardText;
	private HelpTextView helpText;
	private SupportBankNumberTextView supportBankText;
	private ChooseBankImageView chooseBankImage;
	private BankCardStateImageView bankCardStateImage;
	private IDInfoImageView IDStateImage_top;
	private IDInfoImageView IDStateImage_bottom;
	private PhoneStateImageView phoneStateImage;
	private ValidTimeStateImageView validTimeStateImage;
	private CVVStateImageView cvvStateImage;

	private UserNameEdit userNameEdit;
	private BankCardNoEdit bankCardNoEdit;
	private IDNumberEdit idNumberEdit;

	private IDValidEdit idValidEdit;
	private LLCheckBox cb_long_term;
	private CVVEdit cvvEdit;
	private PhoneNumberEdit phoneNumberEdit;
	private CAPTCHAEdit captchaEdit;

	private ImageView iv_toggle;// 显示/隐藏证件有效期视图的开关

	private KeyboardLayout keyboardLayout;

	Button payButton;
	private TextView productTitle;

	// 变量
	SendSmsTimeCount smsCountdown = null;

	/**
	 * Raw list whose entries are cast to BankItem wherever they are read; queryBankByBin sets it
	 * to null before each new query, and hasSingleBank and refreshBankView treat null as no
	 * result.
	 */
	List bankItems = null;
	/**
	 * Read in showBankItem: true shows the ID-validity toggle and hides the bottom ID hint image,
	 * false does the reverse.
	 */
	boolean isBankFound = false;
	BankItem selectedBank;

	private PayInfo payInfo;
	BasicInfo basicInfo;
	PayRequest payRequest;

	BaseDialog dialog;
	CompletePayInfoDialog completePayInfoDialog;

	PaySmsDialog smsDialog = null;
	View bankInfoView, cardInfoView;
	private View idValidRow;
	private LinearLayout formLayout;

	/**
	 * Gates the card-length check in validateForm and the no-bank toast in onBankNoEntered, and
	 * makes showBankName write to bankNameText instead of chooseBankCardText.
	 */
	boolean bankItemsFetched = false;
	private View userIdRow;
	/**
	 * Unmasked name and ID from payRequest; the edits show masked forms, and validateForm and
	 * buildBankCard swap these back in while the edit text still equals the masked form.
	 */
	private String nameTrue = "";
	private String idTrue = "";
	/**
	 * Either "0" or "1"; sent as the fourth task parameter, and when it is "1" showBankItem
	 * rebuilds the default row order before resetting it to "0".
	 */
	String pageMode = "0";
	private TextView protoLinkText;
	private TextView goodsNameText;
	private TextView amountText;

	private TextView repaymentTitleText;
	private TextView repaymentAmountText;
	private TextView installmentText;
	private TextView repaymentDetailText;
	// 卡bin查询任务
	QueryCallback queryTask = null;
	/**
	 * queryBankByBin skips a bin equal to this; onBinInput clears it below ten digits so the same
	 * bin can be queried again.
	 */
	String lastQueriedBin = "";

	/**
	 * Copied into BankCard.idtype by buildBankCard; starts as "0".
	 */
	String idType = "0";

	/**
	 * 还款计划Dialog
	 */
	private RepaymentDetailDialog repaymentDialog = null;

	/**
	 * 协议列表
	 */
	List protocolList = null;

	/**
	 * Finished per-field records, each a map of "input" and "fk_data", which buildRecordsJson
	 * wraps as {"records": [...]} just before a payment.
	 */
	private List fkRecords = null;
	/**
	 * Holds "key|elapsedMillis" entries joined by "&" for the field in progress; recordFk moves it
	 * into fkRecords and empties it.
	 */
	private StringBuilder fkBuffer = null;
	private long lastFocusTime = 0l;
	/**
	 * Set by onFocusChange so the first entry after a focus gain gets no leading "&".
	 */
	private boolean focusFlag = false;
	/**
	 * Set before a programmatic setText so the next lose-focus append is dropped once.
	 */
	private boolean skipFkFlag = false;

	private JSONObject fkJson = null;

	boolean isVisible = false;// 当前页面是否可见
	public boolean isActive = false;

	/**
	 * Receives message 1 from showBankItem and the index forwarded by onIndexChanged.
	 */
	private Handler uiHandler = new UiHandler(this);

	PaySmsDialogPreCard preSmsDialog = null;

	/**
	 * Attached to the countdown in onCreate and detached in onDestroy.
	 */
	SendSmsTimeCount.OnTimeTick countdownListener = new SmsTickListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// These three must be set before initViews, which reads payRequest fields in
		// updateProductView and for the support-bank text.
		payInfo = PayInfoHolder.get(activity.payInfoKey);
		basicInfo = payInfo.getBasicInfo();
		payRequest = payInfo.getPayRequest();

		KeyboardLayout kb = new KeyboardLayout(activity);
		// The keyboard-aware layout becomes the content view before initViews looks up the views.
		activity.setContentView(kb);

		initViews();
		showGoodsInfo();

		// Runs after initViews because it attaches listeners to those views, and it creates the fk
		// list and buffer that appendFkRecord and recordFk need.
		bindListeners();

		smsCountdown = SendSmsTimeCount.getTimeCount(4);
		smsCountdown.setTimeTickListener(countdownListener);
		// With a preset card number, restoreBankNo makes the card edit unfocusable, so focus is
		// only requested when none is preset.
		if (!hasPresetBankNo()) {
			FocusUtil.requestFocus(bankCardNoEdit);
		}
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// For request code 6 with RESULT_OK and data, the returned phone number replaces the field
		// and payment restarts at once; startPay validates the form again first.
		switch (requestCode) {
		case 6:
			if (resultCode == Activity.RESULT_OK && data != null) {
				String phoneNum = data
						.getStringExtra("intent_extra_phone_num");
				phoneNumberEdit.setText(phoneNum);
				startPay();
			}
			break;
		default:
			break;
		}
	}

	// ~ methods
	// ===================================================================================
	// ~ custom methods
	// ===========================================================================
	private boolean hasSingleBank() {
		return bankItems != null && bankItems.size() == 1;
	}

	/**
	 * showRowsByMask moves rows to the end of the form, so this puts back the default order before
	 * hiding the optional rows; the bank-card and phone rows stay visible.
	 */
	private void hideOptionalRows() {
		// 按默认顺序重建表单并隐藏可选行
		if (formLayout != null) {
			formLayout.removeAllViews();
			formLayout.addView(userIdRow);
			formLayout.addView(bankCardRow);
			formLayout.addView(idValidRow);
			formLayout.addView(validRow);
			formLayout.addView(cvvRow);
			formLayout.addView(phoneRow);
			formLayout.addView(hintText);
		}
		idValidRow.setVisibility(View.GONE);
		userIdRow.setVisibility(View.GONE);
		validRow.setVisibility(View.GONE);
		cvvRow.setVisibility(View.GONE);
		hintText.setVisibility(View.GONE);
	}

	/**
	 * Uses the full validateForm, so calling this can show an error toast and clears hidden fields
	 * as a side effect; a blank captcha keeps the button disabled.
	 */
	final void updateConfirmButton() {
		String captcha = captchaEdit.toStringWithoutBlank();
		if (validateForm() && !PayUtils2.isBlank(captcha)) {
			confirmButton.setEnabled(true);
		} else {
			confirmButton.setEnabled(false);
		}
	}

	private Button confirmButton;

	/**
	 * A lighter check than validateForm: no format rules, only that the countdown has finished, ID
	 * and phone are non-blank, and name and CVV are filled when their rows are visible.
	 */
	final void updatePayButton() {
		String idnumber = idNumberEdit.toStringWithoutBlank();
		String phone = phoneNumberEdit.toStringWithoutBlank();
		if (smsCountdown.isFinish() && !PayUtils2.isBlank(idnumber)
				&& !PayUtils2.isBlank(phone) && isUserNameValid()
				&& isCvvValid()) {
			payButton.setEnabled(true);
		} else {
			payButton.setEnabled(false);
		}
	}

	@Override
	public void onStop() {
		isVisible = false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		smsCountdown.setTimeTickListener(null);
	}

	/**
	 * A hidden name row counts as valid, so a card rule without the name requirement never blocks
	 * the pay button here.
	 */
	private boolean isUserNameValid() {
		if (userIdRow.getVisibility() == View.VISIBLE) {
			String userName = userNameEdit.toStringWithoutBlank();
			if (PayUtils2.isBlank(userName)) {
				return false;
			}
		}
		return true;
	}

	private boolean isCvvValid() {
		if (cvvRow.getVisibility() == View.VISIBLE) {
			String cvv = cvvEdit.toStringWithoutBlank();
			if (PayUtils2.isBlank(cvv)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Checks run in a fixed order (card length, name, ID, ID validity, CVV, phone), and the first
	 * failure shows its toast and returns false.
	 */
	private boolean validateForm() {
		String bankcard = bankCardNoEdit.toStringWithoutBlank();
		String name = PayUtils2.maskLeadingCharacter(nameTrue).equals(
				userNameEdit.toStringWithoutBlank()) ? nameTrue : userNameEdit
				.toStringWithoutBlank();
		String id = PayUtils2.maskNameExceptLast(idTrue).equalsIgnoreCase(
				idNumberEdit.toStringWithoutBlank()) ? idTrue
				: idNumberEdit.toStringWithoutBlank();
		String phone = phoneNumberEdit.toStringWithoutBlank();

		String validTime = "";

		String cvv = cvvEdit.toStringWithoutBlank();

		// Card length is only checked once the bank list has been fetched, against every item's
		// cardlength.
		if (bankItemsFetched && !matchesCardLength(bankcard)) {
			PayUtils2.showToast(activity, StringIds.bankCardNoError,
					Toast.LENGTH_SHORT);
			return false;
		}
		if (userIdRow.getVisibility() == View.VISIBLE) {
			if (!ValidatorUtil.isValidName(name)) {
				PayUtils2.showToast(activity, StringIds.userNameError,
						Toast.LENGTH_SHORT);
				return false;
			}
		} else {
			// Hidden rows are emptied so that text left over from a previous card rule does not
			// stay in them.
			userNameEdit.setText("");
		}
		if (!CardValidator.isValidIdNumber(id)) {
			PayUtils2.showToast(activity, StringIds.idNumberError,
					Toast.LENGTH_SHORT);
			return false;
		}
		if (idValidRow.getVisibility() == View.VISIBLE) {
			validTime = idValidEdit.toStringWithoutBlank();
			// An empty ID validity passes; only a non-empty value must satisfy isValidIdValidity.
			if (!PayUtils2.isBlank(validTime)
					&& !ValidatorUtil.isValidIdValidity(validTime)) {
				PayUtils2.showToast(activity, StringIds.idValidError,
						Toast.LENGTH_SHORT);
				return false;
			}
		} else {
			idValidEdit.setText("");
		}

		if (cvvRow.getVisibility() == View.VISIBLE) {
			if (!PayUtils2.isBlank(cvv)) {
				// CVV must be exactly three characters; a visible but empty CVV fails without a
				// toast.
				if (cvv.length() != 3) {
					PayUtils2.showToast(activity, StringIds.cvvError,
							Toast.LENGTH_SHORT);
					return false;
				}
			} else {
				return false;
			}
		} else {
			cvvEdit.setText("");
		}
		if (!ValidatorUtil.isValidPhone(phone)) {
			PayUtils2.showToast(activity, StringIds.phoneError,
					Toast.LENGTH_SHORT);
			return false;
		}

		return true;
	}

	/**
	 * A preset bank_no takes priority over the typed number, and null becomes "" so callers can
	 * call length() on the result.
	 */
	private String getBankCardNo() {
		String cardNo = "";
		if (hasPresetBankNo()) {
			cardNo = payRequest.bank_no;
		} else {
			cardNo = bankCardNoEdit.toStringWithoutBlank();
		}
		if (cardNo == null) {
			cardNo = "";
		}
		return cardNo;
	}

	/**
	 * Validation runs first; starting the countdown keeps updatePayButton from re-enabling pay
	 * until it finishes or onBinInput stops it.
	 */
	private void startPay() {
		if (!validateForm()) {
			return;
		}

		smsCountdown.start();
		BankCard bankCard = buildBankCard();
		captchaEdit.updateSmsInfo(PayUtils2.maskCardNumber(bankCard.cardno),
				payInfo.getPayRequest().money_order);
		// The timing records gathered so far are turned into fkJson here, just before the task
		// takes it.
		buildRecordsJson();

		PayTask2 payTask = new PayTask2(this, activity, payInfo, bankCard,
				0, fkJson);

		// Parameters are mod_passwd, two empty strings and pageMode; the captcha slot stays empty
		// for this step.
		payTask.execute(new String[] { payInfo.getBasicInfo().mod_passwd,
				"", "", pageMode });
	}

	/**
	 * Does not validate on its own; the captcha goes in the third parameter slot, which startPay
	 * leaves empty.
	 */
	private void startVerify() {
		String captcha = captchaEdit.toStringWithoutBlank();
		BankCard bankCard = buildBankCard();
		CardPayCallback task = new CardPayCallback(this, activity, payInfo,
				bankCard, StringIds.cardVerifyTitle, bankCard);
		task.execute(new String[] { payInfo.getBasicInfo().mod_passwd, "",
				captcha, pageMode });
	}

	final boolean hasPresetBankNo() {
		return !PayUtils2.isBlank(payRequest.bank_no);
	}

	final String getBinPrefix() {
		String cardNo = getBankCardNo();
		// Takes the first ten digits, so a 16-digit number yields its first 10; anything shorter
		// is returned whole.
		return cardNo.length() >= 10 ? cardNo.substring(0, 10) : cardNo;
	}

	private void buildRecordsJson() {
		// With no records list, fkJson keeps its previous value; a JSON error is only logged.
		if (fkRecords != null) {
			JSONArray ja = new JSONArray(fkRecords);
			fkJson = new JSONObject();
			try {
				fkJson.putOpt("records", ja);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	void showRowsByMask(boolean focus, String mask) {
		if (PayUtils2.isBlank(mask)) {
			return;
		}
		View focusedView = null;
		// The mask is parsed as binary, so it may contain only 0 and 1. For example "1000110" is
		// 70, which sets bits 64, 4 and 2 and shows all three rows, while "100" is 4 and shows
		// only CVV.
		int addParamInt = Integer.parseInt(mask, 2);
		// 64:姓名 4:CVV2 2:有效期
		if ((addParamInt & 64) != 0 && userIdRow.getVisibility() == View.GONE) {
			// Rows that are already visible are left in place; a newly shown row is moved to the
			// end of the form.
			formLayout.removeView(userIdRow);
			formLayout.addView(userIdRow);
			userIdRow.setVisibility(View.VISIBLE);
			focusedView = userNameEdit;
		}
		if ((addParamInt & 4) != 0 && cvvRow.getVisibility() == View.GONE) {
			formLayout.removeView(cvvRow);
			formLayout.addView(cvvRow);
			cvvRow.setVisibility(View.VISIBLE);
			// The name edit takes focus ahead of the CVV row when both appear.
			if (focusedView == null) {
				focusedView = cvvRow;
			}
		}
		if ((addParamInt & 2) != 0 && validRow.getVisibility() == View.GONE) {
			formLayout.removeView(validRow);
			formLayout.addView(validRow);
			validRow.setVisibility(View.VISIBLE);
		}

		if (focusedView != null && focus) {
			focusedView.requestFocus();
		}
	}

	private void showBankName(BankItem bankItem) {
		String cardTypeStr = bankItem.getCardTypeString();
		// Once the list has been fetched, the name and card type go into the bank-info view;
		// before that they fill the choose-bank text.
		if (this.bankItemsFetched) {
			bankInfoView.setVisibility(View.VISIBLE);
			bankNameText.setText(bankItem.bankname + "  " + cardTypeStr);
		} else {
			chooseBankCardText.setText(bankItem.bankname + "  " + cardTypeStr);
		}
	}

	/**
	 * Each cardlength string is parsed and compared; a 16-digit number matches when any item lists
	 * 16.
	 */
	private boolean matchesCardLength(String cardNo) {
		for (Object item : bankItems) {
			int cardLen = Integer.parseInt(((BankItem) item).cardlength);
			if (cardNo.length() == cardLen) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Looks up the rule string for the selected bank's key and reads one character; the string
	 * needs at least seven characters, so index ranges 0 to 6, and "0000011" sets indexes 5 and 6.
	 */
	private boolean isAddParamSet(int index) {
		if (basicInfo.mAddParams == null || selectedBank == null) {
			return false;
		}
		String addParamStr = (String) basicInfo.mAddParams
				.get(selectedBank.additionParamCardKey());
		return addParamStr != null && addParamStr.length() >= 7
				&& addParamStr.charAt(index) == '1';
	}

	/**
	 * The conditional binds after the whole &&: the row is needed when character 1 is '1', and
	 * otherwise whenever the request carries a non-blank acct_name.
	 */
	private boolean needsAcctName(String addParamStr) {
		return addParamStr != null && addParamStr.length() >= 2
				&& addParamStr.charAt(1) == '1' ? true
				: payRequest != null && !PayUtils2.isBlank(payRequest.acct_name);
	}

	/**
	 * Character 5 drives the CVV row, and in needsIdValidity character 6 drives the card-validity
	 * row (validRow, not idValidRow); "0100011" turns on name, CVV and validity.
	 */
	private boolean needsCvv(String addParamStr) {
		return addParamStr != null && addParamStr.length() >= 6
				&& addParamStr.charAt(5) == '1';
	}

	private boolean needsIdValidity(String addParamStr) {
		return addParamStr != null && addParamStr.length() >= 7
				&& addParamStr.charAt(6) == '1';
	}

	private void loadCardInfo(String bin) {
		// queryBankByBin nulls protocolList, so this lookup runs at most once per new bin until
		// the list is filled again.
		if (protocolList != null) {
			return;
		}
		AsyncRequest queryTask = new BankQueryTask(this, activity, null,
				payInfo, bin, true);
		if (queryTask != null) {
			queryTask.execute(new String[0]);
		}
	}

	final void showMessageDialog(String message) {
		// The previous dialog is dismissed first, so the field holds only one message dialog at a
		// time.
		PayUtils2.dismissSafely(dialog);
		dialog = MessageDialog.show(activity, message, new ModifyPhoneListener(
				this), StringIds.dialogPositive, new CancelListener(this),
				StringIds.dialogNegative);
		dialog.title(StringIds.dialogTitle);
	}

	/* show hover hint */
	final void showHelpHints(String bingetAddParam) {
		// Reads characters 0, 1, 3 and 4, so a non-blank string needs at least five characters;
		// the help text shows for any non-blank string.
		if (!PayUtils2.isBlank(bingetAddParam)) {
			Drawable hint = PayUtils2.loadAssetDrawable(activity, "ll_help_hint");
			if (bingetAddParam.charAt(0) == '1') {
				bankCardStateImage.setVisibility(View.VISIBLE);
				bankCardStateImage.setImageDrawable(hint);
			}
			if (bingetAddParam.charAt(1) == '1') {
				IDStateImage_top.setVisibility(View.VISIBLE);
				IDStateImage_top.setImageDrawable(hint);
			}
			if (bingetAddParam.charAt(3) == '1') {
				IDStateImage_bottom.setVisibility(View.VISIBLE);
				IDStateImage_bottom.setImageDrawable(hint);
			}
			if (bingetAddParam.charAt(4) == '1') {
				phoneStateImage.setVisibility(View.VISIBLE);
				phoneStateImage.setImageDrawable(hint);
			}
			helpText.setVisibility(View.VISIBLE);
		}
	}

	// ~ init views
	// ===================================================================================
	private void initViews() {
		keyboardLayout = (KeyboardLayout) findView(IdRes.keyboardLayout);

		bankInfoView = findView(IdRes.bankInfoView);
		cardInfoView = findView(IdRes.cardInfoView);

		formLayout = (LinearLayout) findView(IdRes.formContainer);
		payLayout = (LinearLayout) findView(IdRes.payInfoContainer);
		binLayout = (LinearLayout) findView(IdRes.normalInfoLayout);

		repaymentLayout = (LinearLayout) findView(IdRes.repaymentLayout);

		userIdRow = findView(IdRes.userNameRow);
		validRow = findView(IdRes.validTimeRow);
		cvvRow = findView(IdRes.cvvRow);
		bankCardRow = findView(IdRes.bankCardRow);
		phoneRow = findView(IdRes.phoneRow);

		goodsNameText = (TextView) findView(IdRes.goodsNameText);
		amountText = (TextView) findView(IdRes.amountText);

		protoLinkText = (TextView) findView(IdRes.protocolLinkText);
		hintText = (TextView) findView(IdRes.cardHintText);

		repaymentTitleText = (TextView) findView(IdRes.repaymentTitleText);

		repaymentAmountText = (TextView) findView(IdRes.repaymentAmountText);
		installmentText = (TextView) findView(IdRes.installmentText);
		repaymentDetailText = (TextView) findView(IdRes.repaymentDetailText);

		SpannableString span;
		if (payInfo.isAuthPayType()) {
			span = new SpannableString(StringIds.authPayTypeHint);
		} else {
			span = new SpannableString(StringIds.payTypeHint);
		}
		// Colour starts at index 2, so the first two characters of the hint keep the default
		// colour.
		span.setSpan(new ForegroundColorSpan(PayUtils2.getColorByName(activity,
				"ll_stand_blue_color")), 2, span.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		protoLinkText.setText(span);

		bankNameText = (TextView) findView(IdRes.bankNameText);

		chooseBankCardText = (ChooseBankCardTextView) findView(IdRes.chooseBankCardText);
		chooseBankCardText.setProxy(this);
		chooseBankCardText.setBasicInfo(basicInfo);

		bankCardStateImage = (BankCardStateImageView) findView(IdRes.bankCardStateImage);
		bankCardStateImage.setProxy(this);

		IDStateImage_top = (IDInfoImageView) findView(IdRes.idInfoImage);
		IDStateImage_top.setProxy(this);
		IDStateImage_top.setBasicInfo(basicInfo);
		IDStateImage_top.setBaseDialog(dialog);

		IDStateImage_bottom = (IDInfoImageView) findView(IdRes.idInfoImageSecond);
		IDStateImage_bottom.setProxy(this);
		IDStateImage_bottom.setBasicInfo(basicInfo);
		IDStateImage_bottom.setBaseDialog(dialog);

		phoneStateImage = (PhoneStateImageView) findView(IdRes.phoneStateImage);
		phoneStateImage.setProxy(this);

		bankCardNoEdit = (BankCardNoEdit) findView(IdRes.bankCardNoEdit);
		bankCardNoEdit.setProxy(this);

		userNameEdit = (UserNameEdit) findView(IdRes.userNameEdit);
		userNameEdit.setProxy(this);

		idNumberEdit = (IDNumberEdit) findView(IdRes.idNumberEdit);
		idNumberEdit.setProxy(this);

		iv_toggle = (ImageView) findView(IdRes.toggleImage);
		iv_toggle.setOnClickListener(this);

		idValidRow = findView(IdRes.idValidRow);
		idValidRow.setVisibility(View.GONE);
		idValidEdit = (IDValidEdit) findView(IdRes.idValidEdit);
		idValidEdit.setProxy(this);

		cb_long_term = (LLCheckBox) findView(IdRes.longTermCheck);
		cb_long_term.setOnCheckedChangeListener(this);

		BasePayInfoTipImageView tipImageView = (BasePayInfoTipImageView) findView(IdRes.tipImage);
		tipImageView.setBasicInfo(basicInfo);
		tipImageView.setBaseDialog(dialog);

		cvvEdit = (CVVEdit) findView(IdRes.cvvEdit);
		cvvEdit.setProxy(this);

		phoneNumberEdit = (PhoneNumberEdit) findView(IdRes.phoneNumberEdit);
		phoneNumberEdit.setProxy(this);

		captchaEdit = (CAPTCHAEdit) findView(IdRes.captchaEdit);
		captchaEdit.setProxy(this);
		// Captcha input is restricted to digits.
		captchaEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

		initValidTime();

		payButton = (Button) findView(IdRes.payButton);

		confirmButton = (Button) findView(IdRes.confirmButton);

		chooseBankImage = (ChooseBankImageView) findView(IdRes.chooseBankImage);
		chooseBankImage.setProxy(this);
		chooseBankImage.setBasicInfo(basicInfo);

		productTitle = (TextView) findView(IdRes.productTitleText);

		supportBankText = (SupportBankNumberTextView) findView(IdRes.supportBankText);
		supportBankText.setProxy(this);
		supportBankText.setText(String.format(Locale.getDefault(),
				StringIds.supportBankFormat,
				BankCardUtils.formatPartner(activity, payRequest.oid_partner)));

		helpText = (HelpTextView) findView(IdRes.helpText);
		helpText.setProxy(this);
		helpText.setBasicInfo(basicInfo);
		helpText.setBaseDialog(dialog);

		idTypeView = findView(IdRes.idTypeView);
		idTypeText = (TextView) findView(IdRes.idTypeText);
		payTypeText = (TextView) findView(IdRes.payTypeText);

		validTimeStateImage = (ValidTimeStateImageView) findView(IdRes.validTimeStateImage);
		validTimeStateImage.setProxy(this);
		validTimeStateImage.setBasicInfo(basicInfo);
		validTimeStateImage.setBaseDialog(dialog);

		cvvStateImage = (CVVStateImageView) findView(IdRes.cvvStateImage);
		cvvStateImage.setProxy(this);
		cvvStateImage.setBasicInfo(basicInfo);
		cvvStateImage.setBaseDialog(dialog);

		updateProductView();
	}

	private void initValidTime() {
		validTimeTextView = (ValidTimeTextView) findView(IdRes.validTimeTextView);
		validTimeTextView.setProxy(this);
		validTimeTextView.setValidTime(2000, 1);
	}

	private void updateProductView() {
		// Product "3" shows the ID-type selector; this and the checks below call equals on
		// pay_product, so it must not be null.
		if (isInstallmentProduct()) {
			idTypeView.setVisibility(View.VISIBLE);
		} else {
			idTypeView.setVisibility(View.GONE);
		}
		productTitle.setText(getProductTitle());
		if (payRequest.pay_product.equals("6")) {
			if (!TextUtils.isEmpty(payRequest.repayment_plan)) {
				// Repayment product "6" with a plan swaps the normal card-info layout for the
				// repayment layout.
				binLayout.setVisibility(View.GONE);
				repaymentLayout.setVisibility(View.VISIBLE);

				SpannableString span = new SpannableString(
						StringIds.repaymentHint);
				span.setSpan(new ForegroundColorSpan(PayUtils2.getColorByName(
						activity, "ll_stand_blue_color")), 0, span.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				repaymentDetailText.setText(span);
			}
		} else if (payRequest.pay_product.equals("3")) {
			payTypeText.setText(StringIds.installmentHint);
			// Width grows by 20 each time this runs, so it is meant to run once per page.
			payTypeText.getLayoutParams().width += 20;
		}
	}

	private boolean isInstallmentProduct() {
		return payRequest.pay_product.equals("3");
	}

	private String getProductTitle() {
		// Product "6" without a repayment plan and any unlisted code keep the default title.
		String productTitle = StringIds.titleDefault;
		if (payRequest.pay_product.equals("1")) {
			productTitle = StringIds.titleProduct1;
		} else if (payRequest.pay_product.equals("4")) {
			productTitle = StringIds.titleProduct4;
		} else if (payRequest.pay_product.equals("6")) {
			if (!TextUtils.isEmpty(payRequest.repayment_plan)) {
				productTitle = StringIds.titleRepayment;
			}
		} else if (payRequest.pay_product.equals("7")) {
			productTitle = StringIds.titleProduct7;
		} else if (payRequest.pay_product.equals("2")) {
			productTitle = StringIds.titleProduct2;
		} else if (payRequest.pay_product.equals("3")) {
			productTitle = StringIds.titleProduct3;
		}
		return productTitle;
	}

	/**
	 * 显示商品名称、价格信息
	 */
	private void showGoodsInfo() {
		if (payRequest != null) {
			// Fund product "7" shows fund name and number; "6" with a plan fills the repayment
			// views and installment text instead of the goods views.
			if ("7".equals(payRequest.pay_product)) {
				String title = payRequest.fund_name + "(" + payRequest.fund_no
						+ ")";
				goodsNameText.setText(title);
				amountText.setText(StringIds.fundSuffix
						+ payRequest.money_order);
			} else if ("6".equals(payRequest.pay_product)) {
				if (!TextUtils.isEmpty(payRequest.repayment_plan)) {
					repaymentTitleText
							.setText(StringIds.repaymentTitlePrefix
									+ payRequest.name_goods);
					repaymentAmountText.setText(payRequest.money_order);
					showRepaymentPlan();
				} else {
					goodsNameText.setText(payRequest.name_goods);
					amountText.setText(payRequest.money_order
							+ StringIds.moneySuffix);
				}
			} else {
				goodsNameText.setText(payRequest.name_goods);
				amountText.setText(payRequest.money_order
						+ StringIds.moneySuffix);
			}
		}
	}

	/**
	 * 显示还款分期提示
	 */
	private void showRepaymentPlan() {
		if (payRequest == null) {
			return;
		}
		String plan = payRequest.repayment_plan;
		if (plan == null) {
			return;
		}
		try {
			// Expects {"repaymentPlan": [{"amount": ...}, ...]}. An empty array makes
			// getJSONObject(0) throw JSONException, which is only logged and leaves the text
			// unchanged.
			JSONObject obj = new JSONObject(plan);
			JSONArray arr = obj.optJSONArray("repaymentPlan");
			if (arr == null) {
				return;
			}
			String tmpAmount = arr.getJSONObject(0).optString("amount", "");
			boolean result = true;
			for (int i = 1; i < arr.length(); i++) {
				String iAmount = arr.getJSONObject(i).optString("amount", "");
				if (!tmpAmount.equals(iAmount)) {
					result = false;
					break;
				}
			}
			// Equal amounts use the amount-first format, so three entries of "100" give "100" and
			// 3; mixed amounts use the count-first format with the first amount.
			if (result) {
				installmentText.setText(StringIds.installmentPrefix
						+ String.format(Locale.getDefault(),
								StringIds.installmentFormatAmount, tmpAmount,
								arr.length()));
			} else {
				installmentText.setText(StringIds.installmentPrefix
						+ String.format(Locale.getDefault(),
								StringIds.installmentFormatCount, arr.length(),
								tmpAmount));
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void bindListeners() {
		keyboardLayout.setOnkbdStateListener(new KeyboardStateListener(this));
		fkRecords = new ArrayList();
		fkBuffer = new StringBuilder();

		protoLinkText.setOnClickListener(this);
		payButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		idTypeView.setOnClickListener(this);
		repaymentDetailText.setOnClickListener(this);
	}

	/**
	 * On a match this selects the bank, moves focus to the next field and hides the card-info
	 * view; otherwise nothing changes.
	 */
	final boolean tryMatchBank() {
		String cardNumber = getBankCardNo();
		BankItem bankItem = BankItemUtil.findBank(bankItems, cardNumber);
		if (bankItem != null) {
			onBankSelected(bankItem);
			focusNextField();
			cardInfoView.setVisibility(View.GONE);
			return true;
		}
		return false;
	}

	/**
	 * Unlike resetBankView, this also hides bankInfoView, clearing any bank name shown.
	 */
	private void resetBankState() {
		bankInfoView.setVisibility(View.GONE);
		cardInfoView.setVisibility(View.GONE);
		userIdRow.setVisibility(View.GONE);
		formLayout.setVisibility(View.GONE);
		payLayout.setVisibility(View.GONE);
		chooseBankCardText.setText(StringIds.defaultBankText);
		cvvEdit.setText("");
		hintText.setText("");
		hintText.setVisibility(View.GONE);
		pageMode = "0";
	}

	/**
	 * Keeps bankInfoView so a name just set by refreshBankView stays on screen.
	 */
	private void resetBankView() {
		cardInfoView.setVisibility(View.GONE);
		userIdRow.setVisibility(View.GONE);
		formLayout.setVisibility(View.GONE);
		payLayout.setVisibility(View.GONE);
		chooseBankCardText.setText(StringIds.defaultBankText);
		cvvEdit.setText("");
		hintText.setText("");
		hintText.setVisibility(View.GONE);
		pageMode = "0";
	}

	/**
	 * When flag_modify is "1", showBankItem locks the name and ID edits.
	 */
	private boolean isModifiable() {
		return payRequest.flag_modify.equals("1");
	}

	public void onIdNumberChanged(IdNumberEvent event) {
		if (!PayUtils2.isBlank(event.idNumber) && event.idNumber.length() == 18) {
			// 身份证号长度满足时跳到下一个输入框
			View nextView;
			// Focus order after an 18-character ID: card validity, then CVV, then phone; a rule
			// with character 6 set skips the first two.
			if (validRow.getVisibility() == View.VISIBLE
					&& !isAddParamSet(6)) {
				nextView = validTimeTextView;
			} else if (cvvRow.getVisibility() == View.VISIBLE
					&& !isAddParamSet(6)) {
				nextView = cvvEdit;
			} else {
				nextView = phoneNumberEdit;
			}

			FocusUtil.requestFocus(nextView);
		}
	}

	@Override
	public void onTextChanged(Editable input) {
		if (PayUtils2.isBlank(input.toString())) {
			return;
		}
		// At exactly 13 characters focus moves to CVV when rule index 5 is set, else to the name
		// when index 1 is set, else to the captcha.
		if (input.length() == 13) {
			View nextFocusView;
			if (isAddParamSet(5)) {
				nextFocusView = cvvEdit;
			} else if (isAddParamSet(1)) {
				nextFocusView = userNameEdit;
			} else {
				nextFocusView = captchaEdit;
			}
			FocusUtil.requestFocus(nextFocusView);
		}
	}

	public void onBankNoEntered() {
		String cardno = getBankCardNo();
		if (cardno.length() < 1) {
			return;
		}
		if (tryMatchBank()) {
			return;
		}
		// Without a fetched list nothing happens; with one, ten or more digits keep the bank name
		// via refreshBankView, and fewer digits reset everything.
		if (bankItemsFetched) {
			Toast.makeText(activity, StringIds.noBankToast,
					Toast.LENGTH_LONG).show();
			if (cardno.length() >= 10) {
				refreshBankView();
				resetBankView();
			} else {
				resetBankState();
			}
		}
	}

	public void onBinInput() {
		String cardno = getBankCardNo();
		// Ten digits or more start a bin query (skipped for a repeat bin), re-apply the selected
		// bank in mode "1", and auto-match a single result.
		if (cardno.length() >= 10) {
			String bin = getBinPrefix();
			queryBankByBin(bin);
			if (pageMode.equals("1") && selectedBank != null) {
				onBankSelected(selectedBank);
			}
			if (hasSingleBank()) {
				tryMatchBank();
			}
		} else {
			lastQueriedBin = "";
			resetBankState();
		}
		// Any card edit stops a running countdown, so updatePayButton can enable pay again.
		if (!smsCountdown.isFinish()) {
			smsCountdown.finish();
		}
	}

	public void onBankSelected(BankItem cardbin) {
		// Protocols are loaded by bank code before the rows are laid out.
		loadCardInfo(cardbin.bankcode);
		showBankItem(cardbin);
	}

	public void queryBankByBin(String bin) {
		// The && binds before ||: skip when the running task already has this bin, or when it was
		// the last bin queried.
		if (queryTask != null && queryTask.cardNo.equals(bin)
				|| lastQueriedBin.equals(bin)) {
			return;
		}
		// All bank state is cleared before the new query, so earlier results cannot be matched
		// against the new bin.
		bankItems = null;
		protocolList = null;
		selectedBank = null;
		bankItemsFetched = false;
		isBankFound = false;

		// The older task is cancelled so only the newest bin's task stays in the field.
		if (queryTask != null) {
			queryTask.cancel(true);
			queryTask = null;
		}

		queryTask = new BinQueryTask(this, activity, payInfo, 0);
		queryTask.execute(new String[] { bin, "1" });
	}

	public void appendFkRecord(String key, boolean loseFocus) {
		if (!TextUtils.isEmpty(key)) {
			// One lose-focus append is consumed after a programmatic setText; empty keys are
			// ignored.
			if (loseFocus && skipFkFlag == true) {
				skipFkFlag = false;
				return;
			}
			// After focus at time t, a key 300 ms later gives "a|300"; the next key 150 ms later
			// gives "a|300&b|150", each measured from the previous entry.
			if (focusFlag) {
				focusFlag = false;
			} else {
				fkBuffer.append("&");
			}
			fkBuffer.append(key);
			fkBuffer.append("|");
			fkBuffer.append(System.currentTimeMillis() - lastFocusTime);
			lastFocusTime = System.currentTimeMillis();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false so no key is consumed here.
		return false;
	}

	@Override
	public void restoreBankNo(Bundle savedState) {
		// A preset number is shown formatted and the edit is locked against typing and focus.
		if (hasPresetBankNo()) {
			bankCardNoEdit.setText(PayUtils2.formatBankNo(payRequest.bank_no));
			bankCardNoEdit.setOnKeyListener(null);
			bankCardNoEdit.setFocusable(false);
		}
	}

	@Override
	public void onAfterEdit(Editable input) {
		if (PayUtils2.isBlank(input.toString())) {
			return;
		}
		// At exactly three characters this opens the validity date picker when rule index 6 is
		// set, otherwise it moves focus to the phone edit.
		if (input.length() == 3) {
			if (isAddParamSet(6)) {
				validTimeTextView.selectDate();
			} else {
				FocusUtil.requestFocus(phoneNumberEdit);
			}

		}
	}

	public void showBankItem(BankItem bankItem) {
		this.selectedBank = bankItem;
		// Mode "1" means showRowsByMask may have reordered rows, so the default order comes back
		// first.
		if (pageMode.equals("1")) {
			hideOptionalRows();
			pageMode = "0";
		}
		captchaEdit.setText("");
		showBankName(bankItem);
		formLayout.setVisibility(View.VISIBLE);
		payLayout.setVisibility(View.VISIBLE);

		// The rule string for this bank decides which optional rows show; see needsAcctName,
		// needsCvv and needsIdValidity.
		String addParams = BankCardUtils.getCardRule(basicInfo, bankItem);

		int visibility = needsAcctName(addParams) ? View.VISIBLE : View.GONE;
		userIdRow.setVisibility(visibility);

		visibility = needsCvv(addParams) ? View.VISIBLE : View.GONE;
		cvvRow.setVisibility(visibility);

		visibility = needsIdValidity(addParams) ? View.VISIBLE : View.GONE;
		validRow.setVisibility(visibility);

		if (payRequest != null) {
			if (userIdRow.getVisibility() == View.VISIBLE) {
				nameTrue = payRequest.acct_name;
				// skipFkFlag is a boolean, so setting it again before the ID setText still leaves
				// only one skip pending.
				skipFkFlag = true;
				userNameEdit.setText(PayUtils2.maskLeadingCharacter(nameTrue));
			}
			idTrue = payRequest.id_no;
			skipFkFlag = true;
			idNumberEdit.setText(PayUtils2.maskNameExceptLast(idTrue));

			// Modifiable requests and auth payments lock the name and ID fields to the prefilled
			// masked values.
			if (isModifiable() || payInfo.isAuthPayType()) {
				userIdRow.setOnKeyListener(null);
				userIdRow.setFocusable(false);
				userNameEdit.setOnKeyListener(null);
				userNameEdit.setFocusable(false);
				idNumberEdit.setOnKeyListener(null);
				idNumberEdit.setFocusable(false);
			}
			if (isBankFound) {
				iv_toggle.setVisibility(View.VISIBLE);
				IDStateImage_bottom.setVisibility(View.GONE);
			} else {
				iv_toggle.setVisibility(View.GONE);
				IDStateImage_bottom.setVisibility(View.VISIBLE);
			}

		}
		// Message 1 is posted after layout so the handler runs once the rows are in place.
		uiHandler.sendMessage(uiHandler.obtainMessage(1));
	}

	public void recordFk(String input) {
		Map fkItem = new HashMap();
		fkItem.put("input", input);
		// Spaces are stripped from the buffer, and emptying it afterwards gives the next field a
		// fresh start.
		fkItem.put("fk_data", fkBuffer.toString().replace(" ", ""));
		fkRecords.add(fkItem);
		fkBuffer.setLength(0);
	}

	final void refreshBankView() {
		if (bankItems != null) {
			int size = bankItems.size();
			if (size <= 0) {
				return;
			}
			BankItem bankItem = (BankItem) bankItems.get(0);
			// Several items must include valid ones; if their card types differ only the first
			// bank name is shown, otherwise the first item's name and type.
			if (1 != size) {
				if (BankItemUtil.hasValidItems(bankItems) == false) {
					// 如果没有有效的卡bin返回
					return;
				}

				if (BankItemUtil.hasSameType(bankItems) == false) {
					bankInfoView.setVisibility(View.VISIBLE);
					bankNameText.setText(bankItem.bankname);
					return;
				}
			}
			showBankName(bankItem);
		}
	}

	/**
	 * Writes isVisible, the same flag that onResume and onStop set.
	 */
	public void setActive(boolean isActive) {
		this.isVisible = isActive;
	}

	@Override
	public void dismissDialogs() {
		// Each dialog is dismissed only if it exists, and the SMS dialogs only when showing.
		PayUtils2.dismissSafely(dialog);
		if (preSmsDialog != null && preSmsDialog.isShowing() == true) {
			preSmsDialog.dismiss();
		}
		if (smsDialog != null && smsDialog.isShowing() == true) {
			smsDialog.dismiss();
		}
	}

	@Override
	public void onIndexChanged(int what) {
		// Forwards the index unchanged as the handler message code.
		uiHandler.sendMessage(uiHandler.obtainMessage(what));
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (buttonView == cb_long_term) {

			// Checking writes "长期"; unchecking clears the text only if it is still exactly that,
			// so a typed date is kept.
			if (isChecked) {
				idValidEdit.setText("长期");
			} else {
				if (!idValidEdit.toStringWithoutBlank().equalsIgnoreCase("长期")) {
					return;
				}
				idValidEdit.setText("");
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v == protoLinkText) {
			// Each branch returns after handling its view, so only one action runs per click.
			ProtocolUtil.showProtocols(activity, payInfo, protocolList);
			return;
		} else if (v == payButton) {
			startPay();
			return;
		} else if (v == confirmButton) {
			startVerify();
			return;
		} else if (v == idTypeView) {
			new IDCardTypeSelectDialog().show(activity, new IdTypeCallback(this));
			return;
		} else if (v == repaymentDetailText) {
			// An open repayment dialog is closed before a new one is built from the current
			// request.
			if (repaymentDialog != null && repaymentDialog.isShowing()) {
				repaymentDialog.dismiss();
			}
			repaymentDialog = new RepaymentDetailDialog(activity, payRequest);
			repaymentDialog.show();
			return;
		}
		// The toggle flips only the ID-validity row's visibility.
		if (iv_toggle == v) {
			if (idValidRow.getVisibility() == View.VISIBLE) {
				idValidRow.setVisibility(View.GONE);
			} else {
				idValidRow.setVisibility(View.VISIBLE);
			}
			return;
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Focus gain resets the timing baseline and marks the next entry as the first for this
		// field.
		if (hasFocus) {
			focusFlag = true;
			lastFocusTime = System.currentTimeMillis();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		isVisible = true;
	}

	@Override
	public void onBeforeEdit(Editable editable) {
		String validTime = idValidEdit.toStringWithoutBlank();
		// The listener is detached while setChecked runs, so onCheckedChanged cannot rewrite the
		// text. Text other than "长期" unchecks and disables the box, and empty text re-enables it.
		cb_long_term.setOnCheckedChangeListener(null);
		if (editable.length() > 0) {
			if (!validTime.equals("长期")) {
				cb_long_term.setChecked(false);
				cb_long_term.setEnabled(false);
			} else {
				cb_long_term.setChecked(true);
				cb_long_term.setEnabled(true);
			}
		} else {
			cb_long_term.setChecked(false);
			cb_long_term.setEnabled(true);
		}
		cb_long_term.setOnCheckedChangeListener(this);
	}

	@Override
	public void onRestart() {
		View view = phoneNumberEdit;
		// Focus returns to the captcha when CVV is shown and rule index 6 is set, to CVV when it
		// is shown otherwise, and else to the phone edit.
		if (cvvRow.getVisibility() == View.VISIBLE && isAddParamSet(6)) {
			view = captchaEdit;
		} else if (cvvRow.getVisibility() == View.VISIBLE) {
			view = cvvEdit;
		}
		FocusUtil.requestFocus(view);
	}

	@Override
	public BankItem getBankItem() {
		return selectedBank;
	}

	/**
	 * Card fields come from the selected bank, then the form; hidden validity and CVV rows
	 * contribute empty strings.
	 */
	public BankCard buildBankCard() {
		BankCard card = new BankCard();
		String cardNo = getBankCardNo();
		card.parseCardbinItemInfo(selectedBank);
		card.cardno = cardNo;

		String name = userNameEdit.toStringWithoutBlank();
		String id = idNumberEdit.toStringWithoutBlank();
		String phone = phoneNumberEdit.toStringWithoutBlank();

		String validTime = "";
		if (validRow.getVisibility() == View.VISIBLE) {
			validTime = validTimeTextView.getValidString();
		}

		String cvv = cvvRow.getVisibility() == View.VISIBLE ? cvvEdit
				.toStringWithoutBlank() : "";

		card.validate = validTime;
		card.cvv2 = cvv;

		if (userIdRow.getVisibility() == View.VISIBLE) {
			card.acctname = PayUtils2.maskLeadingCharacter(nameTrue).equals(name) ? nameTrue
					: name;
		} else if (payRequest != null) {
			// With the name row hidden, the request's acct_name is used instead of the edit text.
			card.acctname = name = payRequest.acct_name;
		}
		// An ID edit still showing the masked form is sent as the unmasked idTrue, ignoring case.
		if (PayUtils2.maskNameExceptLast(idTrue).equalsIgnoreCase(id)) {
			card.idCard = idTrue;
		} else {
			card.idCard = id;
		}
		card.bind_mob = phone;
		card.idtype = idType;

		if (idValidRow.getVisibility() == View.VISIBLE) {
			String idValid = idValidEdit.toStringWithoutBlank();
			// The long-term flag only counts while the checkbox is enabled. onBeforeEdit
			// disables it whenever other text is entered.
			if (cb_long_term.isEnabled() && cb_long_term.isChecked()) {
				idValid = "99999999";
			}
			// The value is stored only if isValidDate accepts it, so an invalid or empty entry
			// leaves certificate_validity unset.
			if (PayUtils2.isValidDate(idValid)) {
				card.certificate_validity = idValid;
			}
		}

		return card;
	}

	public void focusNextField() {
		// Focus goes to the name edit if it can take focus, else to CVV when its row shows, else
		// to the phone edit.
		View view = userNameEdit.isFocusable() ? userNameEdit
				: cvvRow.getVisibility() == View.VISIBLE ? cvvEdit
						: phoneNumberEdit;
		FocusUtil.requestFocus(view);
	}
}
