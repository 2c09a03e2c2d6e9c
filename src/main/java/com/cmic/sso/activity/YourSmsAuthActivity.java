/*
 * Shows the static layout for a second SMS verification step; onCreate only sets the content view
 * and does nothing else.
 */
package com.cmic.sso.activity;

import android.os.Bundle;

import com.cmic.sso.R;

//******************************** 二次短信校验 ********************************//

public class YourSmsAuthActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_sms_auth);
    }
}
