/*
 * Wraps the pop_search_stock layout: a FrameLayout root with one RecyclerView, published as rv so
 * callers can attach their own adapter and layout manager. No variable is declared, so setVariable
 * returns false and the refresh pass binds nothing. bind checks the root tag and builds the
 * binding. The constructor fills the two slots, clears the root tag, links the root and requests a
 * single refresh that only resets the flags.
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
 * Binding for pop_search_stock: the search result list rv of the buy screen.
 */
public class PopSearchStockBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // rv is the one view found by id and takes slot 1 after the root's slot 0.
        sViewsWithIds.put(R.id.rv, 1);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView rv;
    /**
     * Begins with every bit set. The constructor's invalidateAll leaves 0x1, and the refresh pass
     * clears it.
     */
    private long mDirtyFlags = -1;

    public PopSearchStockBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots, for the FrameLayout root and rv.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the layout marker tag from the root once bind has checked it.
        this.mboundView0.setTag(null);
        this.rv = (android.support.v7.widget.RecyclerView) bindings[1];
        setRootTag(root);
        // Requests the first refresh; until it runs, hasPendingBindings answers true.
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

    /**
     * No variable exists in this layout, so every id is refused.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags under the lock; the copied value drives no view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static PopSearchStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopSearchStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PopSearchStockBinding>inflate(inflater, R.layout.pop_search_stock, root, attachToRoot, bindingComponent);
    }

    /**
     * Uses the default component and no parent.
     */
    @NonNull
    public static PopSearchStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopSearchStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the inflated root is returned unattached and
        // then checked by bind.
        return bind(inflater.inflate(R.layout.pop_search_stock, null, false), bindingComponent);
    }

    @NonNull
    public static PopSearchStockBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopSearchStockBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException, showing the tag found, unless the root carries
        // "layout/pop_search_stock_0".
        if (!"layout/pop_search_stock_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopSearchStockBinding(bindingComponent, view);
    }
}
