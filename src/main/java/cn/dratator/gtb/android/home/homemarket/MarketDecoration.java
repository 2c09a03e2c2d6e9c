/*
 * Draws a thin #ededed vertical line at the left edge of each attached grid item except the one at
 * adapter position 0.
 */
package cn.dratator.gtb.android.home.homemarket;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Description: 自定义recyclerview 的分割线
 */

public class MarketDecoration extends RecyclerView.ItemDecoration {

    private Paint mPaint;

    public MarketDecoration() {
        super();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#ededed"));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int childCount = parent.getChildCount();
        // Only attached children are visited, so lines are drawn just for items currently laid
        // out.
        for (int i = 0; i < childCount; i++) {
            final View view = parent.getChildAt(i);
            float left = 0;
            float top = 0;
            float right = 0;
            float bottom = 0;
            if (parent.getChildAdapterPosition(view) != 0) {
                // The rectangle is one pixel wide and inset 10 pixels, so a child with top 0 and
                // height 80 gets a line from y 10 to y 70.
                top = view.getTop() + 10;
                left = view.getLeft();
                bottom = view.getHeight() - 10;
                right = view.getLeft() + 1;
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }
}
