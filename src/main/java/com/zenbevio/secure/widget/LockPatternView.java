/*
 * 3 x 3 grid for drawing a gesture pattern with one finger. Cells are added as the finger passes
 * over them (a cell lying exactly between two chosen cells is added on the way), and each chosen
 * cell is used once. The listener hears the start, every added cell, the finished pattern and
 * clearPattern. Circles and lines are plain coloured shapes; the display mode picks the colour of
 * the chosen cells (Wrong draws them red).
 */
package com.zenbevio.secure.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LockPatternView extends View {

    /**
     * How the chosen cells are drawn.
     */
    public enum DisplayMode {
        /** The pattern as drawn by the user. */
        Correct,
        /** A pattern shown back by the app, e.g. the first drawing on the indicator. */
        Animate,
        /** A pattern that was refused. */
        Wrong
    }

    /**
     * One cell of the grid; row and column run from 0 to 2. Cells are shared, so == works.
     */
    public static final class Cell {
        private static final Cell[][] CELLS = new Cell[3][3];

        static {
            for (int r = 0; r < 3; r++) {
                for (int c = 0; c < 3; c++) {
                    CELLS[r][c] = new Cell(r, c);
                }
            }
        }

        private final int row;
        private final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        public static Cell of(int row, int column) {
            if (row < 0 || row > 2 || column < 0 || column > 2) {
                throw new IllegalArgumentException("row and column must be 0 to 2");
            }
            return CELLS[row][column];
        }

        @Override
        public String toString() {
            return "(" + row + "," + column + ")";
        }
    }

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }

    private OnPatternListener listener;
    private final ArrayList<Cell> pattern = new ArrayList<Cell>(9);
    private final boolean[][] chosen = new boolean[3][3];
    private DisplayMode displayMode = DisplayMode.Correct;
    private boolean drawing = false;
    private float touchX = -1;
    private float touchY = -1;

    private final Paint cellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LockPatternView(Context context) {
        super(context);
        init();
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
        setClickable(true);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
        invalidate();
    }

    /**
     * Removes every chosen cell and tells the listener.
     */
    public void clearPattern() {
        pattern.clear();
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                chosen[r][c] = false;
            }
        }
        displayMode = DisplayMode.Correct;
        drawing = false;
        invalidate();
        if (listener != null) {
            listener.onPatternCleared();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square: the smaller of the offered sizes.
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int h = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int size = Math.min(w, h);
        setMeasuredDimension(size, size);
    }

    private float cellSize() {
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(int column) {
        return getPaddingLeft() + cellSize() * (column + 0.5f);
    }

    private float centerY(int row) {
        return getPaddingTop() + cellSize() * (row + 0.5f);
    }

    /**
     * The cell whose circle (a third of the cell size in radius) holds the point, or null.
     */
    private Cell hitCell(float x, float y) {
        float radius = cellSize() / 3f;
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                float dx = x - centerX(c);
                float dy = y - centerY(r);
                if (dx * dx + dy * dy <= radius * radius) {
                    return Cell.of(r, c);
                }
            }
        }
        return null;
    }

    private void addCell(Cell cell) {
        if (!pattern.isEmpty()) {
            Cell last = pattern.get(pattern.size() - 1);
            int dr = cell.row - last.row;
            int dc = cell.column - last.column;
            // A cell exactly between the two, e.g. the centre between two corners, comes first.
            if (Math.abs(dr) != 1 && Math.abs(dc) != 1) {
                int midRow = last.row + dr / 2;
                int midColumn = last.column + dc / 2;
                if (!chosen[midRow][midColumn]) {
                    chooseCell(Cell.of(midRow, midColumn));
                }
            }
        }
        chooseCell(cell);
    }

    private void chooseCell(Cell cell) {
        chosen[cell.row][cell.column] = true;
        pattern.add(cell);
        if (listener != null) {
            listener.onPatternCellAdded(new ArrayList<Cell>(pattern));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clearPattern();
                drawing = true;
                if (listener != null) {
                    listener.onPatternStart();
                }
                addHit(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing) {
                    for (int i = 0; i < event.getHistorySize(); i++) {
                        addHit(event.getHistoricalX(i), event.getHistoricalY(i));
                    }
                    addHit(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (drawing) {
                    addHit(x, y);
                    drawing = false;
                    if (!pattern.isEmpty() && listener != null) {
                        listener.onPatternDetected(new ArrayList<Cell>(pattern));
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (drawing) {
                    clearPattern();
                }
                break;
            default:
                break;
        }
        touchX = x;
        touchY = y;
        invalidate();
        return true;
    }

    private void addHit(float x, float y) {
        Cell cell = hitCell(x, y);
        if (cell != null && !chosen[cell.row][cell.column]) {
            addCell(cell);
        }
    }

    private int chosenColor() {
        return displayMode == DisplayMode.Wrong ? Color.parseColor("#e64340") : Color.parseColor("#3d8ee6");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = cellSize() / 3f;
        int color = chosenColor();

        linePaint.setColor(color);
        for (int i = 1; i < pattern.size(); i++) {
            Cell a = pattern.get(i - 1);
            Cell b = pattern.get(i);
            canvas.drawLine(centerX(a.column), centerY(a.row), centerX(b.column), centerY(b.row), linePaint);
        }
        if (drawing && !pattern.isEmpty()) {
            Cell last = pattern.get(pattern.size() - 1);
            canvas.drawLine(centerX(last.column), centerY(last.row), touchX, touchY, linePaint);
        }

        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                cellPaint.setColor(chosen[r][c] ? color : Color.parseColor("#d7d7d7"));
                canvas.drawCircle(centerX(c), centerY(r), radius, cellPaint);
            }
        }
    }
}
