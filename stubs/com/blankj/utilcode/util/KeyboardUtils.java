// Stand-in for com.blankj:utilcode (served only on androidx): KeyboardUtils reports soft keyboard height changes.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /** Calls the listener with the keyboard height (0 when hidden) whenever it changes. */
    public static void registerSoftInputChangedListener(Activity activity, final OnSoftInputChangedListener listener) {
        final View decor = activity.getWindow().getDecorView();
        final int[] previous = {keyboardHeight(decor)};
        decor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = keyboardHeight(decor);
                if (height != previous[0]) {
                    previous[0] = height;
                    listener.onSoftInputChanged(height);
                }
            }
        });
    }

    /** The part of the window the keyboard covers; the system bars alone count as none. */
    private static int keyboardHeight(View decor) {
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        int hidden = Math.abs(decor.getBottom() - visible.bottom);
        return hidden <= systemBarsHeight() ? 0 : hidden;
    }

    private static int systemBarsHeight() {
        Resources res = Resources.getSystem();
        int height = 0;
        for (String name : new String[]{"status_bar_height", "navigation_bar_height"}) {
            int id = res.getIdentifier(name, "dimen", "android");
            if (id != 0) {
                height += res.getDimensionPixelSize(id);
            }
        }
        return height;
    }

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }
}
