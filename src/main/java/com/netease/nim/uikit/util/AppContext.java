/*
 * Holds the Application statically and helps lay out a toolbar under a translucent status bar.
 * init must be called before getContext or getApp, which return the same instance, or both return
 * null.
 */
package com.netease.nim.uikit.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class AppContext {

    private static Application instance;

    public static void init(Application application) {
        AppContext.instance = application;
    }

    public static Application getContext() {
        return instance;
    }
    public static Application getApp() {
        return instance;
    }

    /**
     * activity setcontentView之后，获取到toolbar的高度后，加上状态栏高度，并设置到toolbar的paddingTop
     * 以及状态栏设置为透明
     */
    public static void initAfterSetContentView(Activity activity, View toolbar){
        if (activity == null) {
            return;
        }
        // Below KitKat nothing changes. From KitKat on, the window gets a translucent status bar
        // even with a null toolbar. The toolbar is then made taller by the status bar height, and
        // its top padding is set to that height. Example: a 56px toolbar with a 24px status bar
        // becomes 80px high with 24px top padding. Any earlier top padding is replaced, not added
        // to.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (toolbar == null) {
                return;
            }
            int statusBarHeight = getStatusBarHeight(activity);
            //获得组件的初始高度
            toolbar.measure(0, 0);
            int mToolHeight = toolbar.getMeasuredHeight();
            //修改组件的高度
            ViewGroup.LayoutParams lp = toolbar.getLayoutParams();
            lp.height = mToolHeight + statusBarHeight;
            toolbar.setLayoutParams(lp);
            //设置padding
            toolbar.setPadding(toolbar.getPaddingLeft(), statusBarHeight, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        }
    }
    /**
         * 获取状态栏高度
         */
        public static int getStatusBarHeight(Context activity) {
        int statusBarHeight = 0;
                // Looks up the platform's status_bar_height dimen; if it is not found, the id is 0
                // and the method returns 0.
                int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resId > 0) {
                statusBarHeight = activity.getResources().getDimensionPixelSize(resId);
            }
                return statusBarHeight;
    }

}
