/*
 * Holds the views of fragment_optional: search text, market frame, tab strip, plate icon and
 * pager. mapBindings fills six slots from the root and the id table, and the constructor casts
 * them in slot order into the public fields. It then tags the root and schedules a first pass.
 * That pass, executeBindings, only resets the dirty flag, because nothing is bound to data.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binding for fragment_optional: the search bar, the market header (flMarket), the plate tabs with
 * their edit button, and the pager of the plates. The layout declares no variables.
 */
public class FragmentOptionalBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers run from 1 to 5 in the order of these puts and must match the indexes cast
        // in the constructor. Swapping two of them would put the wrong view in a field or throw
        // ClassCastException when the types differ.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSearch, 1);
        sViewsWithIds.put(R.id.flMarket, 2);
        sViewsWithIds.put(R.id.stl, 3);
        sViewsWithIds.put(R.id.ivPlate, 4);
        sViewsWithIds.put(R.id.vp, 5);
    }

    @NonNull
    public final FrameLayout flMarket;
    @NonNull
    public final ImageView ivPlate;
    @NonNull
    public final SlidingTabLayout stl;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final ViewPager vp;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Any nonzero value means pending work; -1 keeps the binding pending from creation until the
     * first executeBindings.
     */
    private long mDirtyFlags = -1;

    public FragmentOptionalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the root's layout tag once mapBindings has used it.
        this.mboundView0.setTag(null);
        this.tvSearch = (TextView) bindings[1];
        this.flMarket = (FrameLayout) bindings[2];
        this.stl = (SlidingTabLayout) bindings[3];
        this.ivPlate = (ImageView) bindings[4];
        this.vp = (ViewPager) bindings[5];
        setRootTag(root);
        // Sets flag 0x1 and calls requestRebind, so the first pass runs later rather than inside
        // the constructor.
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
            // Only the flag is checked, because this layout has no included bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id, including ones this layout never declares, yields true with no field changed.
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
    public static FragmentOptionalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOptionalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentOptionalBinding>inflate(inflater, R.layout.fragment_optional, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentOptionalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOptionalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Keeps another layout's root out, because the casts in the constructor assume this
        // layout's tree. For a view tagged "layout/fragment_optional_0" the check passes and a new
        // binding is built on it.
        if (!"layout/fragment_optional_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOptionalBinding(bindingComponent, view);
    }
}
