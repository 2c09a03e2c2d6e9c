/*
 * Binds the activity_config_privacy layout: a LinearLayout root that holds a title bar, five
 * InputItemLayout fields, three check icons and a save text. The static inflate and bind methods
 * produce an instance. The constructor looks up each view that has an id once, through
 * mapBindings, and keeps it in a final field. No variables or observable fields are bound, so the
 * dirty-flag methods only record and clear a pending rebind, and executeBindings writes nothing to
 * the views.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmic.sso.R;
import com.cmic.sso.widget.InputItemLayout;
import com.cmic.sso.widget.TitleBar;

/**
 * Binding for the activity_config_privacy layout. The root is a LinearLayout, and each view with an
 * id is exposed as a final field.
 */
public class ActivityConfigPrivacyBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView ivCheckedIcon1;
    @NonNull
    public final ImageView ivCheckedIcon2;
    @NonNull
    public final ImageView ivCheckedIcon3;
    @NonNull
    public final InputItemLayout layoutPrivacyName;
    @NonNull
    public final InputItemLayout layoutPrivacyNameTextColor;
    @NonNull
    public final InputItemLayout layoutPrivacyOffsetY;
    @NonNull
    public final InputItemLayout layoutPrivacyTextColor;
    @NonNull
    public final InputItemLayout layoutPrivacyUrl;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvSaveConfig;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll then leaves only bit 0 set until
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.layout_privacy_name, 2);
        sViewsWithIds.put(R.id.layout_privacy_url, 3);
        sViewsWithIds.put(R.id.layout_privacy_name_text_color, 4);
        sViewsWithIds.put(R.id.layout_privacy_text_color, 5);
        sViewsWithIds.put(R.id.layout_privacy_offset_y, 6);
        sViewsWithIds.put(R.id.iv_checked_icon1, 7);
        sViewsWithIds.put(R.id.iv_checked_icon2, 8);
        sViewsWithIds.put(R.id.iv_checked_icon3, 9);
        sViewsWithIds.put(R.id.tv_save_config, 10);
    }

    public ActivityConfigPrivacyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 11 slots: the root at 0 plus the ten ids of sViewsWithIds. Each field
        // below reads the slot its id was given; for example, R.id.iv_checked_icon1 maps to 7, so
        // ivCheckedIcon1 reads bindings[7].
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivCheckedIcon1 = (ImageView) bindings[7];
        this.ivCheckedIcon2 = (ImageView) bindings[8];
        this.ivCheckedIcon3 = (ImageView) bindings[9];
        this.layoutPrivacyName = (InputItemLayout) bindings[2];
        this.layoutPrivacyNameTextColor = (InputItemLayout) bindings[4];
        this.layoutPrivacyOffsetY = (InputItemLayout) bindings[6];
        this.layoutPrivacyTextColor = (InputItemLayout) bindings[5];
        this.layoutPrivacyUrl = (InputItemLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checks for. setRootTag then stores this binding on the
        // root under the library's own key, so DataBindingUtil.getBinding can find it later.
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBar) bindings[1];
        this.tvSaveConfig = (TextView) bindings[10];
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means invalidateAll requested a rebind and executeBindings has not
            // yet cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock that invalidateAll takes, so a request
        // made during binding is neither lost nor counted twice.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityConfigPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default DataBindingComponent. A null root with attachToRoot false gives a
        // detached view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfigPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout's root tag, which is why the
        // result is cast.
        return (ActivityConfigPrivacyBinding) DataBindingUtil.inflate(inflater,
                R.layout.activity_config_privacy, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityConfigPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfigPrivacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not turned into layout
        // params. The tag check and the construction then happen in bind.
        return bind(inflater.inflate(R.layout.activity_config_privacy, null, false),
                bindingComponent);
    }

    @NonNull
    public static ActivityConfigPrivacyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfigPrivacyBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The tag marks a view inflated from this layout. Any other view fails here with a
        // RuntimeException, and so does a view that is already bound, because the constructor
        // cleared its tag.
        if (!"layout/activity_config_privacy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConfigPrivacyBinding(bindingComponent, view);
    }
}
