/*
 * Text of the bank chooser row, showing the chosen bank and card type. A tap opens the
 * introduction page of the page's current bank (getBankItem).
 */
package com.zenbevio.secure.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.bankcard.BasePayPage;
import com.zenbevio.secure.model.BasicInfo;

public class ChooseBankCardTextView extends TextView {

    private BasePayPage proxy;
    private BasicInfo basicInfo;

    public ChooseBankCardTextView(Context context) {
        super(context);
        init();
    }

    public ChooseBankCardTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proxy != null) {
                    WidgetSupport.openBankIntro(proxy, proxy.getBankItem());
                }
            }
        });
    }

    public void setProxy(BasePayPage proxy) {
        this.proxy = proxy;
    }

    public void setBasicInfo(BasicInfo basicInfo) {
        this.basicInfo = basicInfo;
    }
}
