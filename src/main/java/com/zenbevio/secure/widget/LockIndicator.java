/*
 * Small 3 x 3 preview of a gesture pattern: the cells of the pattern set through setPattern are
 * filled, the others are drawn as grey rings. The display mode picks the fill colour (Wrong is
 * red).
 */
package com.zenbevio.secure.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * Draws a small 3 x 3 preview of a gesture pattern. setPattern marks the pattern's cells in a grid
 * of flags, setDisplayMode picks their fill colour, and each change calls invalidate so onDraw
 * repaints from those flags. Filled cells are red for Wrong and blue for the other modes; the rest
 * are grey rings. clearPattern resets both flags and mode.
 */
public class LockIndicator extends View {

    /**
     * filled[row][column] is true for each cell of the last pattern; only which cells were used is
     * kept, not their order.
     */
    private final boolean[][] filled = new boolean[3][3];
    private LockPatternView.DisplayMode displayMode = LockPatternView.DisplayMode.Correct;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LockIndicator(Context context) {
        super(context);
    }

    public LockIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fills exactly the cells of the pattern; null clears all.
     */
    public void setPattern(List<LockPatternView.Cell> pattern) {
        // Earlier cells are cleared first so the grid shows this pattern alone; the display mode
        // stays as it was.
        clearCells();
        if (pattern != null) {
            for (LockPatternView.Cell cell : pattern) {
                filled[cell.getRow()][cell.getColumn()] = true;
            }
        }
        invalidate();
    }

    public void setDisplayMode(LockPatternView.DisplayMode displayMode) {
        this.displayMode = displayMode;
        invalidate();
    }

    public void clearPattern() {
        clearCells();
        displayMode = LockPatternView.DisplayMode.Correct;
        invalidate();
    }

    private void clearCells() {
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                filled[r][c] = false;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 36 dp square unless the parent asks for another size.
        int preferred = (int) (36 * getResources().getDisplayMetrics().density + 0.5f);
        // resolveSize keeps the preferred size under UNSPECIFIED, takes the smaller of it and the
        // limit under AT_MOST, and the parent's size under EXACTLY; at density 2 the preferred
        // size is 72 px.
        setMeasuredDimension(resolveSize(preferred, widthMeasureSpec), resolveSize(preferred, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Cells fit the smaller side inside the padding, e.g. a 72 x 90 px view without padding
        // gives 24 px cells, 8 px circles and a 2 px ring stroke.
        float cell = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
        float radius = cell / 3f;
        int fillColor = displayMode == LockPatternView.DisplayMode.Wrong
                ? Color.parseColor("#e64340") : Color.parseColor("#3d8ee6");
        paint.setStrokeWidth(Math.max(1f, radius / 4f));
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                float cx = getPaddingLeft() + cell * (c + 0.5f);
                float cy = getPaddingTop() + cell * (r + 0.5f);
                if (filled[r][c]) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(fillColor);
                } else {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(Color.parseColor("#bbbbbb"));
                }
                canvas.drawCircle(cx, cy, radius, paint);
            }
        }
    }
}
