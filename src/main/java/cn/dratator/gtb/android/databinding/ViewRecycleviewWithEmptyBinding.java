/*
 * Wraps an inflated view_recycleview_with_empty layout and exposes typed references to the list rv
 * and the empty-view container flEmpty, plus a private handle on the root FrameLayout. Callers
 * either inflate through DataBindingUtil or inflate without a parent and pass the view to bind,
 * which checks the root's layout tag before constructing. The constructor resolves the views once
 * through mapBindings, using the index table built in the static block. The layout has no
 * variables, so the dirty flag only records whether a rebind is pending, and executeBindings just
 * clears it.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.dratator.gtb.android.R;

/**
 * Binding for view_recycleview_with_empty (RecycleViewWithEmpty): the list rv and the empty-view
 * container flEmpty. The layout declares no variables.
 */
public class ViewRecycleviewWithEmptyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id's number is the array slot where mapBindings puts that view. The constructor
        // reads slot 0 as the root, so the ids start at 1.
        sViewsWithIds.put(R.id.rv, 1);
        sViewsWithIds.put(R.id.flEmpty, 2);
    }

    @NonNull
    public final FrameLayout flEmpty;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * -1 sets every bit, so the binding reports pending bindings from the start. invalidateAll in
     * the constructor then narrows this to the single bit 0x1.
     */
    private long mDirtyFlags = -1;

    public ViewRecycleviewWithEmptyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 3 covers the root plus the two ids above. A larger id index would need a larger
        // size here.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's tag is cleared here. setRootTag below then records this binding on the root
        // view instead.
        this.mboundView0.setTag(null);
        this.rv = (RecyclerView) bindings[1];
        this.flEmpty = (FrameLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because nothing in the layout can change independently.
            // requestRebind schedules executeBindings, which clears the bit again.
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
        // No variable ids exist for this layout. Any id and value are ignored, and the method
        // reports true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, running the bindings only resets the flag, so
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewRecycleviewWithEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewRecycleviewWithEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewRecycleviewWithEmptyBinding>inflate(inflater, R.layout.view_recycleview_with_empty, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewRecycleviewWithEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewRecycleviewWithEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, so the view returned is the
        // tagged root that bind checks.
        return bind(inflater.inflate(R.layout.view_recycleview_with_empty, null, false), bindingComponent);
    }

    @NonNull
    public static ViewRecycleviewWithEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewRecycleviewWithEmptyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag. A view from another layout, or one whose
        // tag is null, makes bind throw rather than map the wrong views.
        if (!"layout/view_recycleview_with_empty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewRecycleviewWithEmptyBinding(bindingComponent, view);
    }
}
