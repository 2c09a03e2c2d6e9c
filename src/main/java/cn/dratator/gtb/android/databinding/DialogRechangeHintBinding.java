/*
 * Finds the two button TextViews of an inflated dialog_rechange_hint tree and keeps them in public
 * fields. Only bind overloads exist. They verify the root tag, then the constructor maps the
 * views, drops the tag and schedules a rebind that only zeroes the dirty flag.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;

/**
 * Binding for R.layout.dialog_rechange_hint: no variables, its two buttons by id.
 */
public class DialogRechangeHintBinding extends ViewDataBinding {

    /**
     * Null because nothing is included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With the root in slot 0, tvCancel takes slot 1 and tvSure slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCancel, 1);
        sViewsWithIds.put(R.id.tvSure, 2);
    }
    // views
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvSure;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Every bit starts set, so the binding reads as pending from creation.
     */
    private long mDirtyFlags = -1L;

    public DialogRechangeHintBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of three covers the root and the two buttons.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag, so this view will fail any later bind.
        this.mboundView0.setTag(null);
        this.tvCancel = (TextView) bindings[1];
        this.tvSure = (TextView) bindings[2];
        setRootTag(root);
        // Runs after all fields are assigned, marking the binding dirty and scheduling its first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. It is written under the lock before requestRebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result is true from creation until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is refused because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The whole pass is resetting the flag, since nothing is bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogRechangeHintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRechangeHintBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one already bound here, fails this check and throws.
        if (!"layout/dialog_rechange_hint_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogRechangeHintBinding(bindingComponent, view);
    }
}
