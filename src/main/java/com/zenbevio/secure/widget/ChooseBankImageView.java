/*
 * Arrow of the bank chooser row. A tap opens the introduction page of the page's current bank
 * (getBankItem).
 */
package com.zenbevio.secure.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

public class ChooseBankImageView extends BasePayInfoTipImageView {

    public ChooseBankImageView(Context context) {
        super(context);
    }

    public ChooseBankImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int normalColor() {
        return Color.parseColor("#9a9a9a");
    }

    @Override
    protected int pressedColor() {
        return Color.parseColor("#5c5c5c");
    }

    @Override
    protected void onTipClick() {
        if (proxy != null) {
            WidgetSupport.openBankIntro(proxy, proxy.getBankItem());
        }
    }
}
