/*
 * "Help" link of the payment forms. A tap closes the page's open dialog and shows the help
 * title with the hint that names the service phone of the basic info.
 */
package com.zenbevio.secure.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.bankcard.BasePayPage;
import com.zenbevio.secure.config.res.StringIds;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.widget.dialog.BaseDialog;

public class HelpTextView extends TextView {

    private BasePayPage proxy;
    private BasicInfo basicInfo;
    private BaseDialog baseDialog;

    public HelpTextView(Context context) {
        super(context);
        init();
    }

    public HelpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WidgetSupport.showMessage(getContext(), baseDialog, StringIds.helpTitle,
                        WidgetSupport.withServicePhone(StringIds.servicePhoneHint, basicInfo));
            }
        });
    }

    public void setProxy(BasePayPage proxy) {
        this.proxy = proxy;
    }

    public void setBasicInfo(BasicInfo basicInfo) {
        this.basicInfo = basicInfo;
    }

    public void setBaseDialog(BaseDialog baseDialog) {
        this.baseDialog = baseDialog;
    }
}
