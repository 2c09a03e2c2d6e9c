/*
 * Title bar of the payment pages: a back button on the left, the title in the middle and a close
 * button on the right, all plain text. Back acts like the back key of the hosting activity and
 * close finishes it. Without a title of its own it shows the activity's title.
 */
package com.zenbevio.secure.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.config.res.IdRes;
import com.zenbevio.secure.signing.PayUtils2;

public class TitleView extends LinearLayout {

    private final TextView titleText;
    /** Without a title of its own it shows the activity's title, as it stands when shown. */
    private final boolean activityTitle;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, String title) {
        super(context);
        setOrientation(HORIZONTAL);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                PayUtils2.dpToPx(context, 48.0f)));
        setBackgroundColor(Color.WHITE);
        setGravity(Gravity.CENTER_VERTICAL);

        TextView back = createButton(context, "<");
        back.setId(IdRes.titleBack);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity() != null) {
                    activity().onBackPressed();
                }
            }
        });

        activityTitle = title == null;
        titleText = new TextView(context);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        titleParams.weight = 1;
        titleText.setLayoutParams(titleParams);
        titleText.setGravity(Gravity.CENTER);
        titleText.setSingleLine(true);
        titleText.setTextColor(Color.parseColor("#333333"));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleText.setText(title);

        TextView close = createButton(context, "×");
        close.setId(IdRes.titleClose);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity() != null) {
                    activity().finish();
                }
            }
        });

        addView(back);
        addView(titleText);
        addView(close);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (activityTitle && activity() != null) {
            titleText.setText(activity().getTitle());
        }
    }

    /** The activity this bar is shown in, also through a wrapping context. */
    private Activity activity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private TextView createButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setLayoutParams(new LinearLayout.LayoutParams(PayUtils2.dpToPx(context, 48.0f),
                ViewGroup.LayoutParams.MATCH_PARENT));
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.parseColor("#333333"));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        button.setText(text);
        return button;
    }
}
