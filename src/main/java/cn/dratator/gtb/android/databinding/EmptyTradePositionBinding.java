/*
 * Binds the empty view used by the trade lists, a layout with no variables. inflate builds the
 * views, and bind checks the root tag before the constructor maps the root, edit and tvGoldStock
 * into fields. executeBindings only consumes the dirty flags because nothing in the layout is
 * bound to data; texts and clicks are set by callers through the public fields.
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
 * Binding for empty_trade_position: the empty view of the positions and pending orders lists.
 */
public class EmptyTradePositionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit, 1);
        // The numbers are slots in the array of size 3 that mapBindings fills; slot 0 is the root.
        sViewsWithIds.put(R.id.tvGoldStock, 2);
    }

    @NonNull
    public final android.widget.TextView edit;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvGoldStock;
    /**
     * All bits are set until the first executeBindings, so hasPendingBindings is true right after
     * construction.
     */
    private long mDirtyFlags = -1;

    public EmptyTradePositionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.edit = (android.widget.TextView) bindings[1];
        this.tvGoldStock = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Queues the first pass, which, with no bound expressions, only clears the flags.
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
        // There are no variables, so any id is refused.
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
            // The copied flags are not read further; clearing them is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static EmptyTradePositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptyTradePositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<EmptyTradePositionBinding>inflate(inflater, R.layout.empty_trade_position, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the root's layout attributes yield no layout params until it is
     * added to a container.
     */
    @NonNull
    public static EmptyTradePositionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptyTradePositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Unlike the other inflate pair, this one goes through bind, so the root's tag check
        // applies to the freshly inflated view.
        return bind(inflater.inflate(R.layout.empty_trade_position, null, false), bindingComponent);
    }

    @NonNull
    public static EmptyTradePositionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EmptyTradePositionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, throws a RuntimeException carrying the
        // tag it saw.
        if (!"layout/empty_trade_position_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EmptyTradePositionBinding(bindingComponent, view);
    }
}
