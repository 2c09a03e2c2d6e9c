/*
 * Item decoration that only adds spacing: the row at adapter position 5 gets a top gap, and every
 * other row gets none. onDraw adds nothing beyond the base class.
 */
package cn.dratator.gtb.android.trade.tradesale;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;

public class MarketDecoration extends RecyclerView.ItemDecoration {

    private Paint mPaint;

    public MarketDecoration() {
        mPaint = new Paint();

        //设置抗锯齿
        mPaint.setAntiAlias(true);
        //设置颜色
        mPaint.setColor(Color.parseColor("#ffffff"));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call zeroes outRect first, so any row other than position 5 ends up with no
        // offset.
        super.getItemOffsets(outRect, view, parent, state);

        // getChildAdapterPosition returns NO_POSITION (-1) for a view that is not bound to an
        // adapter position, so such a view never gets the gap.
        if (parent.getChildAdapterPosition(view) == 5) {
            //位置为5的项上方留出10dp间距
            outRect.top = ConvertUtils.dp2px(10);
        }
    }

}
