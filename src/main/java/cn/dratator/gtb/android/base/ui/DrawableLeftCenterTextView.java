/*
 * A text view that centres its left drawable and its text together as one block, by shifting the
 * canvas before normal drawing.
 */
package cn.dratator.gtb.android.base.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class DrawableLeftCenterTextView extends AppCompatTextView {
    public DrawableLeftCenterTextView(Context context) {
        super(context);
    }

    public DrawableLeftCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableLeftCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (null != drawables) {
            Drawable drawableLeft = drawables[0];
            if (null != drawableLeft) {
                // The block width is text plus icon plus gap, and the canvas moves right by half
                // the leftover space. For example, width 300, text 100, icon 24 and padding 8 give
                // 132 and a shift of 84. The text is measured as one line.
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                int leftWidth = drawableLeft.getIntrinsicWidth();
                float bodyWidth = textWidth + leftWidth + drawablePadding;
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }

        super.onDraw(canvas);
    }
}
