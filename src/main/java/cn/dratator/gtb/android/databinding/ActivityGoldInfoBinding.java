/*
 * Gives the activity_gold_info screen direct references to its views and to an included
 * common-head binding, so screen code needs no view lookups. The static block assigns fixed array
 * slots to the include and to views with ids. The constructor has mapBindings fill a five-slot
 * array from the inflated tree and copies each slot into a field. Every inflate and bind entry
 * point ends in that constructor. The head binding is the only watched state, so dirty flags,
 * pending checks, the lifecycle owner and rebinding are all passed on to it.
 */
package cn.dratator.gtb.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;

public class ActivityGoldInfoBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    public final AppBarLayout abl;
    @Nullable
    public final IncludeCommonHeadBinding head;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView tvExplain;

    static {
        // The slots are: 0 for the root LinearLayout, 1 for the included head, and 2 to 4 for the
        // views put below; the 5 here must match the count passed to mapBindings.
        IncludedLayouts includes = new IncludedLayouts(5);
        sIncludes = includes;
        // The view in slot 0 holds one include; its binding goes into slot 1 and is built from the
        // include_common_head layout.
        includes.setIncludes(0, new String[]{"include_common_head"}, new int[]{1}, new int[]{R.layout.include_common_head});
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.abl, 2);
        viewsWithIds.put(R.id.tvExplain, 3);
        viewsWithIds.put(R.id.rv, 4);
    }

    public ActivityGoldInfoBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        super(component, view, 1);
        // The tree is walked once, filling the array by slot index, so the casts below only hold
        // while these indices agree with the static tables.
        Object[] bindings = mapBindings(component, view, 5, sIncludes, sViewsWithIds);
        this.abl = (AppBarLayout) bindings[2];
        this.head = (IncludeCommonHeadBinding) bindings[1];
        // Registering the head as a contained binding sends its rebind requests through this
        // binding.
        this.setContainedBinding(this.head);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag from the root once the root has been matched to its slot.
        this.mboundView0.setTag((Object) null);
        this.rv = (RecyclerView) bindings[4];
        this.tvExplain = (TextView) bindings[3];
        this.setRootTag(view);
        // Starts with everything dirty, so the first executeBindings pass also runs the head's
        // bindings.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1, which is distinct from bit 0 that onChangeHead sets; the head is
            // invalidated too, because its flags are separate from these.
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

        // Even with no work of its own pending, a change inside the include alone makes this
        // return true.
        if (this.head.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passing the same owner on lets the included layout observe with this screen's lifecycle.
        this.head.setLifecycleOwner(owner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the head, which is the one watched field counted by the 1 in
                // the constructor's super call.
                return this.onChangeHead((IncludeCommonHeadBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeHead(IncludeCommonHeadBinding binding, int fieldId) {
        // Only fieldId 0 marks this binding dirty. For example, flags at 0 become 1, and
        // hasPendingBindings then returns true. Any other id returns false and requests no rebind.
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
            // The flags are read and reset under the lock, so a change arriving during the run
            // sets them again and is not lost. This layout has no expressions of its own, so the
            // only work is the head's.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.head);
    }

    @NonNull
    public static ActivityGoldInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGoldInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil inflates the layout and builds this binding for it, attaching the result
        // to root only when attachToRoot is true.
        return (ActivityGoldInfoBinding) DataBindingUtil.<ActivityGoldInfoBinding>inflate(inflater, R.layout.activity_gold_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGoldInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGoldInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The layout is inflated with no parent and is not attached, so no parent layout params
        // apply; the view goes straight to bind and its tag check.
        return bind(inflater.inflate(R.layout.activity_gold_info, (ViewGroup) null, false), component);
    }

    @NonNull
    public static ActivityGoldInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGoldInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A root inflated from this layout carries this tag. A view from another layout throws,
        // and so does a view with no tag, whose message then ends in "view:null".
        if (!"layout/activity_gold_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityGoldInfoBinding(component, view);
        }
    }

    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
