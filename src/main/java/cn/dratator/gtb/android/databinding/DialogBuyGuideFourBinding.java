/*
 * Wraps an inflated dialog_buy_guide_four view tree so that callers reach its ImageView through
 * the public field iv instead of looking it up by id. Every static inflate and bind method ends in
 * the constructor. The constructor splits the tree with mapBindings, keeps the root and iv, and
 * marks the binding dirty. The binding has no variables, so setVariable refuses every id and
 * executeBindings writes to no view; it only clears the flag that hasPendingBindings reports.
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
 * Binding for dialog_buy_guide_four: the guide image iv after the voucher buy.
 */
public class DialogBuyGuideFourBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array that mapBindings returns, and slot 0 belongs to the root,
        // so iv takes slot 1.
        sViewsWithIds.put(R.id.iv, 1);
    }

    @NonNull
    public final android.widget.ImageView iv;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * -1 sets every bit, and the constructor then narrows it to 0x1 through invalidateAll; any
     * nonzero value means a binding pass is pending.
     */
    private long mDirtyFlags = -1;

    public DialogBuyGuideFourBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 2 covers the root in slot 0 and iv in slot 1, and it must stay one above the
        // highest slot put into sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout marker tag that bind checked, now that the root has been captured.
        this.mboundView0.setTag(null);
        this.iv = (android.widget.ImageView) bindings[1];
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogBuyGuideFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogBuyGuideFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogBuyGuideFourBinding>inflate(inflater, R.layout.dialog_buy_guide_four, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogBuyGuideFourBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogBuyGuideFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.dialog_buy_guide_four, null, false), bindingComponent);
    }

    @NonNull
    public static DialogBuyGuideFourBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogBuyGuideFourBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal means a null tag fails the check instead of throwing
        // NullPointerException, and the message then shows null.
        if (!"layout/dialog_buy_guide_four_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogBuyGuideFourBinding(bindingComponent, view);
    }
}
