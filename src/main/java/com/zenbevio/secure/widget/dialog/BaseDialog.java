/*
 * Base of the SDK's dialogs: a plain android.app.Dialog without a window title, holding a white
 * panel built in code with an optional title line above the content each dialog adds. It also
 * offers the buttons and text views the dialogs share.
 */
package com.zenbevio.secure.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.signing.PayUtils2;

public class BaseDialog extends Dialog {

    /** Title line; hidden until title() gives it a text. */
    private final TextView titleView;

    /** Where each dialog puts its own views, below the title. */
    protected final LinearLayout contentLayout;

    public BaseDialog(Context context) {
        super(context);
        PayUtils2.styleDialog(this);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        int padding = dp(16);
        panel.setPadding(padding, padding, padding, padding);

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setPadding(0, 0, 0, dp(12));
        titleView.setVisibility(View.GONE);
        panel.addView(titleView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        panel.addView(contentLayout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(panel);
        getWindow().setLayout(dp(300), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Shows the given text as the dialog's title; null or empty hides the title line.
     */
    public BaseDialog title(String title) {
        titleView.setText(title);
        titleView.setVisibility(PayUtils2.isNullOrEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    protected int dp(float value) {
        return PayUtils2.dpToPx(getContext(), value);
    }

    /**
     * A text view for plain message text.
     */
    protected TextView createText(CharSequence text) {
        TextView view = new TextView(getContext());
        view.setTextColor(Color.parseColor("#333333"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setText(text);
        return view;
    }

    /**
     * A row of equally wide buttons at the bottom of the dialog.
     */
    protected LinearLayout createButtonRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(16);
        row.setLayoutParams(params);
        return row;
    }

    /**
     * Adds a button with the given text to a row made by createButtonRow.
     */
    protected Button addButton(LinearLayout row, String text, View.OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        row.addView(button, params);
        return button;
    }
}
