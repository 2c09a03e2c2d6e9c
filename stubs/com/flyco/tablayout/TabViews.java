// Stand-in for FlycoTabLayout (served only on androidx): the tab views, message badges and drawing the two layouts share.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

final class TabViews {

    static final int DEFAULT_SELECT_COLOR = 0xFF3483EB;
    static final int DEFAULT_UNSELECT_COLOR = 0xFF888888;

    private TabViews() {
    }

    /** A click on the tab at position: selects it (select) and tells onTabSelect, or onTabReselect when it is current. */
    static void click(int position, int current, Runnable select, OnTabSelectListener listener) {
        if (current != position) {
            select.run();
            if (listener != null) {
                listener.onTabSelect(position);
            }
        } else if (listener != null) {
            listener.onTabReselect(position);
        }
    }

    static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** A hidden red badge placed at the top of its tab, right of the centre by leftMargin. */
    static TextView newBadge(Context context) {
        TextView badge = new TextView(context);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badge.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFF43530);
        bg.setCornerRadius(dp(context, 9));
        badge.setBackground(bg);
        badge.setVisibility(View.GONE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.topMargin = dp(context, 2);
        badge.setLayoutParams(lp);
        return badge;
    }

    /** num > 0 shows the number (99+ above 99); num <= 0 shows a plain dot. */
    static void showBadge(TextView badge, int num) {
        Context context = badge.getContext();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) badge.getLayoutParams();
        if (num <= 0) {
            badge.setText("");
            badge.setPadding(0, 0, 0, 0);
            lp.width = dp(context, 8);
            lp.height = dp(context, 8);
        } else {
            badge.setText(num > 99 ? "99+" : String.valueOf(num));
            badge.setPadding(dp(context, 5), 0, dp(context, 5), 0);
            badge.setMinWidth(dp(context, 18));
            lp.width = FrameLayout.LayoutParams.WRAP_CONTENT;
            lp.height = dp(context, 18);
        }
        badge.setLayoutParams(lp);
        badge.setVisibility(View.VISIBLE);
    }

    /** Puts the badge's left edge rightOfCentre pixels right of its tab's centre, top pixels down. */
    static void placeBadge(TextView badge, int rightOfCentre, int top) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) badge.getLayoutParams();
        int width = lp.width;
        if (width <= 0) {
            badge.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            width = badge.getMeasuredWidth();
        }
        lp.leftMargin = rightOfCentre + width / 2;
        lp.topMargin = Math.max(0, top);
        badge.setLayoutParams(lp);
    }
}
