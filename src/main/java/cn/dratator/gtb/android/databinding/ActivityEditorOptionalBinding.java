/*
 * Wraps the inflated activity_editor_optional view tree and keeps tvAll's left drawable in step
 * with the isAllChoose variable. The setter stores the value and sets a dirty bit, and
 * requestRebind schedules executeBindings. executeBindings reads and clears the bits under the
 * lock and redraws only what they select. The included head has its own binding; invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all pass through to it, so the head
 * refreshes together with this layout.
 */
package cn.dratator.gtb.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;

/**
 * Binding for activity_editor_optional: the common head, the list of optional stocks, and the
 * bottom bar (select all, delete, finish). Variable isAllChoose (BR id 11) picks the checked or
 * normal icon of tvAll.
 */
public class ActivityEditorOptionalBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 is the root, 1 the included head, 2 tvAll, and 3 to 5 the views listed
        // below by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits under the root (index 0), and its binding fills slot 1.
        sIncludes.setIncludes(0, new String[] {"include_common_head"}, new int[] {1}, new int[] {R.layout.include_common_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.tvDelete, 4);
        sViewsWithIds.put(R.id.tvFinish, 5);
    }

    @Nullable
    public final IncludeCommonHeadBinding head;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView tvAll;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvFinish;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private Boolean mIsAllChoose;
    // 0x1: head, 0x2: isAllChoose, 0x4: everything
    private long mDirtyFlags = -1;

    public ActivityEditorOptionalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the number of observed fields. Slot 0 is the head, handled in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.head = (IncludeCommonHeadBinding) bindings[1];
        // Registers this binding as the head's container, so the head's rebinds go through this
        // binding.
        setContainedBinding(this.head);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAll = (TextView) bindings[2];
        // tvAll is not in sViewsWithIds, so mapBindings finds it by its binding tag; that tag is
        // cleared once it has been read.
        this.tvAll.setTag(null);
        this.rv = (RecyclerView) bindings[3];
        this.tvDelete = (TextView) bindings[4];
        this.tvFinish = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the all-fields bit, and executeBindings treats it as a change of isAllChoose
            // too. The head is invalidated separately because its flags live in its own binding.
            mDirtyFlags = 0x4L;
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
        // With none of this binding's own flags set, pending work can still come from the head.
        return head.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id is refused with false.
        if (11 == variableId) {
            setIsAllChoose((Boolean) variable);
            return true;
        }
        return false;
    }

    public void setIsAllChoose(@Nullable Boolean IsAllChoose) {
        // The field is written before the dirty bit, so the executeBindings that follows reads the
        // new value.
        this.mIsAllChoose = IsAllChoose;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the property with id 11 changed.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsAllChoose() {
        return mIsAllChoose;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        head.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Bit 0x1 records a change reported by the observed head in slot 0. The head's views are
        // refreshed through executeBindingsOn.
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isAllChoose = mIsAllChoose;
        // 0x6 combines isAllChoose (0x2) and everything (0x4). After invalidateAll, 0x4 & 0x6 =
        // 0x4, so the icon is set. After only a head change, 0x1 & 0x6 = 0, so the icon is left
        // alone. safeUnbox turns a null isAllChoose into false, which picks icon_editor_normal.
        if ((dirtyFlags & 0x6L) != 0) {
            // isAllChoose ? @drawable/icon_editor_checked : @drawable/icon_editor_normal
            TextViewBindingAdapter.setDrawableLeft(this.tvAll, getDrawableFromResource(this.tvAll,
                    ViewDataBinding.safeUnbox(isAllChoose) ? R.drawable.icon_editor_checked : R.drawable.icon_editor_normal));
        }
        // Runs the head's own pending bindings after this layout's.
        executeBindingsOn(head);
    }

    @NonNull
    public static ActivityEditorOptionalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditorOptionalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityEditorOptionalBinding>inflate(inflater, R.layout.activity_editor_optional, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEditorOptionalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditorOptionalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check stops a view from another layout being cast into this binding's fields. A
        // mismatch throws with the tag that was found.
        if (!"layout/activity_editor_optional_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditorOptionalBinding(bindingComponent, view);
    }
}
