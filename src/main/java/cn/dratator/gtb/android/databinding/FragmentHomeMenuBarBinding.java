/*
 * Binds fragment_home_menu_bar's four TextViews, under a LinearLayout root, to public fields.
 * There are no variables, so this class writes nothing to those views. The inflate and bind
 * overloads all lead to the tag-checking bind, which constructs the instance. The constructor
 * reads each view from its slot and marks the binding dirty, and executeBindings just clears that
 * mark.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;

public class FragmentHomeMenuBarBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the four TextViews in slots 1 to 4; the root takes slot 0, which is why the constructor
     * asks for 5 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTy, 1);
        sViewsWithIds.put(R.id.tvNewSchool, 2);
        sViewsWithIds.put(R.id.tvVoucherCenter, 3);
        sViewsWithIds.put(R.id.tvBuyStock, 4);
    }

    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 0x1, the only bit used.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mRootView;
    // views
    @NonNull
    public final TextView tvBuyStock;
    @NonNull
    public final TextView tvNewSchool;
    @NonNull
    public final TextView tvTy;
    @NonNull
    public final TextView tvVoucherCenter;

    public FragmentHomeMenuBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array size 5 must be at least one more than the highest slot above, which is 4 for
        // tvBuyStock.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mRootView = (LinearLayout) bindings[0];
        // Only the root's tag is cleared, so calling bind again on the same view fails the tag
        // check.
        this.mRootView.setTag(null);
        this.tvBuyStock = (TextView) bindings[4];
        this.tvNewSchool = (TextView) bindings[2];
        this.tvTy = (TextView) bindings[1];
        this.tvVoucherCenter = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is no variable to track separately.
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
        // Returns true for any id and stores nothing, since no variable exists.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the pending mark under the lock, which is all a pass does; hasPendingBindings
        // then returns false until the next invalidate.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentHomeMenuBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeMenuBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentHomeMenuBarBinding)DataBindingUtil.<FragmentHomeMenuBarBinding>inflate(inflater, cn.dratator.gtb.android.R.layout.fragment_home_menu_bar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeMenuBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeMenuBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the view through bind, so the tag check applies here
        // too.
        return bind(inflater.inflate(cn.dratator.gtb.android.R.layout.fragment_home_menu_bar, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHomeMenuBarBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeMenuBarBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not tagged with this layout's string throws, and the message reports the tag
        // that was found.
        if (!"layout/fragment_home_menu_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeMenuBarBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
