/*
 * Asks for the card details the server still needs before it sends the SMS code. add_pay_para is
 * a binary mask read like BankCardPayPage.showRowsByMask: 64 the holder's name, 4 the security
 * code (CVV2), 2 the card's validity date. Confirm writes the values into the card and tells the
 * listener; cancel tells the listener too and, when exitSDK is set, ends the payment. The
 * passwords are not used here: the callers hand the same ones to the SMS dialog they open next.
 */
package com.zenbevio.secure.widget.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbevio.secure.config.res.StringIds;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.signing.PayUtils2;
import com.zenbevio.secure.signing.ValidatorUtil;

public class CompletePayInfoDialog extends BaseDialog {

    /**
     * Told whether the user completed the info or gave up.
     */
    public interface CompleteSuccessListener {
        /**
         * Called after the dialog is dismissed. When exitSDK is set, it runs before the empty
         * payment result is set.
         */
        void onCancel();

        /**
         * Called after the dialog is dismissed and every requested value has been written into the
         * card.
         */
        void onComplete();
    }

    /**
     * Bit values of the parsed mask. For example, "1000110" parses to 70 = 64 + 4 + 2 and asks for
     * all three fields, while "110" parses to 6 and asks only for the validity and CVV2.
     */
    private static final int MASK_NAME = 64;
    private static final int MASK_CVV2 = 4;
    private static final int MASK_VALIDITY = 2;

    private final PayInfo payInfo;
    private final BankCard card;

    private EditText nameEdit;
    private EditText cvvEdit;
    private EditText validityEdit;

    private boolean exitSDK = false;
    private CompleteSuccessListener listener;

    public CompletePayInfoDialog(Context context, PayInfo payInfo, BankCard card, String typePasswd,
            String payPasswd, String addPayPara) {
        super(context);
        this.payInfo = payInfo;
        this.card = card;
        // The back key and outside taps cannot close the dialog, so it closes through its own
        // buttons or an explicit dismiss call.
        setCancelable(false);
        title(StringIds.completeInfoTitle);
        contentLayout.addView(createText(StringIds.completeInfoMessage));

        // A blank addPayPara gives 0, so no input rows appear and confirm writes nothing. Any text
        // that is not binary digits makes parseInt throw NumberFormatException out of the
        // constructor.
        int mask = PayUtils2.isBlank(addPayPara) ? 0 : Integer.parseInt(addPayPara, 2);
        if ((mask & MASK_NAME) != 0) {
            nameEdit = addInputRow(StringIds.userNameLabel, StringIds.userNameHint,
                    InputType.TYPE_CLASS_TEXT, 0);
        }
        // Rows are added in the order name, validity, CVV2, whatever their bit order. The
        // 4-character limit matches the exact length completeInfo demands.
        if ((mask & MASK_VALIDITY) != 0) {
            validityEdit = addInputRow(StringIds.validTimeLabel, StringIds.validDateInputHint,
                    InputType.TYPE_CLASS_NUMBER, 4);
        }
        // The 3-character limit matches the exact length of 3 that completeInfo demands.
        if ((mask & MASK_CVV2) != 0) {
            cvvEdit = addInputRow(StringIds.cvvLabel, StringIds.cvvHint,
                    InputType.TYPE_CLASS_NUMBER, 3);
        }

        LinearLayout buttons = createButtonRow();
        addButton(buttons, StringIds.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelInfo();
            }
        });
        addButton(buttons, StringIds.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                completeInfo();
            }
        });
        // Added last, so the buttons sit below every input row.
        contentLayout.addView(buttons);
    }

    /**
     * With true, cancelling also ends the payment.
     */
    public void setExitSDK(boolean exitSDK) {
        this.exitSDK = exitSDK;
    }

    public void setCompleteListner(CompleteSuccessListener listener) {
        this.listener = listener;
    }

    /**
     * Appends one labelled row to contentLayout, with the label 72 dp wide and the field taking
     * the remaining width. A maxLength of 0 or less adds no length filter.
     */
    private EditText addInputRow(String label, String hint, int inputType, int maxLength) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rowParams.topMargin = dp(8);

        TextView labelView = createText(label);
        row.addView(labelView, new LinearLayout.LayoutParams(dp(72),
                ViewGroup.LayoutParams.WRAP_CONTENT));

        EditText edit = new EditText(getContext());
        edit.setHint(hint);
        edit.setInputType(inputType);
        edit.setSingleLine(true);
        if (maxLength > 0) {
            edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        row.addView(edit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,
                1.0f));

        contentLayout.addView(row, rowParams);
        return edit;
    }

    private void completeInfo() {
        // A null value means the field was never requested, so it is neither checked nor written.
        // A requested but blank validity or CVV2 has length 0 and fails its check.
        String name = nameEdit != null ? nameEdit.getText().toString().trim() : null;
        String validity = validityEdit != null ? validityEdit.getText().toString().trim() : null;
        String cvv = cvvEdit != null ? cvvEdit.getText().toString().trim() : null;
        // Checks run in row order. The first failure shows a toast and returns, leaving the dialog
        // open and the card unchanged.
        if (name != null && !ValidatorUtil.isValidName(name)) {
            PayUtils2.showCenterToast(getContext(), StringIds.invalidName, Toast.LENGTH_SHORT);
            return;
        }
        // Only the length is checked, so with number-only input "0728" passes.
        if (validity != null && validity.length() != 4) {
            PayUtils2.showCenterToast(getContext(), StringIds.invalidValidDate, Toast.LENGTH_SHORT);
            return;
        }
        if (cvv != null && cvv.length() != 3) {
            PayUtils2.showCenterToast(getContext(), StringIds.invalidCvv, Toast.LENGTH_SHORT);
            return;
        }
        // Without a card the values are dropped, but the dialog still closes and the listener
        // still gets onComplete.
        if (card != null) {
            if (name != null) {
                card.acctname = name;
            }
            if (validity != null) {
                card.validate = validity;
            }
            if (cvv != null) {
                card.cvv2 = cvv;
            }
        }
        // Dismissed before notifying, so the listener runs with this dialog already closed.
        dismiss();
        if (listener != null) {
            listener.onComplete();
        }
    }

    private void cancelInfo() {
        dismiss();
        if (listener != null) {
            listener.onCancel();
        }
        // The listener has already been told of the cancel before the payment result is set.
        if (exitSDK && payInfo != null) {
            // Same empty result the SDK ends a timed-out payment with.
            payInfo.setPayResult(new PayResult(""));
        }
    }
}
