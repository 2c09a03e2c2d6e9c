/*
 * Binds the navigation-bar settings layout to typed fields: a title bar, two InputItemLayout rows
 * for background and title, three CheckBox choices each paired with an ImageView inside a
 * LinearLayout, and a save text. The factories either inflate the layout or verify an existing
 * root's tag, and both paths end in the constructor. The constructor reads every view from the
 * mapBindings array by slot and requests one rebind. With no variables or observed fields, that
 * rebind only resets the dirty flag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmic.sso.R;
import com.cmic.sso.widget.InputItemLayout;
import com.cmic.sso.widget.TitleBar;

public class ActivityConfigNavBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final CheckBox cbJd;
    @NonNull
    public final CheckBox cbWx;
    @NonNull
    public final CheckBox cbYd;
    @NonNull
    public final ImageView ivBack1;
    @NonNull
    public final ImageView ivBack2;
    @NonNull
    public final ImageView ivBack3;
    @NonNull
    public final LinearLayout layoutJd;
    @NonNull
    public final InputItemLayout layoutNavBg;
    @NonNull
    public final InputItemLayout layoutNavTitle;
    @NonNull
    public final LinearLayout layoutWx;
    @NonNull
    public final LinearLayout layoutYd;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvSaveConfig;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Every bit starts set, so a binding pass is reported pending from creation; read and written
     * only while holding this object's lock.
     */
    private long mDirtyFlags = -1;

    static {
        // The root occupies slot 0, so ids run from 1 to 13; for example, iv_back2 is slot 9 and
        // is assigned to ivBack2.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.layout_nav_bg, 2);
        sViewsWithIds.put(R.id.layout_nav_title, 3);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.layout_yd, 4);
        sViewsWithIds.put(R.id.cb_yd, 5);
        sViewsWithIds.put(R.id.iv_back1, 6);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.layout_jd, 7);
        sViewsWithIds.put(R.id.cb_jd, 8);
        sViewsWithIds.put(R.id.iv_back2, 9);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.layout_wx, 10);
        sViewsWithIds.put(R.id.cb_wx, 11);
        sViewsWithIds.put(R.id.iv_back3, 12);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.tv_save_config, 13);
    }

    public ActivityConfigNavBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No local observable fields, in line with onFieldChange ignoring every change.
        super(bindingComponent, root, 0);
        // 14 slots cover the root and the 13 ids above; the count has to track the table size.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.cbJd = (CheckBox) bindings[8];
        this.cbWx = (CheckBox) bindings[11];
        this.cbYd = (CheckBox) bindings[5];
        // The three ImageViews sit in slots 6, 9 and 12, each placed right after its CheckBox in
        // the id table.
        this.ivBack1 = (ImageView) bindings[6];
        this.ivBack2 = (ImageView) bindings[9];
        this.ivBack3 = (ImageView) bindings[12];
        this.layoutJd = (LinearLayout) bindings[7];
        // The casts assume the layout declares InputItemLayout and TitleBar at these ids; any
        // other class throws ClassCastException.
        this.layoutNavBg = (InputItemLayout) bindings[2];
        this.layoutNavTitle = (InputItemLayout) bindings[3];
        this.layoutWx = (LinearLayout) bindings[10];
        this.layoutYd = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the tag that bind checked, once all views have been found.
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBar) bindings[1];
        this.tvSaveConfig = (TextView) bindings[13];
        // Links this binding to its root view after field assignment completes.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Leaves one bit set, which is enough for hasPendingBindings to report true.
            mDirtyFlags = 0x1L;
        }
        // Requested after the lock is released, so only the flag update is synchronized.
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
        // Always reports success while keeping nothing, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock pairs with invalidateAll's write, so hasPendingBindings sees
        // either the set flag or zero, never a partial update.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityConfigNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfigNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast is valid because DataBindingUtil returns the binding type registered for this
        // layout resource.
        return (ActivityConfigNavBinding) DataBindingUtil.inflate(inflater,
                cn.dratator.gtb.android.R.layout.activity_config_nav, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityConfigNavBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfigNavBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attachToRoot false, the view comes back detached before bind checks
        // its tag.
        return bind(inflater.inflate(cn.dratator.gtb.android.R.layout.activity_config_nav, null, false),
                bindingComponent);
    }

    @NonNull
    public static ActivityConfigNavBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfigNavBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's string passes; anything else, including a null
        // tag, raises a RuntimeException naming the tag found.
        if (!"layout/activity_config_nav_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConfigNavBinding(bindingComponent, view);
    }
}
