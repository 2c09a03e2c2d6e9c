/*
 * Shows a small count as a rounded red label pinned to the top right of another view, and stays
 * hidden until it has non-empty text and a positive count. The constructor fixes FrameLayout
 * params with top-right gravity, so setTargetView only places the badge inside a FrameLayout. That
 * is either the target's own FrameLayout parent or a new FrameLayout that takes the target's index
 * and params. setBadgeMargin edits those same params, so it works before or after attaching.
 */
package cn.dratator.gtb.android.base.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 角标：显示在目标 View 右上角的数字。setTargetView 把目标包进一个 FrameLayout（目标本来就在
 * FrameLayout 里时直接加进去），可以反复调用。
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        super(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP);
        setLayoutParams(params);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        // Padding is converted with dp2px: at density 3, 5 dp becomes 15 px and 1 dp becomes 3 px.
        setPadding(dp2px(5), dp2px(1), dp2px(5), dp2px(1));
        setBackground(9, Color.RED);
        // The badge starts GONE and only appears once setText or setBadgeCount gives it something
        // to show.
        setVisibility(GONE);
    }

    /**
     * 圆角背景，半径 dipRadius（dp）
     */
    public void setBackground(int dipRadius, int badgeColor) {
        float radius = dp2px(dipRadius);
        // Eight values give an x and a y radius for each of the four corners; with a null inset
        // and null inner radii the shape is filled, not a ring.
        float[] radii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(radii, null, null));
        drawable.getPaint().setColor(badgeColor);
        setBackground(drawable);
    }

    /**
     * 数字为 0 或负数时隐藏角标
     */
    public void setBadgeCount(int count) {
        setText(String.valueOf(count));
        // This runs after setText, whose override has just made any non-empty string such as "0"
        // or "-2" visible, so this line is what hides counts below 1.
        setVisibility(count > 0 ? VISIBLE : GONE);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // This also runs for text set by TextView itself, so null or empty text hides the badge.
        setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }

    /**
     * 与目标右上角的距离（dp）
     */
    public void setBadgeMargin(int leftDipMargin, int topDipMargin, int rightDipMargin, int bottomDipMargin) {
        // The cast relies on the FrameLayout params set in the constructor, which are kept when
        // the badge is added to a FrameLayout without new params.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.leftMargin = dp2px(leftDipMargin);
        params.topMargin = dp2px(topDipMargin);
        params.rightMargin = dp2px(rightDipMargin);
        params.bottomMargin = dp2px(bottomDipMargin);
        setLayoutParams(params);
    }

    public void setTargetView(View target) {
        // The badge leaves its current parent first, unless that parent is a FrameLayout already
        // holding this target, in which case nothing changes.
        if (getParent() != null) {
            if (getParent() instanceof FrameLayout && ((FrameLayout) getParent()).indexOfChild(target) >= 0) {
                return;
            }
            ((ViewGroup) getParent()).removeView(this);
        }
        // A null target only detaches the badge.
        if (target == null) {
            return;
        }
        ViewParent parent = target.getParent();
        // A FrameLayout parent can overlay the badge directly; any other ViewGroup gets a
        // FrameLayout in the target's slot, and a target with no parent gets no badge.
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).addView(this);
        } else if (parent instanceof ViewGroup) {
            ViewGroup parentContainer = (ViewGroup) parent;
            int index = parentContainer.indexOfChild(target);
            ViewGroup.LayoutParams targetParams = target.getLayoutParams();
            // The index and params are read before removal so the wrapper takes the target's
            // position and size, while the target fills the wrapper.
            parentContainer.removeView(target);
            FrameLayout badgeContainer = new FrameLayout(getContext());
            parentContainer.addView(badgeContainer, index, targetParams);
            badgeContainer.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            badgeContainer.addView(this);
        }
    }

    private int dp2px(float dp) {
        // The result is rounded to the nearest pixel: 5 dp at density 1.5 is 7.5, plus 0.5 gives
        // 8.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
