/*
 * Generic base activity that inflates a layout through data binding and keeps the binding for
 * subclasses; bindContentView must run before getBinding returns anything but null.
 */
package com.cmic.sso.activity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;

public abstract class BaseActivity<T extends ViewDataBinding> extends Activity {

    private T mBinding;

    public void bindContentView(@LayoutRes int layoutResId) {
        mBinding = DataBindingUtil.setContentView(this, layoutResId);
    }

    public T getBinding() {
        return mBinding;
    }

    public Activity getContext() {
        return this;
    }
}
