/*
 * Wraps the inflated activity_setting_my_subscription view tree. bind checks the root's tag, and
 * the constructor maps the views and schedules the first rebind. The binding has no expressions of
 * its own, so its rebind only clears flags and runs the included head's bindings.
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

import cn.dratator.gtb.android.R;

/**
 * Binding for R.layout.activity_setting_my_subscription, which has no variables: the included
 * title bar head and the container fl.
 */
public class ActivitySettingMySubscriptionBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 the included head, and 2 the container fl.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"include_common_head"}, new int[] {1}, new int[] {R.layout.include_common_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl, 2);
    }
    // views
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final IncludeCommonHeadBinding head;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivitySettingMySubscriptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field, slot 0, which is the head.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.fl = (FrameLayout) bindings[2];
        this.head = (IncludeCommonHeadBinding) bindings[1];
        // Makes this binding the container of the head, so the head's rebind requests go through
        // it.
        setContainedBinding(this.head);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all-fields bit. The head resets its own flags in its invalidateAll.
                mDirtyFlags = 0x2L;
        }
        head.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The head alone may still have pending work.
        return head.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and ignores the value, since the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No change report marks this binding dirty. The head is still refreshed by
        // executeBindingsOn whenever this binding rebinds.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The head's views are updated by its own executeBindings.
        executeBindingsOn(head);
    }

    @NonNull
    public static ActivitySettingMySubscriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingMySubscriptionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view tagged for another layout, or an untagged one, throws instead of being bound.
        if (!"layout/activity_setting_my_subscription_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingMySubscriptionBinding(bindingComponent, view);
    }
}
