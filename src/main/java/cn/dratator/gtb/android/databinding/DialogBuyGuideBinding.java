/*
 * Wraps the first buy-guide dialog layout so callers can reach its text views by field. The layout
 * has no variables and no bound expressions. The dirty mask only moves from -1 to 0x1 in
 * invalidateAll and back to 0 in executeBindings, and every view value comes from caller code.
 * Instances come from four inflate overloads or from bind, and every path except
 * DataBindingUtil.inflate goes through bind's tag check.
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
 * Binding for dialog_buy_guide: the first buy-guide step (stock, price, share count).
 */
public class DialogBuyGuideBinding extends ViewDataBinding {
    /**
     * No included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every child view is found by id: the four stock views and tv take slots 1 to 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvStockName, 1);
        sViewsWithIds.put(R.id.tvStockCode, 2);
        sViewsWithIds.put(R.id.tvStockMoney, 3);
        sViewsWithIds.put(R.id.tvStockNumber, 4);
        sViewsWithIds.put(R.id.tv, 5);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView tv;
    @NonNull
    public final android.widget.TextView tvStockCode;
    @NonNull
    public final android.widget.TextView tvStockMoney;
    @NonNull
    public final android.widget.TextView tvStockName;
    @NonNull
    public final android.widget.TextView tvStockNumber;
    /**
     * Starts at -1; the constructor's invalidateAll sets it to 0x1 and the first pass clears it.
     */
    private long mDirtyFlags = -1;

    public DialogBuyGuideBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means nothing observable is registered.
        super(bindingComponent, root, 0);
        // Six slots: 0 is the tagged root, and 1 to 5 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Only the root had a binding tag to clear; the child views keep their own tags.
        this.mboundView0.setTag(null);
        this.tvStockName = (android.widget.TextView) bindings[1];
        this.tvStockCode = (android.widget.TextView) bindings[2];
        this.tvStockMoney = (android.widget.TextView) bindings[3];
        this.tvStockNumber = (android.widget.TextView) bindings[4];
        this.tv = (android.widget.TextView) bindings[5];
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
            // Read under the same lock that executeBindings uses to clear the mask.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so nothing can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions, the pass only clears the mask, after which hasPendingBindings
        // returns false.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogBuyGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogBuyGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent and builds the binding through the
        // layout's mapping.
        return DataBindingUtil.<DialogBuyGuideBinding>inflate(inflater, R.layout.dialog_buy_guide, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogBuyGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless form for dialogs, which have no container view to inflate into.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogBuyGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag is
        // checked.
        return bind(inflater.inflate(R.layout.dialog_buy_guide, null, false), bindingComponent);
    }

    @NonNull
    public static DialogBuyGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogBuyGuideBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, or none, throws.
        if (!"layout/dialog_buy_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogBuyGuideBinding(bindingComponent, view);
    }
}
