/*
 * Help icon of the card expiry row: a tap explains where the expiry date is found on the card.
 */
package com.zenbevio.secure.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.zenbevio.secure.config.res.StringIds;

public class ValidTimeStateImageView extends BasePayInfoTipImageView {

    public ValidTimeStateImageView(Context context) {
        super(context);
    }

    public ValidTimeStateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int normalColor() {
        return Color.parseColor("#2bb673");
    }

    @Override
    protected int pressedColor() {
        return Color.parseColor("#1a7a4c");
    }

    @Override
    protected String tipTitle() {
        return StringIds.validDateTitle;
    }

    @Override
    protected String tipContent() {
        return WidgetSupport.withServicePhone(StringIds.validDateHint, basicInfo);
    }
}
