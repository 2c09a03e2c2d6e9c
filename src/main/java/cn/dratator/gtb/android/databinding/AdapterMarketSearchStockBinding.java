/*
 * Wraps the search-entry row: it finds the root FrameLayout and the tvSearchStock text view and
 * exposes tvSearchStock for callers. No values flow into the views. setVariable stores nothing,
 * and executeBindings only clears the dirty flag. The constructor's invalidateAll still requests
 * one pass so that hasPendingBindings ends up false after it runs.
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
import android.widget.TextView;

import cn.dratator.gtb.android.R;

/**
 * Binding for adapter_market_search_stock: the row under the optional stocks that opens the search.
 * The layout declares no variables.
 */
public class AdapterMarketSearchStockBinding extends ViewDataBinding {
    /**
     * No layouts are included, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding indexes for views that carry an id but no binding expression.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // tvSearchStock is found by its id and stored at index 1.
        sViewsWithIds.put(R.id.tvSearchStock, 1);
    }

    /**
     * Public so callers can reach the view, for example to attach a click listener.
     */
    @NonNull
    public final TextView tvSearchStock;
    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1;

    public AdapterMarketSearchStockBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: index 0 is the root found by tag, and index 1 is tvSearchStock found through
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // No tag is cleared here, since this view was located by id rather than by tag.
        this.tvSearchStock = (TextView) bindings[1];
        setRootTag(root);
        // Sets the single flag so that one rebind pass runs and clears it.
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
            // Pending only between invalidateAll and the next executeBindings, because nothing
            // else sets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id while storing nothing, so any variable is reported as taken.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; there are no view values to write.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AdapterMarketSearchStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterMarketSearchStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AdapterMarketSearchStockBinding>inflate(inflater, R.layout.adapter_market_search_stock, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterMarketSearchStockBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterMarketSearchStockBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the view carries this layout's tag.
        if (!"layout/adapter_market_search_stock_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterMarketSearchStockBinding(bindingComponent, view);
    }
}
