/*
 * Runs a bank-card payment form. The card number comes from the request's preset bank_no or from
 * the user, and its first ten digits start a BankListLoader query. recognizeCard matches the
 * number against bankList and shows only the rows that the card's flag string asks for. Text
 * watchers, the keyboard listener and PageHandler messages feed updateSmsButtonState and
 * updatePayButtonState, which enable or disable the two buttons. Both buttons pass through
 * validation and submit, which fills bankItem and starts PayResultHandler. onCreate must run first
 * because it loads payInfo and payRequest and binds every view before any listener or click can
 * use them.
 */
package com.zenbevio.secure.bankcard;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.config.KeyboardLayout;
import com.zenbevio.secure.config.res;
import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.SignCardMode;
import com.zenbevio.secure.payflow.QueryCallback;
import com.zenbevio.secure.signing.BankItemUtil;
import com.zenbevio.secure.signing.CardValidator;
import com.zenbevio.secure.signing.FocusUtil;
import com.zenbevio.secure.signing.PayInfoHolder;
import com.zenbevio.secure.signing.PayUtils2;
import com.zenbevio.secure.signing.ValidatorUtil;
import com.zenbevio.secure.widget.HelpTextView;
import com.zenbevio.secure.widget.InputSmsEditText;
import com.zenbevio.secure.widget.SendSmsTimeCount;
import com.zenbevio.secure.widget.ValidTimeTextView;
import com.zenbevio.secure.widget.dialog.BaseDialog;
import com.zenbevio.secure.widget.dialog.IDCardTypeSelectDialog;
import com.zenbevio.secure.widget.dialog.MessageDialog;

