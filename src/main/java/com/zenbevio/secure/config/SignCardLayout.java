/*
 * Layout of the card signing page, built in code. Under the title bar a scrolling column holds:
 * the banner with the trader's name (IdRes.banner_layout, IdRes.title_text); the payer's masked
 * name, ID number, card number and bank (IdRes.hide_on_restore around IdRes.acct_name, id_no,
 * bank_no, bank_name); the phone row (IdRes.phone_edit, phone_state); the card's validity date
 * (IdRes.expiry_layout, valid_time) and security code (IdRes.cvv_layout, cvv_edit), which the
 * page shows or hides from the bank's parameters; the SMS code with its "get code" button
 * (IdRes.captcha_edit, submit_button); the agreement text and help entry (IdRes.help_text,
 * help_view); and the sign button (IdRes.verify_button).
 */
package com.zenbevio.secure.config;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenbevio.secure.config.res.IdRes;
import com.zenbevio.secure.config.res.StringIds;
import com.zenbevio.secure.signing.PayUtils2;
import com.zenbevio.secure.widget.CAPTCHAEdit;
import com.zenbevio.secure.widget.CVVEdit;
import com.zenbevio.secure.widget.HelpTextView;
import com.zenbevio.secure.widget.PhoneNumberEdit;
import com.zenbevio.secure.widget.PhoneStateImageView;
import com.zenbevio.secure.widget.ValidTimeTextView;

public class SignCardLayout extends KeyboardBaseLayout {

    public SignCardLayout(Context context) {
        super(context, "#f2f2f2");

        ScrollView scrollView = new ScrollView(context);
        addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(VERTICAL);
        scrollView.addView(content, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Banner with the trader's name.
        LinearLayout banner = new LinearLayout(context);
        banner.setId(IdRes.banner_layout);
        banner.setOrientation(VERTICAL);
        banner.setPadding(dp(15), dp(12), dp(15), dp(12));
        TextView title = text(context, 16, "#333333");
        title.setId(IdRes.title_text);
        banner.addView(title);
        content.addView(banner);

        // Payer and card.
        LinearLayout infoSection = new LinearLayout(context);
        infoSection.setId(IdRes.hide_on_restore);
        infoSection.setOrientation(VERTICAL);
        infoSection.addView(infoRow(context, StringIds.userNameLabel, IdRes.acct_name));
        infoSection.addView(infoRow(context, StringIds.idLabel, IdRes.id_no));
        infoSection.addView(infoRow(context, StringIds.cardNoLabel, IdRes.bank_no));
        infoSection.addView(infoRow(context, StringIds.bankLabel, IdRes.bank_name));
        content.addView(infoSection);

        // Phone bound at the bank.
        LinearLayout phoneRow = row(context, StringIds.phoneLabel);
        PhoneNumberEdit phoneEdit = new PhoneNumberEdit(context);
        phoneEdit.setId(IdRes.phone_edit);
        phoneEdit.setHint(StringIds.phoneHint);
        phoneRow.addView(fill(phoneEdit));
        PhoneStateImageView phoneState = new PhoneStateImageView(context);
        phoneState.setId(IdRes.phone_state);
        phoneState.setVisibility(GONE);
        phoneRow.addView(phoneState);
        content.addView(phoneRow, rowParams(dp(10)));

        // Validity date of a credit card.
        LinearLayout expiryRow = row(context, StringIds.validTimeLabel);
        expiryRow.setId(IdRes.expiry_layout);
        ValidTimeTextView validTime = new ValidTimeTextView(context);
        validTime.setId(IdRes.valid_time);
        expiryRow.addView(fill(validTime));
        content.addView(expiryRow, rowParams(dp(1)));

        // Security code on the back of a credit card.
        LinearLayout cvvRow = row(context, StringIds.cvvLabel);
        cvvRow.setId(IdRes.cvv_layout);
        CVVEdit cvvEdit = new CVVEdit(context);
        cvvEdit.setId(IdRes.cvv_edit);
        cvvEdit.setHint(StringIds.cvvHint);
        cvvRow.addView(fill(cvvEdit));
        content.addView(cvvRow, rowParams(dp(1)));

        // SMS code.
        LinearLayout captchaRow = row(context, StringIds.captchaLabel);
        CAPTCHAEdit captchaEdit = new CAPTCHAEdit(context);
        captchaEdit.setId(IdRes.captcha_edit);
        captchaEdit.setHint(StringIds.captchaHint);
        captchaRow.addView(fill(captchaEdit));
        Button smsButton = new Button(context);
        smsButton.setId(IdRes.submit_button);
        smsButton.setText(StringIds.captchaButtonText);
        captchaRow.addView(smsButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        content.addView(captchaRow, rowParams(dp(1)));

        // Agreement text and help.
        LinearLayout helpRow = new LinearLayout(context);
        helpRow.setOrientation(HORIZONTAL);
        helpRow.setGravity(Gravity.CENTER_VERTICAL);
        helpRow.setPadding(dp(15), dp(12), dp(15), 0);
        TextView helpText = text(context, 13, "#666666");
        helpText.setId(IdRes.help_text);
        helpRow.addView(helpText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        HelpTextView helpView = new HelpTextView(context);
        helpView.setId(IdRes.help_view);
        helpView.setVisibility(GONE);
        helpRow.addView(helpView);
        content.addView(helpRow);

        Button signButton = new Button(context);
        signButton.setId(IdRes.verify_button);
        signButton.setText(StringIds.signButtonText);
        signButton.setEnabled(false);
        LinearLayout.LayoutParams signParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        signParams.setMargins(dp(15), dp(26), dp(15), dp(20));
        content.addView(signButton, signParams);
    }

    private LinearLayout.LayoutParams rowParams(int topMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = topMargin;
        return params;
    }

    /**
     * A white input row starting with its label.
     */
    private LinearLayout row(Context context, String label) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setBackgroundColor(Color.WHITE);
        row.setMinimumHeight(dp(48));
        row.setPadding(dp(15), 0, dp(10), 0);
        TextView labelView = text(context, 15, "#333333");
        labelView.setText(label);
        row.addView(labelView, new LinearLayout.LayoutParams(dp(80), ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    /**
     * A read-only row: a label and the value view with the given id.
     */
    private LinearLayout infoRow(Context context, String label, int valueId) {
        LinearLayout row = row(context, label);
        row.setMinimumHeight(dp(40));
        TextView value = text(context, 15, "#666666");
        value.setId(valueId);
        row.addView(fill(value));
        return row;
    }

    /**
     * Lets the view take the width the row has left.
     */
    private static View fill(View view) {
        view.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        view.setBackgroundDrawable(null);
        return view;
    }
}
