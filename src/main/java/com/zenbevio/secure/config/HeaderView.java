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
import com.zenbevio.secure.widget.TitleView;

public class HeaderView extends LinearLayout {

    public HeaderView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(Color.parseColor("#f2f2f2"));

        addView(new TitleView(context));

        ListView listView = new ListView(context);
        listView.setId(IdRes.bank_card_list);
        listView.setBackgroundColor(Color.WHITE);
        addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
    }
}
