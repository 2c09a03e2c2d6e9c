/*
 * Wraps the inflated activity_contributor view tree: the constructor finds the root LinearLayout
 * and the back ImageView, and inflate or bind are the ways to build it. Nothing is bound, so the
 * cycle of invalidateAll, requestRebind and executeBindings only sets and clears one flag and
 * never touches a view.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.dratator.gtb.android.R;

/**
 * Binding for activity_contributor: the back button over the page's text. The layout declares no
 * variables.
 */
public class ActivityContributorBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts, so mapBindings creates no child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps R.id.back to slot 1, so mapBindings stores the ImageView carrying that id at
        // bindings[1].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
    }

    @NonNull
    public final ImageView back;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts at -1, which has every bit set, so a new binding reports pending work until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    public ActivityContributorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 says the binding observes no fields, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root LinearLayout and 1 is the back button.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag on the root view once mapBindings has read it.
        this.mboundView0.setTag(null);
        this.back = (ImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses.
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
        // Accepts every variable id and ignores the value, since the layout has no variables to
        // store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, because there are no expressions and so no view to update.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityContributorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityContributorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityContributorBinding>inflate(inflater, R.layout.activity_contributor, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityContributorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityContributorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's marker string may be bound. Any other view,
        // including one with a null tag, throws with the tag in the message.
        if (!"layout/activity_contributor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityContributorBinding(bindingComponent, view);
    }
}
