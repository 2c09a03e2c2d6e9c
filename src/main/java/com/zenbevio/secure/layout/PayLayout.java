/*
 * Layout of the payment failure page, built in code: the title bar, a status line
 * (IdRes.failTitle), the server's message (IdRes.failMessage), then the actions the page shows or
 * hides from the return code: pay again (IdRes.failPrimaryButton), call the service line
 * (IdRes.failDial, hidden at first) and go back to the merchant (IdRes.failSecondaryButton).
 */
package com.zenbevio.secure.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zenbevio.secure.config.KeyboardBaseLayout;
import android.widget.TextView;

import com.zenbevio.secure.config.res.IdRes;
import com.zenbevio.secure.config.res.StringIds;
import com.zenbevio.secure.signing.PayUtils2;

/**
 * Builds the payment failure page once, in the constructor, on a light grey base passed to the
 * superclass. A white padded card holds the status line and the message. The three actions are
 * added to the page itself, below the card, each at full width with side margins from
 * buttonParams. Callers find the views by their IdRes ids to fill in the message and to show or
 * hide actions.
 */
public class PayLayout extends KeyboardBaseLayout {

    public PayLayout(Context context) {
        super(context, "#f2f2f2");

        LinearLayout body = new LinearLayout(context);
        body.setOrientation(VERTICAL);
        body.setGravity(Gravity.CENTER_HORIZONTAL);
        body.setBackgroundColor(Color.WHITE);
        body.setPadding(dp(20), dp(30), dp(20), dp(30));
        addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView title = new TextView(context);
        title.setId(IdRes.failTitle);
        title.setText(StringIds.failTitleDefault);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        // This padding only matters if a drawable is set on the title later; it keeps a gap
        // between the icon and the text.
        title.setCompoundDrawablePadding(dp(8));
        body.addView(title);

        TextView message = new TextView(context);
        message.setId(IdRes.failMessage);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        message.setTextColor(Color.parseColor("#666666"));
        message.setGravity(Gravity.CENTER);
        // The message gets its own params so there is a gap under the title; the title uses the
        // card's default params.
        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        messageParams.topMargin = dp(12);
        body.addView(message, messageParams);

        Button primary = new Button(context);
        primary.setId(IdRes.failPrimaryButton);
        primary.setText(StringIds.failRetryText);
        // Added to the page, not to the card, so the buttons sit on the grey background; the
        // larger top margin separates the first action from the card.
        addView(primary, buttonParams(dp(26)));

        TextView dial = new TextView(context);
        dial.setId(IdRes.failDial);
        dial.setText(StringIds.failDialText);
        dial.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        dial.setTextColor(Color.parseColor("#028ad7"));
        dial.setGravity(Gravity.CENTER);
        dial.setPadding(0, dp(10), 0, dp(10));
        // GONE rather than INVISIBLE, so until it is shown the dial line takes no space and the
        // return button sits right under the pay-again button.
        dial.setVisibility(View.GONE);
        addView(dial, buttonParams(dp(10)));

        Button secondary = new Button(context);
        secondary.setId(IdRes.failSecondaryButton);
        secondary.setText(StringIds.failReturnText);
        addView(secondary, buttonParams(dp(10)));
    }

    /**
     * The width fills the page minus equal side margins, and the bottom margin is zero, so the gap
     * between actions comes only from each view's top margin.
     */
    private LinearLayout.LayoutParams buttonParams(int topMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(dp(15), topMargin, dp(15), 0);
        return params;
    }
}
