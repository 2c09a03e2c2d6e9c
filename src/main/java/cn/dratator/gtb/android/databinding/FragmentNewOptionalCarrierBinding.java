/*
 * Holds the views of fragment_new_optional_carrier, a tab strip above a pager. The static id table
 * tells mapBindings which view goes into which slot, and the constructor casts the slots into the
 * public fields and marks the binding dirty. Callers obtain an instance through inflate or bind.
 * With no variables to apply, a rebind only resets the dirty flag.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.dratator.gtb.android.R;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binding for fragment_new_optional_carrier: title tabs over a pager. The layout declares no
 * variables.
 */
public class FragmentNewOptionalCarrierBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its slot in the array that mapBindings returns. Slot 0 is the root, so
        // stl is 1 and vp is 2, the same indexes the constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stl, 1);
        sViewsWithIds.put(R.id.vp, 2);
    }

    @NonNull
    public final SlidingTabLayout stl;
    @NonNull
    public final ViewPager vp;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts at -1 (all 64 bits set), so the binding counts as pending from creation;
     * invalidateAll sets it to 0x1 and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1;

    public FragmentNewOptionalCarrierBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 3 covers the root plus the two mapped ids, and it must exceed the highest slot
        // index read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the root's layout tag once mapBindings has read it; setRootTag then links the
        // root to this binding.
        this.mboundView0.setTag(null);
        this.stl = (SlidingTabLayout) bindings[1];
        this.vp = (ViewPager) bindings[2];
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing, since the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentNewOptionalCarrierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNewOptionalCarrierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentNewOptionalCarrierBinding>inflate(inflater, R.layout.fragment_new_optional_carrier, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentNewOptionalCarrierBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNewOptionalCarrierBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root inflated from this layout carries the tag checked here. A view with no tag fails,
        // and the message then ends in "null".
        if (!"layout/fragment_new_optional_carrier_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNewOptionalCarrierBinding(bindingComponent, view);
    }
}
