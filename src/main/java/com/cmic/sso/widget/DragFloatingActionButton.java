/*
 * Lets the user drag a floating action button inside its parent while plain taps still work as
 * clicks. ACTION_DOWN records the finger's screen position and the button's own position. Each
 * ACTION_MOVE measures the finger's travel from there; once it passes the touch slop, the button
 * moves by that travel, clamped to the parent. A gesture that became a drag is consumed at
 * ACTION_UP, so the superclass never turns it into a click.
 */
package com.cmic.sso.widget;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A floating button the user can drag anywhere inside its parent; a touch that does not move
 * further than the touch slop stays a click.
 */
public class DragFloatingActionButton extends FloatingActionButton {

    private float mDownRawX, mDownRawY;
    private float mDownX, mDownY;
    private boolean mDragging;

    public DragFloatingActionButton(Context context) {
        super(context);
    }

    public DragFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Uses raw screen coordinates, because the button moves under the finger and
                // coordinates relative to the button would shift as it moves.
                mDownRawX = event.getRawX();
                mDownRawY = event.getRawY();
                mDownX = getX();
                mDownY = getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownRawX;
                float dy = event.getRawY() - mDownRawY;
                if (!mDragging) {
                    int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    // Squared distances avoid a square root: with a slop of 8 px, a move of 6 px
                    // by 6 px gives 72 > 64 and starts the drag. Once set, dragging stays on until
                    // the next ACTION_DOWN.
                    mDragging = dx * dx + dy * dy > slop * slop;
                }
                if (mDragging) {
                    View parent = (View) getParent();
                    // Clamped to the range from 0 to the parent width minus the button width: in a
                    // 1080 px parent, a 168 px button stays between 0 and 912.
                    setX(Math.max(0, Math.min(parent.getWidth() - getWidth(), mDownX + dx)));
                    setY(Math.max(0, Math.min(parent.getHeight() - getHeight(), mDownY + dy)));
                    // Consumes the move so the superclass does not react to it as part of a press.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    // A drag is not a click: keep the press from turning into one.
                    setPressed(false);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
