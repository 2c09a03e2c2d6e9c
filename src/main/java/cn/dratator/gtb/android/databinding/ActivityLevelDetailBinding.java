/*
 * Gives the activity_level_detail screen references to its views and to an included common-head
 * binding. A static block assigns slots to the include and to views with ids. The constructor has
 * mapBindings fill a seven-slot array and copies each slot into a field. Inflate and bind entry
 * points all reach that constructor. The head binding is the only watched state, so invalidation,
 * pending checks, the lifecycle owner and rebinding are passed on to it, while this binding's own
 * flags just record a full invalidation or a head change.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;

public class ActivityLevelDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout fragmentScoreDetail;
    @Nullable
    public final IncludeCommonHeadBinding head;
    @NonNull
    public final LinearLayout layout2;
    @NonNull
    public final LinearLayout layout3;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView textviewLevel;
    @NonNull
    public final TextView textviewValue;

    static {
        // The slots are: 0 for the root LinearLayout, 1 for the included head, and 2 to 6 for the
        // views put below; the 7 must equal the count passed to mapBindings.
        IncludedLayouts includes = new IncludedLayouts(7);
        sIncludes = includes;
        // The include sits inside the slot 0 view; its binding takes slot 1 and is built from
        // include_common_head.
        includes.setIncludes(0, new String[]{"include_common_head"}, new int[]{1}, new int[]{R.layout.include_common_head});
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.layout2, 2);
        viewsWithIds.put(R.id.textviewLevel, 3);
        viewsWithIds.put(R.id.layout3, 4);
        viewsWithIds.put(R.id.textviewValue, 5);
        viewsWithIds.put(R.id.fragmentScoreDetail, 6);
    }

    public ActivityLevelDetailBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        super(component, view, 1);
        // One walk of the tree fills the array by index, so each cast below relies on these slot
        // numbers matching the static tables.
        Object[] bindings = mapBindings(component, view, 7, sIncludes, sViewsWithIds);
        this.fragmentScoreDetail = (FrameLayout) bindings[6];
        this.head = (IncludeCommonHeadBinding) bindings[1];
        // As a contained binding, the head sends its rebind requests through this binding.
        this.setContainedBinding(this.head);
        this.layout2 = (LinearLayout) bindings[2];
        this.layout3 = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag from the root once it has been matched.
        this.mboundView0.setTag((Object) null);
        this.textviewLevel = (TextView) bindings[3];
        this.textviewValue = (TextView) bindings[5];
        this.setRootTag(view);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 1, distinct from bit 0 set by onChangeHead; the head gets its own
            // invalidateAll because it keeps separate flags.
            this.mDirtyFlags = 2L;
        }

        this.head.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // A pending change in the head alone is enough to report pending work here.
        if (this.head.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarding the owner lets the included layout observe with this screen's lifecycle.
        this.head.setLifecycleOwner(owner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the head, the single watched field declared by the 1 in the
                // constructor's super call.
                return this.onChangeHead((IncludeCommonHeadBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHead(IncludeCommonHeadBinding binding, int fieldId) {
        // Only fieldId 0 sets bit 0; for example, flags at 0 become 1, so a rebind follows. Other
        // ids return false and change nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // Flags are reset under the lock so later changes re-mark the binding; with no own
            // expressions, the head's bindings are the only ones run.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.head);
    }

    @NonNull
    public static ActivityLevelDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLevelDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil inflates the layout and builds this binding, attaching it to root only
        // when asked.
        return (ActivityLevelDetailBinding) DataBindingUtil.<ActivityLevelDetailBinding>inflate(inflater, R.layout.activity_level_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLevelDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLevelDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The layout is inflated with no parent, so no parent layout params apply, and then goes
        // through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_level_detail, (ViewGroup) null, false), component);
    }

    @NonNull
    public static ActivityLevelDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLevelDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Any view not inflated from this layout, including one with a null tag, throws with the
        // tag it actually carried.
        if (!"layout/activity_level_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityLevelDetailBinding(component, view);
        }
    }

    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
