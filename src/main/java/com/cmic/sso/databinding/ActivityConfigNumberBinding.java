/*
 * Binds the config-number screen layout. The constructor maps the inflated views into an array by
 * index and keeps each one in a field. Nothing is bound from data, so a rebind only clears the
 * dirty flag. Callers get an instance from inflate, which inflates the layout and wraps it, or
 * from bind on a view already inflated from this layout.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.cmic.sso.R;
import com.cmic.sso.widget.InputItemLayout;
import com.cmic.sso.widget.TitleBar;

/**
 * Binding for the activity_config_number layout. The root is a LinearLayout, and each view with an
 * id is exposed as a final field.
 */
public class ActivityConfigNumberBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, which
     * needs no entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final InputItemLayout layoutNumColor;
    @NonNull
    public final InputItemLayout layoutNumY;
    @NonNull
    public final InputItemLayout layoutSwitchTextColor;
    @NonNull
    public final ToggleButton tbIfShowSwitch;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvSaveConfig;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits are set until invalidateAll narrows the value to bit 0. Any nonzero value counts as
     * a pending rebind.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.layout_num_color, 2);
        sViewsWithIds.put(R.id.layout_num_Y, 3);
        sViewsWithIds.put(R.id.layout_switch_text_color, 4);
        sViewsWithIds.put(R.id.tb_if_show_switch, 5);
        sViewsWithIds.put(R.id.tv_save_config, 6);
    }

    public ActivityConfigNumberBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots hold the root plus the six ids above. Each cast below must match the view
        // type in the layout, or a ClassCastException follows.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.layoutNumColor = (InputItemLayout) bindings[2];
        this.layoutNumY = (InputItemLayout) bindings[3];
        this.layoutSwitchTextColor = (InputItemLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // After mapping, the root loses the layout's marker tag, so calling bind on this view
        // again would fail the tag check.
        this.rootLayout.setTag(null);
        this.tbIfShowSwitch = (ToggleButton) bindings[5];
        this.titleBar = (TitleBar) bindings[1];
        this.tvSaveConfig = (TextView) bindings[6];
        // Stores this binding on the root view, so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it immediately.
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
        // Stores nothing and reports success for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock ends the pending state; there is nothing to
        // apply afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityConfigNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfigNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityConfigNumberBinding) DataBindingUtil.inflate(inflater,
                R.layout.activity_config_number, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityConfigNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfigNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and left unattached; the caller adds the root to
        // its container.
        return bind(inflater.inflate(R.layout.activity_config_number, null, false),
                bindingComponent);
    }

    @NonNull
    public static ActivityConfigNumberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfigNumberBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's marker tag is accepted. Any other view, or this root
        // once its tag was cleared, throws.
        if (!"layout/activity_config_number_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConfigNumberBinding(bindingComponent, view);
    }
}
