/*
 * Link text beside the "supported banks" label. A tap opens the introduction page listing all
 * supported banks.
 */
package com.zenbevio.secure.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.bankcard.BasePayPage;

public class SupportBankNumberTextView extends TextView {

    /**
     * Page the introduction is opened from; it stays null until setProxy is called, and while it
     * is null a tap does nothing because openBankIntro returns early.
     */
    private BasePayPage proxy;

    public SupportBankNumberTextView(Context context) {
        super(context);
        init();
    }

    public SupportBankNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing null for the bank asks for the page of all supported banks. The proxy is
                // read at tap time, so setProxy may be called after construction.
                WidgetSupport.openBankIntro(proxy, null);
            }
        });
    }

    public void setProxy(BasePayPage proxy) {
        this.proxy = proxy;
    }
}
