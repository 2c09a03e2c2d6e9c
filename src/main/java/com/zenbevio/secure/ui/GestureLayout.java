/*
 * Layout of the gesture password page, built in code: under the title bar a small preview of the
 * first drawing (IdRes.lockIndicator), the tip line (IdRes.gestureTipText), the 3 x 3 grid to
 * draw on (IdRes.lockPatternView) and the "forgot gesture" link (IdRes.forgotGestureText), which
 * the page shows only when a gesture is checked.
 */
package com.zenbevio.secure.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenbevio.secure.config.KeyboardBaseLayout;
import android.widget.TextView;

import com.zenbevio.secure.config.res.IdRes;
import com.zenbevio.secure.config.res.StringIds;
import com.zenbevio.secure.signing.PayUtils2;
import com.zenbevio.secure.widget.LockIndicator;
import com.zenbevio.secure.widget.LockPatternView;
import com.zenbevio.secure.widget.TitleView;

/**
 * Stacks a title bar, a pattern preview, a tip line, the drawing grid and a forgot link in one
 * centred white column. Every part except the title bar gets an IdRes id, and that id is the only
 * handle this layout leaves for reaching the part later.
 */
public class GestureLayout extends KeyboardBaseLayout {

    public GestureLayout(Context context) {
        super(context);
        // Vertical stacking with horizontal centring keeps the fixed-size preview and grid in the
        // middle, whatever the screen width.
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Fills the parent both ways so the white background covers the whole page.
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(Color.WHITE);

        // The title bar spans the full width at 48 dp and is given no id here.
        addView(new TitleView(context), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        LockIndicator indicator = new LockIndicator(context);
        indicator.setId(IdRes.lockIndicator);
        // The preview is a 40 dp square, small beside the 280 dp grid below it.
        LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams(dp(40), dp(40));
        indicatorParams.topMargin = dp(30);
        addView(indicator, indicatorParams);

        TextView tip = new TextView(context);
        tip.setId(IdRes.gestureTipText);
        tip.setText(StringIds.gestureDrawTip);
        tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tip.setTextColor(Color.parseColor("#333333"));
        tip.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tipParams.topMargin = dp(16);
        addView(tip, tipParams);

        LockPatternView patternView = new LockPatternView(context);
        patternView.setId(IdRes.lockPatternView);
        // Equal width and height keep the grid area square, so its 3 x 3 cells come out square
        // too.
        LinearLayout.LayoutParams patternParams = new LinearLayout.LayoutParams(dp(280), dp(280));
        patternParams.topMargin = dp(24);
        addView(patternView, patternParams);

        TextView forgot = new TextView(context);
        forgot.setId(IdRes.forgotGestureText);
        forgot.setText(StringIds.forgotGestureText);
        forgot.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        forgot.setTextColor(Color.parseColor("#028ad7"));
        // Padding of 10 dp on every side makes the tap area of this short link larger than its
        // text.
        forgot.setPadding(dp(10), dp(10), dp(10), dp(10));
        // GONE rather than INVISIBLE, so while hidden the link takes no space and the grid is the
        // last visible part.
        forgot.setVisibility(View.GONE);
        LinearLayout.LayoutParams forgotParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        forgotParams.topMargin = dp(16);
        addView(forgot, forgotParams);
    }
}
