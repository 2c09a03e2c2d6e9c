/*
 * Binds the market-closed notice dialog of the voucher flow, exposing its title and info texts,
 * the close icon and two FrameLayout rows. bind checks the root tag, then the constructor maps six
 * slots, tags the root with this binding and queues a rebind. Nothing in the layout is data-bound,
 * so rebinding just clears the dirty flag and setVariable refuses every id.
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
 * Binding for dialog_voucher_stock_market_close: the market-closed notice with its two links.
 */
public class DialogVoucherStockMarketCloseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers run ivClose, flProblem, tvTitle, tvInfo, flRecharge; the constructor's
        // casts read the same order, so adding an id means renumbering both.
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.flProblem, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvInfo, 4);
        sViewsWithIds.put(R.id.flRecharge, 5);
    }

    /**
     * Both rows are FrameLayouts; a layout element of another type at these ids makes the
     * constructor's cast throw ClassCastException.
     */
    @NonNull
    public final android.widget.FrameLayout flProblem;
    @NonNull
    public final android.widget.FrameLayout flRecharge;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvInfo;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Every bit set at creation; invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    public DialogVoucherStockMarketCloseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once bind and mapBindings have used it.
        this.mboundView0.setTag(null);
        this.ivClose = (android.widget.ImageView) bindings[1];
        this.flProblem = (android.widget.FrameLayout) bindings[2];
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.tvInfo = (android.widget.TextView) bindings[4];
        this.flRecharge = (android.widget.FrameLayout) bindings[5];
        // Lets DataBindingUtil later find this binding from the root view.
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
            // Zeroed under the lock so hasPendingBindings turns false; there is nothing else to
            // apply.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogVoucherStockMarketCloseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVoucherStockMarketCloseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.dialog_voucher_stock_market_close into root, attaching
        // only when attachToRoot is true.
        return DataBindingUtil.<DialogVoucherStockMarketCloseBinding>inflate(inflater, R.layout.dialog_voucher_stock_market_close, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogVoucherStockMarketCloseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVoucherStockMarketCloseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so the inflated tree stays detached before bind checks its tag.
        return bind(inflater.inflate(R.layout.dialog_voucher_stock_market_close, null, false), bindingComponent);
    }

    @NonNull
    public static DialogVoucherStockMarketCloseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVoucherStockMarketCloseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For example, a view inflated from dialog_voucher_profit carries a tag ending in
        // dialog_voucher_profit_0 and is rejected here.
        if (!"layout/dialog_voucher_stock_market_close_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogVoucherStockMarketCloseBinding(bindingComponent, view);
    }
}
