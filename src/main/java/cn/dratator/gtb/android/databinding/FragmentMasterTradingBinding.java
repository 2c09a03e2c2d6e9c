/*
 * Wraps the inflated fragment_master_trading layout and exposes its tab strip and view pager as
 * fields. The static inflate and bind methods either inflate the layout or check the tag on an
 * existing root view, then construct the binding. The constructor maps the views into a three-slot
 * array and marks everything dirty. The layout has no bound variables, so the dirty-flag cycle of
 * invalidateAll, hasPendingBindings and executeBindings only sets and clears a single bit and
 * writes nothing to the views.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.dratator.gtb.android.R;

public class FragmentMasterTradingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Indices 1 and 2 are slots in the array that mapBindings fills, and the constructor reads
        // stl and vp from these same slots, so the numbers here and there must stay in step.
        sViewsWithIds.put(R.id.stl, 1);
        sViewsWithIds.put(R.id.vp, 2);
    }
    // views
    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout stl;
    @NonNull
    public final android.support.v4.view.ViewPager vp;

    /**
     * Starts with every bit set, so the binding reports pending work until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMasterTradingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 holds the root LinearLayout, which is found by its layout tag, and 1 and
        // 2 hold the id-mapped views above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stl = (com.flyco.tablayout.SlidingTabLayout) bindings[1];
        this.vp = (android.support.v4.view.ViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag and stands for a full rebind; requestRebind then
                // schedules executeBindings instead of running it at once.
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
            // The layout has no variables, so any id is reported as accepted without anything
            // being stored.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock so that hasPendingBindings returns false
            // afterwards; no view is written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentMasterTradingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMasterTradingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentMasterTradingBinding>inflate(inflater, R.layout.fragment_master_trading, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMasterTradingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMasterTradingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root-tag
        // check still applies.
        return bind(inflater.inflate(R.layout.fragment_master_trading, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMasterTradingBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMasterTradingBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout carries this marker tag; a view inflated from any other layout
        // fails here with its actual tag in the message.
        if (!"layout/fragment_master_trading_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMasterTradingBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
