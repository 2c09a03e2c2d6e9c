/*
 * Binds the activity_new_login layout to fields: the root LinearLayout, the FrameLayout fl and the
 * included include_common_head_no_line layout as head. The layout has no data variables, so
 * mDirtyFlags only records invalidation and changes reported by head. Invalidation, the pending
 * check, the lifecycle owner and each binding pass are all passed on to head so the two stay in
 * step. Instances come from the static inflate and bind factories, which check the root view's tag
 * before constructing.
 */
package cn.dratator.gtb.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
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

public class ActivityNewLoginBinding extends ViewDataBinding {
    private static final  IncludedLayouts sIncludes;
    private static final  SparseIntArray sViewsWithIds;
    static {
        // The view at binding index 0 holds include_common_head_no_line, whose binding goes in
        // slot 1; 3 is the total number of slots mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_common_head_no_line"},
            new int[] {1},
            new int[] {cn.dratator.gtb.android.R.layout.include_common_head_no_line});
        sViewsWithIds = new SparseIntArray();
        // fl has an id but no expressions, so it takes slot 2, after the root (0) and the include
        // (1).
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.fl, 2);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout fl;
    @Nullable
    public final cn.dratator.gtb.android.databinding.IncludeCommonHeadNoLineBinding head;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // runtime
    private long mDirtyFlags = -1;
    /* flag mapping
        flag 0 (0x1L): head
        flag 1 (0x2L): invalidate all
    flag mapping end*/
    public ActivityNewLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, local field 0, which onFieldChange uses for
        // head.
        super(bindingComponent, root, 1);
        // mapBindings walks the inflated tree into an array indexed as sIncludes and sViewsWithIds
        // define, so each cast below relies on those slot numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.fl = (android.widget.FrameLayout) bindings[2];
        this.head = (cn.dratator.gtb.android.databinding.IncludeCommonHeadNoLineBinding) bindings[1];
        setContainedBinding(this.head);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root; setRootTag then attaches this binding
        // to root so DataBindingUtil can look it up.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since the invalidate-all bit alone means everything
                // must be rebound.
                mDirtyFlags = 0x2L;
        }
        head.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any bit set, or else if head has its own pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (head.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist, so nothing is stored and every id returns true.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        head.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one, held by head; any other id returns false and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeHead((cn.dratator.gtb.android.databinding.IncludeCommonHeadNoLineBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHead(cn.dratator.gtb.android.databinding.IncludeCommonHeadNoLineBinding Head, int fieldId) {
        switch (fieldId) {
            // any property of the included binding
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a change that arrives mid-pass sets a bit
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no expressions of its own, the pass only runs head's pending bindings.
        executeBindingsOn(head);
    }

    @NonNull
    public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_new_login and returns the binding for it, attaching to
        // root only when attachToRoot is true.
        return (ActivityNewLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_new_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.activity_new_login, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityNewLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_new_login carries this tag; any other view throws with the tag
        // it had.
        if (!"layout/activity_new_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewLoginBinding(bindingComponent, view);
    }
}
