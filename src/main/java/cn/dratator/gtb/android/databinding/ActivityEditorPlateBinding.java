/*
 * Wraps the inflated activity_editor_plate view tree, which holds an included head and the plate
 * list rv and binds no expressions of its own. Its dirty-flag cycle mainly keeps the head in step.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass the call on
 * to the head binding after handling this binding's flags.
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
import android.widget.LinearLayout;

import cn.dratator.gtb.android.R;

/**
 * Binding for activity_editor_plate: the common head and the list of plates. The layout declares no
 * variables.
 */
public class ActivityEditorPlateBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: 0 is the root, 1 the included head, and 2 the list rv.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"include_common_head"}, new int[] {1}, new int[] {R.layout.include_common_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv, 2);
    }

    @Nullable
    public final IncludeCommonHeadBinding head;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public ActivityEditorPlateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field, slot 0, which is the head; see onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.head = (IncludeCommonHeadBinding) bindings[1];
        // Makes this binding the head's container, so the head's rebind requests go through this
        // binding.
        setContainedBinding(this.head);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rv = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the all-fields bit. The head's flags are reset by its own invalidateAll.
            mDirtyFlags = 0x2L;
        }
        head.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work may also sit in the head alone.
        return head.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The head gets the same lifecycle owner as this binding.
        head.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and ignores the value, as the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 watches the included head; any change of it marks this binding dirty.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only flags need clearing here, because the layout binds nothing itself.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The head's views are updated by its own executeBindings.
        executeBindingsOn(head);
    }

    @NonNull
    public static ActivityEditorPlateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditorPlateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityEditorPlateBinding>inflate(inflater, R.layout.activity_editor_plate, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEditorPlateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditorPlateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker, null included, throws instead of being
        // bound.
        if (!"layout/activity_editor_plate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditorPlateBinding(bindingComponent, view);
    }
}
