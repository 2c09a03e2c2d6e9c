/*
 * Layout of the bound card list page, built in code: the title bar as header and below it the
 * list of cards (IdRes.bank_card_list) that the page fills through BankCardAdapter.
 */
package com.zenbevio.secure.config;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.LinearLayout;

import com.zenbevio.secure.config.res.IdRes;

public class HeaderView extends KeyboardBaseLayout {

    public HeaderView(Context context) {
        super(context, "#f2f2f2");

        ListView listView = new ListView(context);
        listView.setId(IdRes.bank_card_list);
        listView.setBackgroundColor(Color.WHITE);
        addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
    }
}
