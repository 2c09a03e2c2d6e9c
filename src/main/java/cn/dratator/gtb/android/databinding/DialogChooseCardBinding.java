/*
 * Wraps the dialog_choose_card view tree so the dialog code reaches its RecyclerView and three
 * text views directly. Only bind methods are offered, so the caller inflates the layout first and
 * passes in the root. bind checks the root's layout tag before the constructor maps five slots and
 * marks the binding dirty. There are no variables, and executeBindings only clears the dirty flag
 * that hasPendingBindings reads.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;

/**
 * Binding for R.layout.dialog_choose_card: no variables, the card list, add-card and limit rows and cancel by id.
 */
public class DialogChooseCardBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 here match the indexes the constructor reads; slot 0 is the LinearLayout
        // root.
        sViewsWithIds.put(R.id.textviewXHCX, 1);
        sViewsWithIds.put(R.id.rv, 2);
        sViewsWithIds.put(R.id.tvAddBank, 3);
        sViewsWithIds.put(R.id.tvCancel, 4);
    }
    // views
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView textviewXHCX;
    @NonNull
    public final TextView tvAddBank;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Nonzero means a pass is pending; it is 0x1 after construction.
     */
    private long mDirtyFlags = -1L;

    public DialogChooseCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 is the root, the RecyclerView and three text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textviewXHCX = (TextView) bindings[1];
        this.rv = (RecyclerView) bindings[2];
        this.tvAddBank = (TextView) bindings[3];
        this.tvCancel = (TextView) bindings[4];
        setRootTag(root);
        // Leaves the binding dirty until the scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns the same result as comparing directly: true while any dirty bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written, since nothing is bound from data; resetting the flag ends the
            // pass.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogChooseCardBinding bind(@NonNull View view) {
        // Uses the default component, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogChooseCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag, so a view from another layout throws here.
        if (!"layout/dialog_choose_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogChooseCardBinding(bindingComponent, view);
    }
}
