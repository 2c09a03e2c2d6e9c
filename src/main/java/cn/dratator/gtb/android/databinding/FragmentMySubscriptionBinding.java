/*
 * Holds the my-subscription fragment's views for code that already has the inflated root. bind
 * checks the root tag, and the constructor stores tvNumber, flManager and fl from their slots. The
 * queued pass only clears the dirty flag because the layout binds no expressions.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;

/**
 * Binding for R.layout.fragment_my_subscription, which has no variables: the count tvNumber, the
 * manage button flManager and the list container fl.
 */
public class FragmentMySubscriptionBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvNumber, 1);
        sViewsWithIds.put(R.id.flManager, 2);
        // The values are slots in the size-4 array from mapBindings; the constructor reads them
        // out of id order, starting with fl at 3.
        sViewsWithIds.put(R.id.fl, 3);
    }
    // views
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final FrameLayout flManager;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvNumber;
    /**
     * All bits are set at first, then narrowed to 0x1 by invalidateAll; executeBindings never
     * tests a bit.
     */
    private long mDirtyFlags = -1L;

    public FragmentMySubscriptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.fl = (FrameLayout) bindings[3];
        this.flManager = (FrameLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag, already matched in bind, is cleared before setRootTag attaches
        // this binding.
        this.mboundView0.setTag(null);
        this.tvNumber = (TextView) bindings[1];
        setRootTag(root);
        // Queues the pass that resets the flags to 0.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as accepted and then dropped, since there are no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock makes hasPendingBindings false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentMySubscriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMySubscriptionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the view was not inflated from this layout; the message carries the tag
        // actually found.
        if (!"layout/fragment_my_subscription_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMySubscriptionBinding(bindingComponent, view);
    }
}
