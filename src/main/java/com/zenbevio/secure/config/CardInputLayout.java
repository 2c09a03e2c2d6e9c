/*
 * Layout of the page that changes the phone bound to a card, built in code: the title bar, the
 * card (bank name IdRes.bf, type and last digits IdRes.bg), the new phone number (IdRes.t), the
 * SMS code (IdRes.y) with its "get code" button (IdRes.A), and the confirm button (IdRes.B).
 * Both buttons start disabled; the page enables them as the fields fill.
 */
package com.zenbevio.secure.config;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.config.res.IdRes;
import com.zenbevio.secure.config.res.StringIds;
import com.zenbevio.secure.signing.PayUtils2;
import com.zenbevio.secure.widget.InputSmsEditText;

/**
 * Stacks its children top to bottom in the order they are added, below the title bar that the base
 * constructor adds first, so moving an addView call moves that section on screen. The constructor
 * builds each section with the private helpers: row gives a white horizontal strip, label gives a
 * fixed-width caption, and rowParams gives full-width params whose top margin sets the gap to the
 * section above.
 */
public class CardInputLayout extends KeyboardBaseLayout {

    public CardInputLayout(Context context) {
        super(context, "#f2f2f2");

        // The card whose phone is changed.
        LinearLayout cardSection = new LinearLayout(context);
        cardSection.setOrientation(VERTICAL);
        cardSection.setBackgroundColor(Color.WHITE);
        // dp converts through PayUtils2.dpToPx, so the same 15 is applied on all four sides of the
        // card section.
        int padding = dp(15);
        cardSection.setPadding(padding, padding, padding, padding);
        TextView bankName = text(context, 16, "#333333");
        bankName.setId(IdRes.bf);
        cardSection.addView(bankName);
        TextView cardInfo = text(context, 14, "#666666");
        cardInfo.setId(IdRes.bg);
        cardSection.addView(cardInfo);
        // A top margin of 0 puts the card section right under the title bar.
        addView(cardSection, rowParams(0));

        // New phone number.
        LinearLayout phoneRow = row(context);
        phoneRow.addView(label(context, StringIds.phoneLabel));
        EditText phoneEdit = new EditText(context);
        phoneEdit.setId(IdRes.t);
        phoneEdit.setHint(StringIds.newPhoneHint);
        phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        phoneEdit.setSingleLine(true);
        // Removing the field's own background lets the white row behind it show through.
        phoneEdit.setBackgroundDrawable(null);
        // Width 0 with weight 1 makes the field take all the width the 80dp label leaves free.
        phoneRow.addView(phoneEdit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
        // The 10dp gap shows the #f2f2f2 page ground between the card section and the phone row.
        addView(phoneRow, rowParams(dp(10)));

        // SMS code and the button that asks for it.
        LinearLayout smsRow = row(context);
        smsRow.addView(label(context, StringIds.captchaLabel));
        InputSmsEditText smsEdit = new InputSmsEditText(context);
        smsEdit.setId(IdRes.y);
        smsEdit.setHint(StringIds.captchaHint);
        smsEdit.setSingleLine(true);
        smsEdit.setBackgroundDrawable(null);
        // Here the weighted field shares the row with the label and the button, so it gets the
        // width between them.
        smsRow.addView(smsEdit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
        Button nextButton = new Button(context);
        nextButton.setId(IdRes.A);
        nextButton.setText(StringIds.captchaButtonText);
        nextButton.setEnabled(false);
        smsRow.addView(nextButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // A 1dp gap leaves a thin strip of the page ground between the phone and SMS rows, which
        // reads as a divider.
        addView(smsRow, rowParams(dp(1)));

        Button confirmButton = new Button(context);
        confirmButton.setId(IdRes.B);
        confirmButton.setText(StringIds.ok);
        confirmButton.setEnabled(false);
        LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 15dp side margins line the button up with the 15dp left padding of the rows above.
        confirmParams.setMargins(dp(15), dp(26), dp(15), 0);
        addView(confirmButton, confirmParams);
    }

    /**
     * The margin is taken as pixels, so callers pass an already converted dp value; 0 means no
     * gap.
     */
    private LinearLayout.LayoutParams rowParams(int topMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = topMargin;
        return params;
    }

    /**
     * The 48dp minimum height keeps each row the same height even when its content is shorter.
     */
    private LinearLayout row(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setBackgroundColor(Color.WHITE);
        row.setMinimumHeight(dp(48));
        row.setPadding(dp(15), 0, dp(10), 0);
        return row;
    }

    /**
     * A fixed 80dp width makes the fields in both rows start at the same horizontal position.
     */
    private TextView label(Context context, String text) {
        TextView label = text(context, 15, "#333333");
        label.setText(text);
        label.setLayoutParams(new LinearLayout.LayoutParams(dp(80), ViewGroup.LayoutParams.WRAP_CONTENT));
        return label;
    }
}
