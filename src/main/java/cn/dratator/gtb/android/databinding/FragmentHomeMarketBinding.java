/*
 * Binds fragment_home_market, whose root is a single RecyclerView exposed as rv, and has no
 * variables to apply. The static inflate and bind methods check the root's layout tag and
 * construct the binding. The constructor takes the RecyclerView from slot 0 and marks the binding
 * dirty, and executeBindings only clears that mark.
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

import cn.dratator.gtb.android.R;

public class FragmentHomeMarketBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id; the RecyclerView is the root and is the only slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Holds -1 until invalidateAll sets the single 0x1 bit; executeBindings resets it to 0, so
     * hasPendingBindings is true only between a rebind request and the next pass.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RecyclerView rv;

    public FragmentHomeMarketBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A slot array of size 1 holds only the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rv = (RecyclerView) bindings[0];
        // Clearing the root's tag means calling bind again on the same view fails its tag check.
        this.rv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit exists because there is no variable, just the full invalidate.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, because this binding has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flag under the lock; there are no bound values to write to the
        // RecyclerView.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentHomeMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentHomeMarketBinding)DataBindingUtil.<FragmentHomeMarketBinding>inflate(inflater, cn.dratator.gtb.android.R.layout.fragment_home_market, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeMarketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then passes the view to bind for the tag check.
        return bind(inflater.inflate(cn.dratator.gtb.android.R.layout.fragment_home_market, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHomeMarketBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeMarketBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's string, including a null tag, throws
        // RuntimeException.
        if (!"layout/fragment_home_market_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeMarketBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
