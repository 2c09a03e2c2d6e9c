/*
 * Layout of the page that checks the payer knows a bound card, built in code: under the title bar
 * the text naming the card (IdRes.cardInfoText), the field for the full card number
 * (IdRes.cardInputEdit) and the confirm button (IdRes.confirmButton), disabled until a number is
 * typed.
 */
package com.zenbevio.secure.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zenbevio.secure.config.KeyboardBaseLayout;
import android.widget.TextView;

import com.zenbevio.secure.config.res.IdRes;
import com.zenbevio.secure.config.res.StringIds;
import com.zenbevio.secure.signing.PayUtils2;

public class CardVerifyLayout extends KeyboardBaseLayout {

    public CardVerifyLayout(Context context) {
        super(context, "#f2f2f2");

        TextView cardInfo = new TextView(context);
        cardInfo.setId(IdRes.cardInfoText);
        cardInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        cardInfo.setTextColor(Color.parseColor("#666666"));
        cardInfo.setPadding(dp(15), dp(15), dp(15), dp(10));
        addView(cardInfo, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        EditText cardInput = new EditText(context);
        cardInput.setId(IdRes.cardInputEdit);
        cardInput.setHint(StringIds.cardNoHint);
        cardInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        cardInput.setSingleLine(true);
        cardInput.setBackgroundColor(Color.WHITE);
        cardInput.setPadding(dp(15), 0, dp(15), 0);
        addView(cardInput, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        Button confirm = new Button(context);
        confirm.setId(IdRes.confirmButton);
        confirm.setText(StringIds.nextStepText);
        confirm.setEnabled(false);
        LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        confirmParams.setMargins(dp(15), dp(26), dp(15), 0);
        addView(confirm, confirmParams);
    }
}
