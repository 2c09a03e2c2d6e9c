/*
 * Help icon of the CVV2 row: a tap explains where the CVV2 code is found on the card.
 */
package com.zenbevio.secure.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.zenbevio.secure.config.res.StringIds;

public class CVVStateImageView extends BasePayInfoTipImageView {

    public CVVStateImageView(Context context) {
        super(context);
    }

    public CVVStateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int normalColor() {
        return Color.parseColor("#8e5ad6");
    }

    @Override
    protected int pressedColor() {
        return Color.parseColor("#5e3596");
    }

    @Override
    protected String tipTitle() {
        return StringIds.cvvTitle;
    }

    @Override
    protected String tipContent() {
        return WidgetSupport.withServicePhone(StringIds.cvvHint, basicInfo);
    }
}
