/*
 * Draws one horizontal dashed line, centred vertically in the view. The stroke width, dash and gap
 * all scale with screen density, so the line looks the same on any display.
 */
package cn.dratator.gtb.android.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal dashed line across the view's width (the divider of a voucher row).
 */
public class DashedLineView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * On a density of 2 this gives an 8px dash, a 6px gap and a 2px stroke. The minimum height of
     * 4px keeps the centred stroke inside the view even when the layout gives it no height.
     */
    public DashedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFCCD1D6);
        paint.setStrokeWidth(density);
        paint.setPathEffect(new DashPathEffect(new float[]{4 * density, 3 * density}, 0));
        setMinimumHeight(Math.round(2 * density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        // The line runs from x 0 to the full width, so changing the view's width changes the
        // line's length.
        canvas.drawLine(0, y, getWidth(), y, paint);
    }
}
