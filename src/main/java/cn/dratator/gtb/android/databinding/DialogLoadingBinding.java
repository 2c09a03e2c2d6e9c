/*
 * Wraps a dialog_loading view tree: it finds its one ImageView by id, with the FrameLayout root
 * kept privately. The inflate overloads either defer to DataBindingUtil or inflate directly and
 * pass the tree to bind. bind checks the root tag before the constructor maps the views, drops the
 * tag and schedules a rebind. Because nothing is bound, that rebind only clears the dirty flag.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.dratator.gtb.android.R;

/**
 * Binding for dialog_loading: the image loadgif, whose drawable is the animation LoadingDialog
 * starts. The layout declares no variables.
 */
public class DialogLoadingBinding extends ViewDataBinding {
    /**
     * No included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // loadgif is the only mapped id and takes slot 1, since slot 0 is the root's.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loadgif, 1);
    }

    @NonNull
    public final ImageView loadgif;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Starts with every bit set, which hasPendingBindings reads as pending.
     */
    private long mDirtyFlags = -1;

    public DialogLoadingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and loadgif.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Removing the root's layout tag makes a later bind on this view fail its check.
        this.mboundView0.setTag(null);
        this.loadgif = (ImageView) bindings[1];
        setRootTag(root);
        // Called after all fields are assigned, so the scheduled pass runs on a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is narrowed to bit 0 under the lock, then requestRebind schedules
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The result is true until the first pass has zeroed the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked; the super call registers 0 of them.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass only zeroes the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates R.layout.dialog_loading through the library, which also creates the binding.
        return DataBindingUtil.<DialogLoadingBinding>inflate(inflater, R.layout.dialog_loading, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The tree is inflated with no parent, so the root's layout_* attributes are not resolved.
        return bind(inflater.inflate(R.layout.dialog_loading, null, false), bindingComponent);
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout still bearing its original tag passes, and anything else
        // throws.
        if (!"layout/dialog_loading_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogLoadingBinding(bindingComponent, view);
    }
}
