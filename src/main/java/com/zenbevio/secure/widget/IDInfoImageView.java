/*
 * Help icon of the name and ID number rows: a tap shows the help title and the hint that names
 * the service phone of the basic info.
 */
package com.zenbevio.secure.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.zenbevio.secure.config.res.StringIds;

public class IDInfoImageView extends BasePayInfoTipImageView {

    public IDInfoImageView(Context context) {
        super(context);
    }

    public IDInfoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String tipTitle() {
        return StringIds.helpTitle;
    }

    @Override
    protected String tipContent() {
        return WidgetSupport.withServicePhone(StringIds.servicePhoneHint, basicInfo);
    }
}
