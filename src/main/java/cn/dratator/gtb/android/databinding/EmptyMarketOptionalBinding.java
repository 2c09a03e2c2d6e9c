/*
 * Binds the empty state of the optional-stocks list, where inflate or bind yields the views. The
 * first executeBindings pass, queued by invalidateAll in the constructor, asks AppUtils.isSHB()
 * and shows exactly one of the two gold-stock links. Bit 0x1 is the only dirty state, so the
 * choice is made when the binding is bound or invalidated, not when AppUtils' answer changes
 * later.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.utils.AppUtils;

/**
 * Binding for empty_market_optional: what the optional list shows while it is empty, the add
 * button and the link to the gold stocks; the link of the SHB layout (tvGoldStockShb) shows when
 * AppUtils.isSHB(), the other one otherwise. The layout declares no variables.
 */
public class EmptyMarketOptionalBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only flAddStock is found by id; the two links at slots 1 and 2 are reached through the
        // layout's binding tags, which the constructor clears.
        sViewsWithIds.put(R.id.flAddStock, 3);
    }

    @NonNull
    public final FrameLayout flAddStock;
    @NonNull
    public final TextView tvGoldStock;
    @NonNull
    public final TextView tvGoldStockShb;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 sets every bit, so the 0x1 tested in executeBindings is already set before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1;

    public EmptyMarketOptionalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGoldStock = (TextView) bindings[1];
        this.tvGoldStock.setTag(null);
        this.tvGoldStockShb = (TextView) bindings[2];
        this.tvGoldStockShb.setTag(null);
        this.flAddStock = (FrameLayout) bindings[3];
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
        // Returns true for any id without storing anything, since the layout has no variables to
        // set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset under the lock, so a rebind requested while the views
            // are being updated is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Evaluated on each full pass. For example, isSHB() true hides tvGoldStock and shows
            // tvGoldStockShb, and false does the reverse.
            boolean shb = AppUtils.isSHB();
            this.tvGoldStock.setVisibility(shb ? View.GONE : View.VISIBLE);
            this.tvGoldStockShb.setVisibility(shb ? View.VISIBLE : View.GONE);
        }
    }

    @NonNull
    public static EmptyMarketOptionalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptyMarketOptionalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this class through its binding mapper.
        // With attachToRoot false, the root only supplies layout params.
        return DataBindingUtil.<EmptyMarketOptionalBinding>inflate(inflater, R.layout.empty_market_optional, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static EmptyMarketOptionalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptyMarketOptionalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's, naming the tag it found.
        if (!"layout/empty_market_optional_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EmptyMarketOptionalBinding(bindingComponent, view);
    }
}
