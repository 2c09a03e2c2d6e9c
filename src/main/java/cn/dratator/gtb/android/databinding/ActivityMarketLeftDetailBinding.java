/*
 * Binds R.layout.activity_market_left_detail: a root LinearLayout holding an included common
 * header and a RecyclerView found by id. The static inflate and bind helpers all end in the
 * constructor, which maps the tree into final fields once, links the header as a contained binding
 * and invalidates. One dirty-flag word, guarded by this, records header changes and full
 * invalidations; executeBindings clears it and hands the pass to the header binding, whose own
 * flags, lifecycle owner and pending state are driven from here.
 */
package cn.dratator.gtb.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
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

public class ActivityMarketLeftDetailBinding extends ViewDataBinding {
    /**
     * Records which slots hold included layouts; built once and shared across instances.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the mapBindings result.
     */
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final IncludeCommonHeadBinding head;
    /**
     * Bit 1 marks a header change and bit 2 a full invalidation; -1 sets every bit until the
     * constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rv;

    static {
        sIncludes = new IncludedLayouts(3);
        // The include sits directly in the root (slot 0); its binding goes to slot 1, inflated
        // from include_common_head.
        sIncludes.setIncludes(0, new String[] {"include_common_head"}, new int[] {1}, new int[] {R.layout.include_common_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv, 2);
    }

    public ActivityMarketLeftDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        // Reserves one observed local field, id 0, handled by onChangeHead.
        super(bindingComponent, root, 1);
        // Fills a 3-slot array: 0 the root LinearLayout, 1 the header binding, 2 rv.
        Object[] obj = ViewDataBinding.mapBindings(bindingComponent, root, 3, ActivityMarketLeftDetailBinding.sIncludes, ActivityMarketLeftDetailBinding.sViewsWithIds);
        this.head = (IncludeCommonHeadBinding)obj[1];
        // Registers this binding as the header's container.
        this.setContainedBinding(this.head);
        this.mboundView0 = (LinearLayout)obj[0];
        this.mboundView0.setTag(null);
        this.rv = (RecyclerView)obj[2];
        this.setRootTag(root);
        // Requests the first rebind with everything dirty, which also invalidates the header.
        this.invalidateAll();
    }

    @Override  // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2;
        }
        // Invalidates the header too, because its flags are separate and would otherwise stay
        // clear.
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

        // A header with pending bindings makes this binding report pending work too.
        if(this.head.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override  // android.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the header on the same lifecycle owner, so its observers start and stop with this
        // binding's.
        this.head.setLifecycleOwner(lifecycleOwner);
    }

    @Override  // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0: {
                // Local field 0 is the header; any other id falls through and the change is
                // ignored.
                return this.onChangeHead(((IncludeCommonHeadBinding)object), fieldId);
            }
        }

        return false;
    }

    private boolean onChangeHead(IncludeCommonHeadBinding head, int fieldId) {
        // Only a change to the header object as a whole (fieldId 0) sets bit 1 and returns true,
        // which makes the framework request a rebind.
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
            // Copy-and-clear under the lock, so a change made during the pass is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // dirtyFlags is not read; the pass only runs the header's pending bindings.
        this.executeBindingsOn(this.head);
    }

    @NonNull
    public static ActivityMarketLeftDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityMarketLeftDetailBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMarketLeftDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells DataBindingUtil which binding class to build; attachToRoot decides
        // whether the view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.activity_market_left_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMarketLeftDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityMarketLeftDetailBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMarketLeftDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, then checks the root tag via bind.
        return ActivityMarketLeftDetailBinding.bind(inflater.inflate(R.layout.activity_market_left_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMarketLeftDetailBinding bind(@NonNull View view) {
        return ActivityMarketLeftDetailBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMarketLeftDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose root tag differs from this layout's throws, e.g. "view tag isn't correct
        // on view:null" for an untagged view.
        if(!"layout/activity_market_left_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }

        return new ActivityMarketLeftDetailBinding(bindingComponent, view);
    }

    @Override  // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and keeps nothing.
        return true;
    }
}
