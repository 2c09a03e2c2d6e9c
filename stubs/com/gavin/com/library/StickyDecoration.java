// Stand-in for the StickyDecoration library (com.gavin.com.library), which no registry serves: draws a group header above each group's first item and keeps the top one stuck.
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.gavin.com.library.listener.GroupListener;

public class StickyDecoration extends RecyclerView.ItemDecoration {

    private final GroupListener listener;
    private int groupHeight;
    private int textSideMargin;
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private StickyDecoration(GroupListener listener) {
        this.listener = listener;
    }

    private String groupName(int position) {
        return position < 0 ? null : listener.getGroupName(position);
    }

    private boolean isFirstInGroup(int position) {
        return position == 0 || !TextUtils.equals(groupName(position - 1), groupName(position));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && groupName(position) != null && isFirstInGroup(position)) {
            outRect.top = groupHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            String name = position == RecyclerView.NO_POSITION ? null : groupName(position);
            if (name == null || (i != 0 && !isFirstInGroup(position))) {
                continue;
            }
            int bottom;
            if (i == 0) {
                // The topmost group's header sticks to the top until the next group pushes it up.
                bottom = Math.max(groupHeight, child.getTop());
                int next = position + 1;
                if (next < state.getItemCount() && !TextUtils.equals(name, groupName(next))) {
                    bottom = Math.min(bottom, child.getBottom());
                }
            } else {
                bottom = child.getTop();
            }
            int top = bottom - groupHeight;
            c.drawRect(left, top, right, bottom, backgroundPaint);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float baseline = top + (groupHeight - fm.bottom - fm.top) / 2;
            c.drawText(name, left + textSideMargin, baseline, textPaint);
        }
    }

    public static class Builder {
        private final StickyDecoration decoration;

        private Builder(GroupListener listener) {
            decoration = new StickyDecoration(listener);
        }

        public static Builder init(GroupListener listener) {
            return new Builder(listener);
        }

        public Builder setGroupHeight(int groupHeight) {
            decoration.groupHeight = groupHeight;
            return this;
        }

        public Builder setGroupBackground(int background) {
            decoration.backgroundPaint.setColor(background);
            return this;
        }

        public Builder setGroupTextSize(int textSize) {
            decoration.textPaint.setTextSize(textSize);
            return this;
        }

        public Builder setGroupTextColor(int color) {
            decoration.textPaint.setColor(color);
            return this;
        }

        public Builder setTextSideMargin(int margin) {
            decoration.textSideMargin = margin;
            return this;
        }

        public StickyDecoration build() {
            return decoration;
        }
    }
}