import java.lang.reflect.Array;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class BankCardPage
  extends BasePayPage
  implements View.OnClickListener
{
  EditText phoneEdit;
  InputSmsEditText smsEdit;
  private ImageView cardHelpIcon;
  private ImageView nameHelpIcon;
  private ImageView idHelpIcon;
  private ImageView phoneHelpIcon;
  private ImageView validDateHelpIcon;
  private ImageView cvvHelpIcon;
  Button getSmsButton;
  private Button payButton;
  BankItem bankItem;
  /**
   * Expected digit count of the recognized card, kept as a string; validateInput parses it and
   * requires an exact match unless it is empty or skipCardCheck is set.
   */
  String cardLength;
  PayInfo payInfo;
  private BasicInfo basicInfo;
  PayRequest payRequest;
  BaseDialog currentDialog;
  private SignCardMode signCardMode;
  private View bankInfoLayout;
  private View nameLayout;
  View validDateLayout;
  View cvvLayout;
  private View idLayout;
  private View phoneLayout;
  private View idTypeLayout;
  private LinearLayout inputLayout;
  private LinearLayout smsLayout;
  private KeyboardLayout keyboardLayout;
  private TextView agreementText;
  private TextView bankNameText;
  private TextView errorTipText;
  TextView bankTipText;
  private TextView idTypeText;
  ValidTimeTextView validTimeText;
  private HelpTextView helpText;
  EditText cardNoEdit;
  EditText nameEdit;
  EditText idNoEdit;
  EditText cvvEdit;
  /**
   * Created in onCreate. submit starts it, and while it has not finished updateSmsButtonState
   * keeps the SMS button disabled; checkCardNumber finishes it early when the card number changes.
   */
  SendSmsTimeCount smsTimeCount = null;
  private final Calendar calendar = Calendar.getInstance();
  /**
   * Candidate banks read by recognizeCard and showBankFromList; it starts null, and
   * showBankFromList does nothing while it is null or empty.
   */
  List bankList = null;
  /**
   * When true, an unrecognized card gets no toast and no layout change, and validateInput skips
   * the exact-length comparison against cardLength.
   */
  boolean skipCardCheck = false;
  /**
   * Holds the raw preset name while nameEdit shows its masked form; validateInput swaps the raw
   * value back in when the edit still shows exactly that mask.
   */
  private String acctName = "";
  private String idNo = "";
  /**
   * "1" asks showCardInfo to rebuild the input rows first; showCardInfo, resetCardInfo and
   * hideInputFields all set it back to "0".
   */
  private String resetLayoutFlag = "0";
  /**
   * The lookup in flight; queryBankInfo cancels it when a different BIN arrives and compares its
   * cardNo to drop repeat requests.
   */
  QueryCallback queryTask = null;
  /**
   * queryBankInfo ignores a BIN equal to this; checkCardNumber clears it once the number falls
   * below ten digits, so retyping the same prefix queries again.
   */
  String lastQueriedBin = "";
  /**
   * "0" makes validateInput check the ID number with CardValidator; submit copies the value into
   * bankItem.id_type.
   */
  String idType = "0";
  Dialog errorDialog = null;
  private List itemList = null;
  /**
   * Message 1 refreshes the SMS button and message 2 refreshes the pay button.
   */
  Handler handler = new PageHandler(this);
  SendSmsTimeCount.OnTimeTick timeTickListener = new SmsTickListener(this);
  
  /**
   * Static entry point that lets other classes in the package open the private return-message
   * dialog.
   */
  static void showRetMsg(BankCardPage page, JSONObject json)
  {
    page.showRetMsgDialog(json);
  }
  
  /**
   * The name text joins the bank name and the card type label with
   * two spaces.
   */
  private void showBankItem(BankItem item)
  {
    bankInfoLayout.setVisibility(View.VISIBLE);
    String cardTypeString = item.getCardTypeString();
    bankNameText.setText(item.bankname + "  " + cardTypeString);
  }
  
  /**
   * The countdown starts before the request is sent, so the SMS button stays disabled while it
   * runs. Preset request values for name, ID and card number take priority over what was typed,
   * and spaces are removed from the typed card number. The positional arguments are the SMS code,
   * phone, validity string, CVV and oid_userno; the get-SMS click passes an empty code and the pay
   * click passes the typed one.
   */
  private void submit(String smsCode, String progressMessage)
  {
    smsTimeCount.start();
    String validString = validTimeText.getValidString();
    if (bankItem != null)
    {
      bankItem.acct_name = PayUtils2.isNullOrEmpty(payRequest.acct_name) ? nameEdit.getText().toString().trim() : payRequest.acct_name;
      bankItem.id_no = PayUtils2.isNullOrEmpty(payRequest.id_no) ? idNoEdit.getText().toString().trim() : payRequest.id_no;
      bankItem.card_no = PayUtils2.isNullOrEmpty(payRequest.bank_no) ? cardNoEdit.getText().toString().replace(" ", "").trim() : payRequest.bank_no;
      bankItem.id_type = idType;
    }
    new PayResultHandler(this, this.activity, payInfo, progressMessage, bankItem, smsCode).execute(new String[] { smsCode, phoneEdit.getText().toString().replace(" ", ""), validString, cvvEdit.getText().toString().replace(" ", ""), payRequest.oid_userno });
  }
  
  /**
   * Shows the bank row, the input rows and the SMS row, then shows or hides each optional row. For
   * example, a bank_para of "0100011" shows the name, CVV and validity rows. Preset name and ID
   * values are shown masked and locked, and at the end the SMS button state is recomputed.
   */
  final void showCardInfo(String cardType, String bankPara, String bankName, HashMap idTypes)
  {
    if (resetLayoutFlag.equals("1"))
    {
      resetInputLayout();
      resetLayoutFlag = "0";
    }
    smsEdit.setText("");
    bankInfoLayout.setVisibility(View.VISIBLE);
    // A cardType of "1" gets the debit label; every other value gets the credit label.
    String cardTypeLabel = cardType.equals("1") ? com.zenbevio.secure.config.res.StringIds.debitCardLabel : com.zenbevio.secure.config.res.StringIds.creditCardLabel;
    bankNameText.setText(bankName + "  " + cardTypeLabel);
    inputLayout.setVisibility(View.VISIBLE);
    smsLayout.setVisibility(View.VISIBLE);
    // && binds tighter than ||. The selector is hidden when idTypes is non-null with at most one
    // entry, or when the request presets id_no. A null idTypes with no preset ID still shows the
    // selector.
    if (idTypes != null && idTypes.size() <= 1 || !PayUtils2.isNullOrEmpty(payRequest.id_no))
    {
      idTypeLayout.setVisibility(View.GONE);
      idTypeText.setText(com.zenbevio.secure.config.res.StringIds.idCardLabel);
    }
    else
    {
      idTypeLayout.setVisibility(View.VISIBLE);
      idTypeText.setText(com.zenbevio.secure.config.res.StringIds.selectIdTypeLabel);
      ViewGroup.LayoutParams layoutParams = idTypeText.getLayoutParams();
      // The width comes from the dimension converted to pixels, plus a fixed 20 pixels.
      layoutParams.width = PayUtils2.dpToPx(this.activity, res.Dimens.idTypeTextWidth) + 20;
      idTypeText.setLayoutParams(layoutParams);
    }
    // bank_para flags: index 1 account name, index 5 CVV2, index 6 validity date
    if (bankPara != null && bankPara.length() >= 2 && bankPara.charAt(1) == '1' || !PayUtils2.isNullOrEmpty(payRequest.acct_name))
    {
      nameLayout.setVisibility(View.VISIBLE);
    }
    else
    {
      nameLayout.setVisibility(View.GONE);
    }
    if (bankPara != null && bankPara.length() >= 6 && bankPara.charAt(5) == '1')
    {
      cvvLayout.setVisibility(View.VISIBLE);
    }
    else
    {
      cvvLayout.setVisibility(View.GONE);
    }
    if (bankPara != null && bankPara.length() >= 7 && bankPara.charAt(6) == '1')
    {
      validDateLayout.setVisibility(View.VISIBLE);
    }
    else
    {
      validDateLayout.setVisibility(View.GONE);
    }
    // acctName is refreshed only while the name row is visible; otherwise it keeps its previous
    // value for validateInput's mask comparison.
    if (payRequest != null)
    {
      if (nameLayout.getVisibility() == View.VISIBLE)
      {
        acctName = payRequest.acct_name;
        if (!PayUtils2.isNullOrEmpty(acctName))
        {
          nameEdit.setText(PayUtils2.maskLeadingCharacter(acctName));
          // Removing the key listener and focusability on both the row and the edit keeps the
          // masked preset value from being edited.
          nameLayout.setOnKeyListener(null);
          nameLayout.setFocusable(false);
          nameEdit.setOnKeyListener(null);
          nameEdit.setFocusable(false);
        }
      }
      // idNo is copied whether or not the value is empty, so a request without id_no resets it to
      // that value and leaves idNoEdit editable.
      idNo = payRequest.id_no;
      if (!PayUtils2.isNullOrEmpty(idNo))
      {
        idNoEdit.setText(PayUtils2.maskNameExceptLast(idNo));
        idNoEdit.setOnKeyListener(null);
        idNoEdit.setFocusable(false);
      }
    }
    // Sends message 1 through PageHandler so the SMS button reflects the rows that were just shown
    // or hidden.
    handler.obtainMessage(1).sendToTarget();
  }
  
  private void showRetMsgDialog(JSONObject json)
  {
    // Any earlier error dialog is dismissed first, so only one stays open; a missing ret_msg shows
    // an empty message.
    PayUtils2.dismissSafely(errorDialog);
    String retMsg = json.optString("ret_msg", "");
    errorDialog = MessageDialog.show(this.activity, retMsg, new RetMsgConfirmListener(this, json), new RetMsgCancelListener(this));
  }
  
  // Each '1' in the flags shows the matching help icon
  private void updateHelpIcons(String flags)
  {
    if (PayUtils2.isNullOrEmpty(flags)) {
      return;
    }
    // One drawable is loaded and shared by every icon that gets shown.
    Drawable drawable = PayUtils2.loadAssetDrawable(this.activity, "ll_help_hint");
    if (flags.charAt(0) == '1')
    {
      cardHelpIcon.setVisibility(View.VISIBLE);
      cardHelpIcon.setImageDrawable(drawable);
    }
    if (flags.charAt(1) == '1')
    {
      nameHelpIcon.setVisibility(View.VISIBLE);
      nameHelpIcon.setImageDrawable(drawable);
    }
    if (flags.charAt(3) == '1')
    {
      idHelpIcon.setVisibility(View.VISIBLE);
      idHelpIcon.setImageDrawable(drawable);
    }
    if (flags.charAt(4) == '1')
    {
      phoneHelpIcon.setVisibility(View.VISIBLE);
      phoneHelpIcon.setImageDrawable(drawable);
      phoneHelpIcon.setOnClickListener(this);
    }
    // The help text is shown whenever the flags are non-empty, even if no character is '1'.
    helpText.setVisibility(View.VISIBLE);
  }
  
  static void showHelpHints(BankCardPage page, String flags)
  {
    page.updateHelpIcons(flags);
  }
  
  // Looks up the extra flags of the current bank by bank code and card type
  final boolean checkCardValid(int index)
  {
    if (basicInfo != null)
    {
      if (bankItem == null) {
        return false;
      }
      Map addParams = basicInfo.mAddParams;
      if (addParams == null) {
        return false;
      }
      String flags = (String)addParams.get(bankItem.bankcode + bankItem.cardtype);
      if (flags != null && flags.length() >= 7 && flags.charAt(index) == '1') {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Must run after setContentView, and after payRequest is set because it reads pay_product.
   */
  private void initViews()
  {
    this.keyboardLayout = ((KeyboardLayout)findViewById2(com.zenbevio.secure.config.res.IdRes.keyboardLayout));
    this.bankInfoLayout = findViewById2(com.zenbevio.secure.config.res.IdRes.bankInfoLayout);
    this.inputLayout = ((LinearLayout)findViewById2(com.zenbevio.secure.config.res.IdRes.inputLayout));
    this.smsLayout = ((LinearLayout)findViewById2(com.zenbevio.secure.config.res.IdRes.smsLayout));
    this.nameLayout = findViewById2(com.zenbevio.secure.config.res.IdRes.nameLayout);
    this.validDateLayout = findViewById2(com.zenbevio.secure.config.res.IdRes.validDateLayout);
    this.cvvLayout = findViewById2(com.zenbevio.secure.config.res.IdRes.cvvLayout);
    this.idLayout = findViewById2(com.zenbevio.secure.config.res.IdRes.idLayout);
    this.phoneLayout = findViewById2(com.zenbevio.secure.config.res.IdRes.phoneLayout);
    this.agreementText = ((TextView)findViewById2(com.zenbevio.secure.config.res.IdRes.agreementText));
    this.errorTipText = ((TextView)findViewById2(com.zenbevio.secure.config.res.IdRes.errorTipText));
    // Products "1", "6" and "7" get the product-specific agreement text; every other product gets
    // the default.
    SpannableString helpMsg = new SpannableString(!payRequest.pay_product.equals("1") && !payRequest.pay_product.equals("6")
      && !payRequest.pay_product.equals("7") ? com.zenbevio.secure.config.res.StringIds.agreementDefault : com.zenbevio.secure.config.res.StringIds.agreementForProduct);
    // Only characters from index 2 to the end are colored blue, so the first two keep the default
    // color; flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
    helpMsg.setSpan(new ForegroundColorSpan(PayUtils2
      .getColorByName(this.activity, "ll_stand_blue_color")), 2, helpMsg.length(), 33);
    agreementText.setText(helpMsg);
    validTimeText = ((ValidTimeTextView)findViewById2(com.zenbevio.secure.config.res.IdRes.validTimeText));
    validTimeText.setProxy(this);
    validTimeText.setValidTime(2000, 1);
    bankNameText = ((TextView)findViewById2(com.zenbevio.secure.config.res.IdRes.bankNameText));
    cardHelpIcon = ((ImageView)findViewById2(com.zenbevio.secure.config.res.IdRes.cardHelpIcon));
    nameHelpIcon = ((ImageView)findViewById2(com.zenbevio.secure.config.res.IdRes.nameHelpIcon));
    idHelpIcon = ((ImageView)findViewById2(com.zenbevio.secure.config.res.IdRes.idHelpIcon));
    phoneHelpIcon = ((ImageView)findViewById2(com.zenbevio.secure.config.res.IdRes.phoneHelpIcon));
    cardNoEdit = ((EditText)findViewById2(com.zenbevio.secure.config.res.IdRes.cardNoEdit));
    nameEdit = ((EditText)findViewById2(com.zenbevio.secure.config.res.IdRes.nameEdit));
    idNoEdit = ((EditText)findViewById2(com.zenbevio.secure.config.res.IdRes.idNoEdit));
    cvvEdit = ((EditText)findViewById2(com.zenbevio.secure.config.res.IdRes.cvvEdit));
    phoneEdit = ((EditText)findViewById2(com.zenbevio.secure.config.res.IdRes.phoneEdit));
    smsEdit = ((InputSmsEditText)findViewById2(com.zenbevio.secure.config.res.IdRes.smsEdit));
    getSmsButton = ((Button)findViewById2(com.zenbevio.secure.config.res.IdRes.getSmsButton));
    payButton = ((Button)findViewById2(com.zenbevio.secure.config.res.IdRes.payButton));
    helpText = ((HelpTextView)findViewById2(com.zenbevio.secure.config.res.IdRes.helpText));
    helpText.setProxy(this);
    helpText.setBasicInfo(basicInfo);
    helpText.setBaseDialog(this.currentDialog);
    idTypeLayout = findViewById2(com.zenbevio.secure.config.res.IdRes.idTypeLayout);
    bankTipText = ((TextView)findViewById2(com.zenbevio.secure.config.res.IdRes.bankTipText));
    idTypeText = ((TextView)findViewById2(com.zenbevio.secure.config.res.IdRes.idTypeText));
    validDateHelpIcon = ((ImageView)findViewById2(com.zenbevio.secure.config.res.IdRes.validDateHelpIcon));
    cvvHelpIcon = ((ImageView)findViewById2(com.zenbevio.secure.config.res.IdRes.cvvHelpIcon));
  }
  
  /**
   * Attaches a watcher to every input so each edit can re-evaluate card recognition and button
   * state, and routes all clickable views to onClick.
   */
  private void initListeners()
  {
    this.keyboardLayout.setOnkbdStateListener(new KeyboardListener(this));
    cardNoEdit.addTextChangedListener(new CardNumberWatcher(this));
    cardNoEdit.setOnEditorActionListener(new EditorActionListener(this));
    nameEdit.addTextChangedListener(new NameWatcher(this));
    idNoEdit.addTextChangedListener(new IdCardWatcher(this));
    cvvEdit.addTextChangedListener(new CvvWatcher(this));
    phoneEdit.addTextChangedListener(new BankCardWatcher(this));
    smsEdit.addTextChangedListener(new SmsWatcher(this));
    // Input type 2 is InputType.TYPE_CLASS_NUMBER, which brings up a numeric keyboard for the SMS
    // code.
    smsEdit.setInputType(2);
    agreementText.setOnClickListener(this);
    getSmsButton.setOnClickListener(this);
    payButton.setOnClickListener(this);
    cardHelpIcon.setOnClickListener(this);
    nameHelpIcon.setOnClickListener(this);
    idHelpIcon.setOnClickListener(this);
    phoneHelpIcon.setOnClickListener(this);
    idTypeLayout.setOnClickListener(this);
    validDateHelpIcon.setOnClickListener(this);
    cvvHelpIcon.setOnClickListener(this);
  }
  
  /**
   * A preset bank_no takes priority over the typed digits. A match shows the card's rows and
   * stores its expected length. If nothing matches and skipCardCheck is false, a long toast
   * appears. With ten or more digits the bank row is filled from bankList and the inputs are
   * hidden; for example, twelve unknown digits keep the bank row and hide the inputs. Fewer digits
   * hide everything.
   */
  final void recognizeCard()
  {
    String bankNo;
    if (!PayUtils2.isNullOrEmpty(this.payRequest.bank_no)) {
      bankNo = this.payRequest.bank_no;
    } else {
      bankNo = cardNoEdit.getText().toString().replace(" ", "");
    }
    if (bankNo != null)
    {
      if (bankNo.length() <= 0) {
        return;
      }
      // A match replaces bankItem; a miss sets it to null, which later makes checkCardValid return
      // false and leaves the ID-type click with nothing to open.
      bankItem = BankItemUtil.findBankItem(bankList, bankNo);
      if (bankItem != null)
      {
        showCardInfo(bankItem.cardtype, bankItem.bank_para, bankItem.bankname, bankItem.idtype_list);
        cardLength = bankItem.cardlength;
        return;
      }
      if (!skipCardCheck)
      {
        Toast.makeText(this.activity, com.zenbevio.secure.config.res.StringIds.cardNotRecognized, Toast.LENGTH_LONG).show();
        if (bankNo.length() >= 10)
        {
          showBankFromList();
          hideInputFields();
          return;
        }
        resetCardInfo();
      }
    }
  }
  
  /**
   * Unlike hideInputFields, this also hides the bank row, so nothing about the card stays visible.
   */
  private void resetCardInfo()
  {
    bankInfoLayout.setVisibility(View.GONE);
    nameLayout.setVisibility(View.GONE);
    this.inputLayout.setVisibility(View.GONE);
    smsLayout.setVisibility(View.GONE);
    cvvEdit.setText("");
    errorTipText.setText("");
    errorTipText.setVisibility(View.GONE);
    this.resetLayoutFlag = "0";
  }
  
  /**
   * Leaves the bank row visible, so a name that showBankFromList just set stays on screen while
   * the inputs are hidden.
   */
  private void hideInputFields()
  {
    nameLayout.setVisibility(View.GONE);
    this.inputLayout.setVisibility(View.GONE);
    smsLayout.setVisibility(View.GONE);
    cvvEdit.setText("");
    errorTipText.setText("");
    errorTipText.setVisibility(View.GONE);
    this.resetLayoutFlag = "0";
  }
  
  /**
   * A single candidate shows its name and card type. Several candidates from the same bank but
   * with different card types show only the bank name. Several banks, an empty list or a null list
   * leave the bank row unchanged.
   */
  final void showBankFromList()
  {
    if (bankList != null)
    {
      int size = bankList.size();
      if (size > 0)
      {
        BankItem item = (BankItem)bankList.get(0);
        if (1 != size)
        {
          if (!BankItemUtil.isSameBank(bankList)) {
            return;
          }
          if (!BankItemUtil.isSameCardType(bankList))
          {
            bankInfoLayout.setVisibility(View.VISIBLE);
            bankNameText.setText(item.bankname);
            return;
          }
        }
        showBankItem(item);
        return;
      }
    }
  }
  
  /**
   * Reattaches the rows in a fixed order (name, ID, validity, CVV, phone, error tip) and hides the
   * optional rows; showCardInfo then shows the ones the new card needs.
   */
  private void resetInputLayout()
  {
    if (this.inputLayout != null)
    {
      this.inputLayout.removeAllViews();
      this.inputLayout.addView(this.nameLayout);
      this.inputLayout.addView(this.idLayout);
      this.inputLayout.addView(this.validDateLayout);
      this.inputLayout.addView(this.cvvLayout);
      this.inputLayout.addView(this.phoneLayout);
      this.inputLayout.addView(errorTipText);
    }
    this.nameLayout.setVisibility(View.GONE);
    this.validDateLayout.setVisibility(View.GONE);
    this.cvvLayout.setVisibility(View.GONE);
    errorTipText.setVisibility(View.GONE);
  }
  
  /**
   * Returns at most the first ten digits after spaces are removed; for example, "1234 5678 9012
   * 3456" becomes "1234567890", and a shorter input is returned whole.
   */
  final String getCardBin()
  {
    String str;
    if (!PayUtils2.isNullOrEmpty(this.payRequest.bank_no)) {
      str = this.payRequest.bank_no;
    } else {
      str = cardNoEdit.getText().toString().replace(" ", "");
    }
    return str.length() >= 10 ? str.substring(0, 10) : str;
  }
  
  /**
   * Checks run in this order: name, CVV, card length, ID, phone. The first failure shows a toast
   * and returns false, except an empty CVV, which fails without a toast. Hidden name and CVV
   * fields are cleared. For example, with cardLength "16", a 19-digit number fails with
   * invalidCardNo.
   */
  private boolean validateInput()
  {
    int cardNoLength = cardNoEdit.getText().toString().replace(" ", "").length();
    // When the edit still shows the masked preset, the raw stored value is validated instead of
    // the mask.
    String name = PayUtils2.maskLeadingCharacter(this.acctName).equals(nameEdit.getText().toString().replace(" ", "")) ? this.acctName : nameEdit.getText().toString().replace(" ", "");
    String idNumber = PayUtils2.maskNameExceptLast(this.idNo).equalsIgnoreCase(idNoEdit.getText().toString().replace(" ", "")) ? this.idNo : idNoEdit.getText().toString().replace(" ", "");
    String phone = phoneEdit.getText().toString().replace(" ", "");
    String cvv = cvvEdit.getText().toString().replace(" ", "");
    String message;
    if (nameLayout.getVisibility() == View.VISIBLE)
    {
      if (!ValidatorUtil.isValidName(name))
      {
        PayUtils2.showCenterToast(this.activity, com.zenbevio.secure.config.res.StringIds.invalidName, Toast.LENGTH_SHORT);
        return false;
      }
    }
    else
    {
      nameEdit.setText("");
    }
    if (cvvLayout.getVisibility() == View.VISIBLE)
    {
      if (PayUtils2.isNullOrEmpty(cvv)) {
        return false;
      }
      if (cvv.length() != 3)
      {
        PayUtils2.showCenterToast(this.activity, com.zenbevio.secure.config.res.StringIds.invalidCvv, Toast.LENGTH_SHORT);
        return false;
      }
    }
    else
    {
      cvvEdit.setText("");
    }
    // The card length must be within 14 to 19 digits and, unless the check is skipped or no length
    // is known, equal the recognized card's length.
    if (cardNoLength >= 14 && cardNoLength <= 19
      && (this.skipCardCheck || PayUtils2.isNullOrEmpty(this.cardLength) || cardNoLength == Integer.valueOf(this.cardLength).intValue()))
    {
      if (this.idType.equals("0") && !CardValidator.isValidIdNumber(idNumber))
      {
        message = com.zenbevio.secure.config.res.StringIds.invalidIdNo;
      }
      else
      {
        if (ValidatorUtil.isValidPhone(phone)) {
          return true;
        }
        message = com.zenbevio.secure.config.res.StringIds.invalidPhone;
      }
    }
    else
    {
      message = com.zenbevio.secure.config.res.StringIds.invalidCardNo;
    }
    PayUtils2.showCenterToast(this.activity, message, Toast.LENGTH_SHORT);
    return false;
  }
  
  /**
   * The pay button is enabled only when every field validates and an SMS code is present; a
   * validation failure here can also show a toast.
   */
  final void updatePayButtonState()
  {
    String str = smsEdit.getText().toString().replace(" ", "");
    boolean bool;
    if (validateInput() && !PayUtils2.isNullOrEmpty(str)) {
      bool = true;
    } else {
      bool = false;
    }
    payButton.setEnabled(bool);
  }
  
  /**
   * The button stays disabled while the SMS countdown is running. The ID and phone fields are
   * always required, and name and CVV are required only when their rows are visible. If either row
   * is INVISIBLE (4) rather than VISIBLE or GONE, the method returns early and the button keeps
   * its current state.
   */
  final void updateSmsButtonState()
  {
    String name = nameEdit.getText().toString().replace(" ", "");
    String idNumber = idNoEdit.getText().toString().replace(" ", "");
    String phone = phoneEdit.getText().toString().replace(" ", "");
    String cvv = cvvEdit.getText().toString().replace(" ", "");
    if (this.smsTimeCount.isFinish())
    {
      if (nameLayout.getVisibility() == View.VISIBLE && cvvLayout.getVisibility() == View.VISIBLE)
      {
        if (!PayUtils2.isNullOrEmpty(name) && !PayUtils2.isNullOrEmpty(idNumber) && !PayUtils2.isNullOrEmpty(phone)
          && !PayUtils2.isNullOrEmpty(cvv))
        {
          getSmsButton.setEnabled(true);
          return;
        }
      }
      else if (nameLayout.getVisibility() == View.VISIBLE && cvvLayout.getVisibility() == View.GONE)
      {
        if (!PayUtils2.isNullOrEmpty(name) && !PayUtils2.isNullOrEmpty(idNumber) && !PayUtils2.isNullOrEmpty(phone))
        {
          getSmsButton.setEnabled(true);
          return;
        }
      }
      else if (nameLayout.getVisibility() == View.GONE && cvvLayout.getVisibility() == View.VISIBLE)
      {
        if (!PayUtils2.isNullOrEmpty(idNumber) && !PayUtils2.isNullOrEmpty(phone) && !PayUtils2.isNullOrEmpty(cvv))
        {
          getSmsButton.setEnabled(true);
          return;
        }
      }
      else
      {
        if (nameLayout.getVisibility() != View.GONE || cvvLayout.getVisibility() != View.GONE) {
          return;
        }
        if (!PayUtils2.isNullOrEmpty(idNumber) && !PayUtils2.isNullOrEmpty(phone))
        {
          getSmsButton.setEnabled(true);
          return;
        }
      }
    }
    getSmsButton.setEnabled(false);
  }
  
  @Override
  public void onEnter() {}
  
  @Override
  public void onActivityResult(int request, int result, Intent data) {}
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    // Payment data loads before the views are built because initViews reads payRequest and
    // basicInfo.
    this.payInfo = PayInfoHolder.get(this.activity.payInfoKey);
    this.basicInfo = this.payInfo.getBasicInfo();
    this.payRequest = this.payInfo.getPayRequest();
    this.signCardMode = this.payInfo.getmSignCardMode();
    setContentView(new KeyboardLayout(this.activity));
    initViews();
    initListeners();
    this.smsTimeCount = SendSmsTimeCount.getTimeCount(4);
    // Registers the tick listener so the page receives the countdown's progress.
    this.smsTimeCount.setTimeTickListener(this.timeTickListener);
  }
  
  /**
   * Does nothing when the running task already has this BIN or the BIN was the last one queried.
   * Otherwise it cancels any running task and starts a new loader with the BIN and "1".
   * lastQueriedBin is not updated here.
   */
  public void queryBankInfo(String paramString)
  {
    if ((this.queryTask == null) || (!this.queryTask.cardNo.equals(paramString)))
    {
      if (this.lastQueriedBin.equals(paramString)) {
        return;
      }
      if (this.queryTask != null)
      {
        this.queryTask.cancel(true);
        this.queryTask = null;
      }
      this.queryTask = new BankListLoader(this, this.activity, this.payInfo, 0);
      this.queryTask.execute(new String[] { paramString, "1" });
    }
  }
  
  @Override
  public boolean onKeyEvent(int paramInt, KeyEvent paramKeyEvent)
  {
    return false;
  }
  
  @Override
  public void onResume() {}
  
  @Override
  public void onRestoreState(Bundle paramBundle)
  {
    // A preset card number is shown masked and locked, so the user cannot edit it.
    if (!PayUtils2.isNullOrEmpty(this.payRequest.bank_no))
    {
      cardNoEdit.setText(PayUtils2.maskCardNumber(this.payRequest.bank_no));
      cardNoEdit.setOnKeyListener(null);
      cardNoEdit.setFocusable(false);
    }
  }
  
  @Override
  public void onDestroy()
  {
    PayUtils2.dismissSafely(this.currentDialog);
    PayUtils2.dismissSafely(this.errorDialog);
    this.smsTimeCount.setTimeTickListener(null);
    if (this.queryTask != null)
    {
      this.queryTask.cancel(true);
      this.queryTask = null;
    }
  }
  
  @Override
  public void onRestart()
  {
    // Focus goes to the SMS field when the CVV row is visible and flag index 6 is set, to the CVV
    // field when only the row is visible, and to the phone field otherwise.
    FocusUtil.requestFocusOn(cvvLayout.getVisibility() == View.VISIBLE && checkCardValid(6) ? smsEdit : cvvLayout.getVisibility() == View.VISIBLE ? cvvEdit : phoneEdit);
  }
  
  /**
   * With ten or more digits it queries the BIN and, if a layout rebuild is pending and
   * signCardMode has ID types, redraws from signCardMode. With fewer digits it forgets the last
   * BIN and hides the card rows. Any running countdown is always ended, so a new SMS can be
   * requested for the changed number.
   */
  protected void checkCardNumber()
  {
    String str;
    if (!PayUtils2.isNullOrEmpty(this.payRequest.bank_no)) {
      str = this.payRequest.bank_no;
    } else {
      str = cardNoEdit.getText().toString().replace(" ", "");
    }
    if (str.length() >= 10)
    {
      queryBankInfo(str.substring(0, 10));
      if ((this.resetLayoutFlag.equals("1")) && (this.signCardMode != null) && (this.signCardMode.idtype_list != null)) {
        showCardInfo(this.signCardMode.cardtype, this.signCardMode.bank_para, this.signCardMode.bankname, this.signCardMode.idtype_list);
      }
    }
    else
    {
      this.lastQueriedBin = "";
      resetCardInfo();
    }
    if (!this.smsTimeCount.isFinish()) {
      this.smsTimeCount.finish();
    }
  }
  
  /**
   * Dispatches on view identity. Each branch returns once it is handled, so at most one branch
   * runs per click.
   */
  @Override
  public void onClick(View paramView)
  {
    Intent intent;
    if (paramView == agreementText)
    {
      intent = new Intent(this.activity, BaseActivity.class);
      intent.putExtra("activity_proxy", "Agreement");
      startPage(intent);
      return;
    }
    if (paramView == getSmsButton)
    {
      // Validation failures stop the SMS request; submit with an empty code and an empty progress
      // message then sends the request.
      if (!validateInput()) {
        return;
      }
      submit("", "");
      return;
    }
    if (paramView == payButton)
    {
      String smsCode = smsEdit.getText().toString().replace(" ", "");
      // An empty SMS code makes the pay click do nothing.
      if (smsCode.length() <= 0) {
        return;
      }
      if (!validateInput()) {
        return;
      }
      submit(smsCode, com.zenbevio.secure.config.res.StringIds.payingMessage);
      return;
    }
    if (paramView == cardHelpIcon)
    {
      intent = new Intent(this.activity, BaseActivity.class);
      intent.putExtra("activity_proxy", "PayIntro");
      // bankItem is passed as is and is null when the card was not recognized.
      intent.putExtra("EXTRA_SUPPORT_BANKITEM", bankItem);
      startPage(intent);
      return;
    }
    if ((paramView == nameHelpIcon) || (paramView == idHelpIcon))
    {
      PayUtils2.dismissSafely(this.currentDialog);
      // The name and ID help icons show the same dialog, with the service phone number formatted
      // into the hint.
      this.currentDialog = MessageDialog.show(this.activity,
        String.format(Locale.getDefault(), com.zenbevio.secure.config.res.StringIds.servicePhoneHint, signCardMode == null ? "" : signCardMode.service_phone), null,
        new CallServiceListener(this));
      this.currentDialog.title(com.zenbevio.secure.config.res.StringIds.helpTitle);
      return;
    }
    if (paramView == phoneHelpIcon)
    {
      intent = new Intent(this.activity, BaseActivity.class);
      intent.putExtra("activity_proxy", "PayIntro");
      intent.putExtra("EXTRA_SUPPORT_BANKITEM", bankItem);
      startPage(intent);
      return;
    }
    if (paramView == idTypeLayout)
    {
      if (bankItem != null)
      {
        HashMap idTypes = bankItem.idtype_list;
        if (idTypes != null)
        {
          Iterator iterator = idTypes.keySet().iterator();
          // Builds an n by 2 array of key and label pairs in the HashMap's iteration order; for
          // example, two entries give [[k1,v1],[k2,v2]]. That order is not guaranteed to match
          // insertion order.
          String[][] idTypeArray = (String[][])Array.newInstance(String.class, new int[] { idTypes.size(), 2 });
          for (int i1 = 0; i1 < idTypes.size(); i1++)
          {
            idTypeArray[i1][0] = ((String)iterator.next());
            idTypeArray[i1][1] = ((String)idTypes.get(idTypeArray[i1][0]));
          }
          IDCardTypeSelectDialog dialog = new IDCardTypeSelectDialog();
          dialog.setIdtypeArray(idTypeArray);
          dialog.show(this.activity, new IdTypeSelectListener(this));
        }
      }
      return;
    }
    if (paramView == validDateHelpIcon)
    {
      PayUtils2.dismissSafely(this.currentDialog);
      this.currentDialog = MessageDialog.show(this.activity,
        String.format(Locale.getDefault(), com.zenbevio.secure.config.res.StringIds.validDateHint, signCardMode == null ? "" : signCardMode.service_phone), null,
        new CreditTimeListener(this), PayUtils2.loadAssetDrawable(this.activity, "ll_credit_time"));
      this.currentDialog.title(com.zenbevio.secure.config.res.StringIds.validDateTitle);
      return;
    }
    if (paramView == cvvHelpIcon)
    {
      PayUtils2.dismissSafely(this.currentDialog);
      this.currentDialog = MessageDialog.show(this.activity,
        String.format(Locale.getDefault(), com.zenbevio.secure.config.res.StringIds.cvvHint, signCardMode == null ? "" : signCardMode.service_phone), null,
        new CvvHelpListener(this), PayUtils2.loadAssetDrawable(this.activity, "ll_credit_cvv2"));
      this.currentDialog.title(com.zenbevio.secure.config.res.StringIds.cvvTitle);
    }
  }
}
