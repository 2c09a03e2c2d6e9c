/*
 * Binds the activity_config_switch layout to typed view fields, so an activity can reach its title
 * bar, switch-user rows, InputItemLayout editors and save text without repeated lookups. Every
 * static inflate and bind path ends in the constructor. The constructor has mapBindings walk the
 * inflated tree and fill a 17-slot array indexed by the table in the static block, then casts each
 * slot to its field. The layout declares no variables or expressions, so the dirty-flag methods
 * only track whether a rebind is pending, and executeBindings changes no view.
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
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmic.sso.R;
import com.cmic.sso.widget.InputItemLayout;
import com.cmic.sso.widget.TitleBar;

public class ActivityConfigSwitchBinding extends ViewDataBinding {
    /**
     * Stays null because the layout pulls in no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View fakeDivideLine;
    /**
     * Starts with every bit set (-1), so hasPendingBindings reports true until the first
     * executeBindings clears it; invalidateAll later sets it to 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout fakeLayoutOauthPasswd;
    @NonNull
    public final RelativeLayout fakeOauthPasswd;
    @NonNull
    public final TextView fakePhoneTv;
    @NonNull
    public final RelativeLayout fakeSecurityPhone;
    @NonNull
    public final TextView fakeSmscodeBtn;
    @NonNull
    public final Button fakeSwitchLoginBtn;
    @NonNull
    public final RelativeLayout fakeSwitchUserLayout;
    @NonNull
    public final View fakeYanDivideLine;
    @NonNull
    public final TextView fakeYanTv;
    @NonNull
    public final InputItemLayout layoutLoginTextColor;
    @NonNull
    public final InputItemLayout layoutSwitchLoginText;
    @NonNull
    public final InputItemLayout layoutSwitchTitle;
    @NonNull
    public final RelativeLayout switchUserLayout;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvSaveConfig;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Asks the base class to schedule executeBindings; the flag is set first so that pass sees
        // work pending.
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
        // Every variable id is accepted and reported as set, yet nothing is stored, because the
        // class has no variable fields to hold a value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super call passes 0), so every change
        // notification falls to the default and returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    public ActivityConfigSwitchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns 17 slots: slot 0 is the root, and a view whose id is in sViewsWithIds lands at
        // its mapped index. For example, R.id.title_bar maps to 1, so bindings[1] becomes
        // titleBar.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.fakeDivideLine = (View) bindings[6];
        this.fakeLayoutOauthPasswd = (RelativeLayout) bindings[7];
        this.fakeOauthPasswd = (RelativeLayout) bindings[9];
        this.fakePhoneTv = (TextView) bindings[5];
        this.fakeSecurityPhone = (RelativeLayout) bindings[4];
        this.fakeSmscodeBtn = (TextView) bindings[8];
        this.fakeSwitchLoginBtn = (Button) bindings[12];
        this.fakeSwitchUserLayout = (RelativeLayout) bindings[3];
        this.fakeYanDivideLine = (View) bindings[11];
        this.fakeYanTv = (TextView) bindings[10];
        this.layoutLoginTextColor = (InputItemLayout) bindings[15];
        this.layoutSwitchLoginText = (InputItemLayout) bindings[14];
        this.layoutSwitchTitle = (InputItemLayout) bindings[13];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked, now that the root has been mapped into slot 0.
        this.mboundView0.setTag(null);
        this.switchUserLayout = (RelativeLayout) bindings[2];
        this.titleBar = (TitleBar) bindings[1];
        this.tvSaveConfig = (TextView) bindings[16];
        // Records this binding on the root view before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and resets the flags in one locked step, so an invalidateAll from another
            // thread cannot slip between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityConfigSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument overload does the actual inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityConfigSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityConfigSwitchBinding) 
        		DataBindingUtil.<ActivityConfigSwitchBinding>inflate(inflater, cn.dratator.gtb.android.R.layout.activity_config_switch, root, attachToRoot, bindingComponent);
    }

    public static ActivityConfigSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityConfigSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, which gives a standalone tree, then hands
        // it to bind for the tag check.
        return bind(inflater.inflate(cn.dratator.gtb.android.R.layout.activity_config_switch, null, false), bindingComponent);
    }

    public static ActivityConfigSwitchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityConfigSwitchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this exact tag. Any other view, or one
        // with no tag, fails the check and throws with the tag actually found, printed as null
        // when absent.
        if (!"layout/activity_config_switch_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConfigSwitchBinding(bindingComponent, view);
    }

    // view ids mapped to their binding indices
    static {
        sIncludes = null;
        // Index 0 is absent because the root always takes slot 0. The indices here must match the
        // casts in the constructor, or a field gets the wrong view or the cast throws
        // ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.switch_user_layout, 2);
        sViewsWithIds.put(R.id.fake_switch_user_layout, 3);
        sViewsWithIds.put(R.id.fake_securityPhone, 4);
        sViewsWithIds.put(R.id.fake_phone_tv, 5);
        sViewsWithIds.put(R.id.fake_divide_line, 6);
        sViewsWithIds.put(R.id.fake_layout_oauth_passwd, 7);
        sViewsWithIds.put(R.id.fake_smscode_btn, 8);
        sViewsWithIds.put(R.id.fake_oauth_passwd, 9);
        sViewsWithIds.put(R.id.fake_yan_tv, 10);
        sViewsWithIds.put(R.id.fake_yan_divide_line, 11);
        sViewsWithIds.put(R.id.fake_switch_login_btn, 12);
        sViewsWithIds.put(R.id.layout_switch_title, 13);
        sViewsWithIds.put(R.id.layout_switch_login_text, 14);
        sViewsWithIds.put(R.id.layout_login_text_color, 15);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.tv_save_config, 16);
    }

}
