/*
 * Wraps a PopupWindow configured by a Builder. The builder gathers layout, size, focus,
 * outside-touch and animation settings, and builder() passes them to the constructor, which
 * inflates the layout and creates the window once. The show methods place that same window by
 * anchor, decor view or offset, and return this so calls can chain. showAtLocation and the
 * id-based showAsLocation cast the builder's context to Activity, so they need one.
 */
package cn.dratator.gtb.android.base.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 自定义弹窗类
 */
public class CustomPopupWindow {
    private PopupWindow mPopupWindow;
    private Context mContext;
    private View contentView;

    public CustomPopupWindow(Builder builder) {
        mContext = builder.mContext;
        // Inflated with no parent, so the root's layout params are not applied. The window size
        // comes only from the builder's width and height.
        contentView = LayoutInflater.from(mContext).inflate(builder.contentViewId, null);
        mPopupWindow = new PopupWindow(contentView, builder.width, builder.height, builder.focusable);
        mPopupWindow.setOutsideTouchable(builder.outsideCancel);
        // A fully transparent background, so only the inflated layout is visible.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setAnimationStyle(builder.animStyle);

    }

    public View getContentView() {
        return contentView;
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    public View getItemView(int viewId) {
        if (mPopupWindow != null) {
            // Looks the id up inside the inflated content only.
            return contentView.findViewById(viewId);
        } else {
            return null;
        }
    }

    public CustomPopupWindow showAsDropDown(View anchor) {
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(anchor);
        }
        return this;
    }

    public boolean isShowing(){
        if(mPopupWindow!=null){
             return  mPopupWindow.isShowing();
        }
        return false;
    }

    /**
     * The parent is the activity's decor view, used only for its window token lookup.
     */
    public CustomPopupWindow showAtLocation(int layoutId, int gravity, int x, int y) {
        if (mPopupWindow != null) {
            View layout = ((Activity) mContext).getWindow().getDecorView();
            mPopupWindow.showAtLocation(layout, gravity, x, y);
        }
        return this;
    }

    /**
     * The anchor is the activity's own view with this id, so it has a window to drop from.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public CustomPopupWindow showAsLocation(int layoutId, int xoff, int yoff, int gravity) {
        if (mPopupWindow != null) {
            // The id must belong to a view in the activity's current layout. The popup drops below
            // it, moved by xoff and yoff and aligned by gravity.
            View layout = ((Activity) mContext).findViewById(layoutId);
            mPopupWindow.showAsDropDown(layout, xoff, yoff, gravity);
        }
        return this;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public CustomPopupWindow showAsLocation(View anchor, int xoff, int yoff, int gravity) {
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(anchor, xoff, yoff, gravity);
        }
        return this;
    }

    /**
     * 设置viewid 对应的焦点
     */
    public void setOnFocusListener(int viewId, View.OnFocusChangeListener listener) {
        // The id must exist in the content view; getItemView returns null otherwise, and this call
        // would then fail.
        getItemView(viewId).setOnFocusChangeListener(listener);
    }

    /**
     * Every setting is optional. Unset ints stay 0 and unset booleans stay false, so a window
     * built without setWidth and setHeight has zero size.
     */
    public static class Builder {
        private Context mContext;
        private int contentViewId;
        private int width;
        private int height;
        private boolean focusable;
        private boolean outsideCancel;
        private int animStyle;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setContentView(int layoutId) {
            this.contentViewId = layoutId;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        /**
         * 是否获得焦点
         */
        public Builder setFouse(boolean fouse) {
            this.focusable = fouse;
            return this;
        }

        /**
         * 是否点击空白区域关闭
         */
        public Builder setOutSideCancel(boolean outside) {
            this.outsideCancel = outside;
            return this;
        }

        public Builder setAnimationStyle(int style) {
            this.animStyle = style;
            return this;
        }

        /**
         * Each call creates a new window from the current settings, so one builder can produce
         * several independent popups.
         */
        public CustomPopupWindow builder() {
            return new CustomPopupWindow(this);
        }
    }

}
