// Stand-in for the NetEase NIM uikit module, which no registry serves: the one-to-one chat screen.
// No chat service can be reached, so it shows which account the chat is with and that online
// service is not available.
package com.netease.nim.uikit.business.session.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.activity.UI;

public class P2PMessageActivity extends UI {

    public static final String EXTRA_ACCOUNT = "account";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String account = getIntent().getStringExtra(EXTRA_ACCOUNT);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);

        TextView with = new TextView(this);
        with.setText(getString(R.string.nim_chat_with, account));
        with.setTextSize(18);
        layout.addView(with);

        TextView unavailable = new TextView(this);
        unavailable.setText(R.string.nim_chat_unavailable);
        layout.addView(unavailable);

        setContentView(layout);
    }
}
