/*
 * Binds the voucher purchase-result dialog so callers can fill its message text and wire its close
 * icon and two text buttons. Views are collected once: bind checks the root tag, then the
 * constructor maps five slots and schedules a rebind. Because the layout declares no variables,
 * setVariable refuses every id and executeBindings only swaps the dirty flag back to zero.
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

import cn.dratator.gtb.android.R;

/**
 * Binding for dialog_voucher_buy_success: the result text tv and its three buttons.
 */
public class DialogVoucherBuySuccessBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 4 must match the casts in the constructor; index 0 is reserved for the
        // root.
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.tv, 2);
        sViewsWithIds.put(R.id.tvCancel, 3);
        sViewsWithIds.put(R.id.tvSure, 4);
    }

    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tv;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvSure;
    /**
     * All bits set at creation; invalidateAll replaces them with 0x1, the only bit this binding
     * uses.
     */
    private long mDirtyFlags = -1;

    public DialogVoucherBuySuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 5 is the root plus the four ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root once mapping no longer needs it.
        this.mboundView0.setTag(null);
        this.ivClose = (android.widget.ImageView) bindings[1];
        this.tv = (android.widget.TextView) bindings[2];
        this.tvCancel = (android.widget.TextView) bindings[3];
        this.tvSure = (android.widget.TextView) bindings[4];
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false for every id signals that no variable was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Zeroing inside the lock ends the pending state; no view is written because the
            // layout has no expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogVoucherBuySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVoucherBuySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates inflation to DataBindingUtil, which attaches the tree to root only when
        // attachToRoot is true.
        return DataBindingUtil.<DialogVoucherBuySuccessBinding>inflate(inflater, R.layout.dialog_voucher_buy_success, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogVoucherBuySuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVoucherBuySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent so the tree is detached, then reuses bind's tag check.
        return bind(inflater.inflate(R.layout.dialog_voucher_buy_success, null, false), bindingComponent);
    }

    @NonNull
    public static DialogVoucherBuySuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVoucherBuySuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from a different layout, or one with no tag, fails here before any child is cast.
        if (!"layout/dialog_voucher_buy_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogVoucherBuySuccessBinding(bindingComponent, view);
    }
}
