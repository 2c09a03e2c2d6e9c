/*
 * Gives typed access to the activity_config_third_party layout: a show-logo row with its toggle,
 * WeChat and QQ checkboxes, and a save text. Every inflate and bind path ends in the constructor.
 * There mapBindings fills a 6-slot array using the id table in the static block, and each slot is
 * cast to a field. With no layout variables, the flag methods only track whether a rebind is
 * pending.
 */
package com.cmic.sso.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.cmic.sso.R;

public class ActivityConfigThirdPartyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * -1 sets every bit, so a rebind counts as pending from construction until executeBindings
     * zeroes it; invalidateAll resets it to 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final CheckBox cbQq;
    @NonNull
    public final CheckBox cbWechat;
    @NonNull
    public final RelativeLayout layoutShowLogo;
    @NonNull
    public final ToggleButton tbShowLogo;
    @NonNull
    public final TextView tvSaveConfig;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Scheduling happens after the lock is released, with the flag already raised for the
        // coming pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is reported as set and the value is dropped; there are no variable fields to hold
        // it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observables to super, so no local field id can match here and
        // every change is ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    public ActivityConfigThirdPartyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 is the LinearLayout root and 1 to 5 follow the static table. So
        // R.id.cb_wechat at 3 becomes cbWechat and R.id.cb_qq at 4 becomes cbQq.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cbQq = (CheckBox) bindings[4];
        this.cbWechat = (CheckBox) bindings[3];
        this.layoutShowLogo = (RelativeLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tbShowLogo = (ToggleButton) bindings[2];
        this.tvSaveConfig = (TextView) bindings[5];
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass once every field is
        // assigned.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing together under the lock keeps an invalidateAll from another
            // thread from slipping between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityConfigThirdPartyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityConfigThirdPartyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityConfigThirdPartyBinding)
        		DataBindingUtil.<ActivityConfigThirdPartyBinding>inflate(inflater, cn.dratator.gtb.android.R.layout.activity_config_third_party, root, attachToRoot, bindingComponent);
    }

    public static ActivityConfigThirdPartyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityConfigThirdPartyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false gives a standalone tree, which bind then checks by
        // its tag.
        return bind(inflater.inflate(cn.dratator.gtb.android.R.layout.activity_config_third_party, null, false), bindingComponent);
    }

    public static ActivityConfigThirdPartyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityConfigThirdPartyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag string must match this layout exactly; a view from another layout throws, with
        // its actual tag in the message.
        if (!"layout/activity_config_third_party_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConfigThirdPartyBinding(bindingComponent, view);
    }

    // view ids mapped to their binding indices
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 0 is taken by the root; each index here must agree with the cast made for it in
        // the constructor.
        sViewsWithIds.put(R.id.layout_show_logo, 1);
        sViewsWithIds.put(R.id.tb_show_logo, 2);
        sViewsWithIds.put(R.id.cb_wechat, 3);
        sViewsWithIds.put(R.id.cb_qq, 4);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.tv_save_config, 5);
    }

}
