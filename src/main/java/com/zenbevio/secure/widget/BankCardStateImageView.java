/*
 * Hint icon of the card number row, shown when the bank asks for extra care with the number. A tap
 * opens the introduction page of the recognised bank (the page's getBankItem).
 */
package com.zenbevio.secure.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

public class BankCardStateImageView extends BasePayInfoTipImageView {

    public BankCardStateImageView(Context context) {
        super(context);
    }

    public BankCardStateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int normalColor() {
        return Color.parseColor("#ff8400");
    }

    @Override
    protected int pressedColor() {
        return Color.parseColor("#b35c00");
    }

    @Override
    protected void onTipClick() {
        if (proxy != null) {
            WidgetSupport.openBankIntro(proxy, proxy.getBankItem());
        }
    }
}
