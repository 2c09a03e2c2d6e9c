/*
 * Binds R.layout.activity_login: a root LinearLayout whose FrameLayout holds an included
 * transparent header, plus an icon, a sliding tab strip and a ViewPager found by id. Every static
 * inflate and bind helper ends in the constructor, which maps the inflated tree into final fields
 * once and then invalidates. Shared state is one dirty-flag word guarded by this; invalidateAll
 * and header change callbacks set bits in it, and executeBindings clears it and only forwards the
 * pass to the header binding.
 */
package cn.dratator.gtb.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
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

import cn.dratator.gtb.android.R;

import com.flyco.tablayout.SlidingTabLayout;

public class ActivityLoginBinding extends ViewDataBinding {
    /**
     * Describes which view slots hold included layouts; filled once in the static block and shared
     * by every instance.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the array returned by mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout fl;
    @Nullable
    public final IncludeCommonHeadTransparentBinding head;
    @NonNull
    public final ImageView ivIcon;
    /**
     * Bit 1 marks a header change and bit 2 a full invalidation; the starting value -1 has every
     * bit set until the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SlidingTabLayout stl;
    @NonNull
    public final ViewPager vp;

    static {
        sIncludes = new IncludedLayouts(6);
        // Slot 1 (fl) contains the include; the header's binding lands in slot 2 and is inflated
        // from include_common_head_transparent.
        sIncludes.setIncludes(1, new String[] {"include_common_head_transparent"}, new int[] {2}, new int[] {R.layout.include_common_head_transparent});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 3);
        sViewsWithIds.put(R.id.stl, 4);
        sViewsWithIds.put(R.id.vp, 5);
    }

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        // The 1 reserves a single observed local field, id 0, which onFieldChange routes to the
        // header.
        super(bindingComponent, root, 1);
        // Fills a 6-slot array in one walk of the tree: slot 0 the root, 1 fl, 2 the header
        // binding, 3 to 5 the views listed in sViewsWithIds.
        Object[] obj = ViewDataBinding.mapBindings(bindingComponent, root, 6, ActivityLoginBinding.sIncludes, ActivityLoginBinding.sViewsWithIds);
        this.fl = (FrameLayout)obj[1];
        this.fl.setTag(null);
        this.head = (IncludeCommonHeadTransparentBinding)obj[2];
        // Makes this binding the header's container, so the header is treated as part of this
        // binding.
        this.setContainedBinding(this.head);
        this.ivIcon = (ImageView)obj[3];
        this.mboundView0 = (LinearLayout)obj[0];
        this.mboundView0.setTag(null);
        this.stl = (SlidingTabLayout)obj[4];
        this.vp = (ViewPager)obj[5];
        this.setRootTag(root);
        // Marks everything dirty and requests the first rebind, so the header runs its bindings
        // even if no data ever changes.
        this.invalidateAll();
    }

    @Override  // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2;
        }
        // The header keeps its own flags, so it must be invalidated separately or its bindings
        // would not rerun.
        this.head.invalidateAll();
        this.requestRebind();
    }

    @Override  // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the header counts as pending here, even when this binding's own flags
        // are clear.
        if(this.head.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override  // android.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the header so both bindings observe data under one lifecycle.
        this.head.setLifecycleOwner(lifecycleOwner);
    }

    @Override  // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0: {
                return this.onChangeHead(((IncludeCommonHeadTransparentBinding)object), fieldId);
            }
        }

        return false;
    }

    private boolean onChangeHead(IncludeCommonHeadTransparentBinding head, int fieldId) {
        // Only fieldId 0, the header object itself, sets bit 1; returning true tells the framework
        // to schedule a rebind, while false ignores the change.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1;
            }

            return true;
        }

        return false;
    }

    @Override  // android.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock keeps any change that arrives during this pass
            // for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Nothing here reads dirtyFlags; the pass consists only of running the header's pending
        // bindings.
        this.executeBindingsOn(this.head);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityLoginBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil looks up the binding class for the layout id; attachToRoot decides
        // whether the inflated view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityLoginBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the root tag is
        // checked.
        return ActivityLoginBinding.bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return ActivityLoginBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag of this layout; a view from another layout, or with no tag,
        // throws, e.g. "view tag isn't correct on view:null".
        if(!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }

        return new ActivityLoginBinding(bindingComponent, view);
    }

    @Override  // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing anything.
        return true;
    }
}
