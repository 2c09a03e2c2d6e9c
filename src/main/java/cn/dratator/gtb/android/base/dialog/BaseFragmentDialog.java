/*
 * Base for fragment-hosted dialogs that inflate a subclass layout, hand its data binding to
 * bindView, and size and position the window in onStart. Page statistics are started in onStart
 * and stopped in onPause under the name from getPageName. show re-adds the fragment in a single
 * transaction.
 */
package cn.dratator.gtb.android.base.dialog;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.dratator.gtb.android.utils.BaiduUtils;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * 对话框
 */

public abstract class BaseFragmentDialog extends DialogFragment {
    protected abstract int getLayoutId();

    protected abstract void bindView(ViewDataBinding binding);
    /**
     * Read once, when the dialog object is created; subclasses narrow it with setWidth inside
     * bindView, which runs before onStart applies it.
     */
    private int width = ScreenUtils.getScreenWidth();
    private int height = WindowManager.LayoutParams.WRAP_CONTENT;
    public int gravity = Gravity.CENTER;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(getLayoutId(), container);
        ViewDataBinding binding = DataBindingUtil.bind(view);
        // bindView runs before onStart, so any width, height or gravity set here takes effect when
        // the window is laid out.
        bindView(binding);
        return view;
    }

    /**
     * 设置dialog宽
     *
     * @param width  宽
     */
    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
    @Override
    public void onStart() {
        super.onStart();
        // getPageName returns null unless a subclass overrides it, and that null is passed through
        // as is.
        BaiduUtils.onStart(getContext(),getPageName());
        if (getDialog() != null) {
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().getWindow().setGravity(gravity);
            // Reapplied on every start, so a size changed through the setters shows up the next
            // time the dialog starts.
            getDialog().getWindow().setLayout(width, height);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();

        // Removing before adding in the same transaction lets show be called again on an instance
        // that is already added.
        ft.remove(this);

        ft.add(this, tag);

        // Allows showing after the host has saved its state; the transaction may then be lost on
        // restore.
        ft.commitAllowingStateLoss();

    }
    @Override
    public void onPause() {
        super.onPause();
        BaiduUtils.onStop(getContext(),getPageName());
    }
    public String getPageName(){return null;}
}
