/*
 * Binds the about-us screen layout and exposes its views as fields. Static tables give each view a
 * slot in a nine-entry array: the root at 0, the included common header at 1 and seven views found
 * by id at 2 to 8. The constructor fills the fields from that array. A long of dirty bits records
 * what needs rebinding: 0x1 when the header reports a change and 0x2 after a full invalidation.
 * The layout binds no expressions of its own, so a rebind clears the bits and runs the header's
 * pending bindings.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;

public class ActivityAboutUsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, holds one include of include_common_head, and that included binding
        // goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"include_common_head"}, new int[] {1}, new int[] {R.layout.include_common_head});
        // Maps each view id to its slot in the bindings array; these slots are read back as 2 to 8
        // in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 2);
        sViewsWithIds.put(R.id.tvAppName, 3);
        sViewsWithIds.put(R.id.tvVersion, 4);
        sViewsWithIds.put(R.id.tvCheckUpdate, 5);
        sViewsWithIds.put(R.id.vRed, 6);
        sViewsWithIds.put(R.id.tvAgreement, 7);
        sViewsWithIds.put(R.id.tvIntroduce, 8);
    }

    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final TextView tvAppName;
    @NonNull
    public final TextView tvCheckUpdate;
    @NonNull
    public final TextView tvIntroduce;
    @NonNull
    public final TextView tvVersion;
    @NonNull
    public final View vRed;
    @NonNull
    public final ImageView ivIcon;
    @Nullable
    public final IncludeCommonHeadBinding head;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityAboutUsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields, namely the header binding, which is
        // tracked as localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.head = (IncludeCommonHeadBinding) bindings[1];
        // Registers the header as a child binding so that it follows this binding's rebinds and
        // lifecycle.
        setContainedBinding(this.head);
        this.ivIcon = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAgreement = (TextView) bindings[7];
        this.tvAppName = (TextView) bindings[3];
        this.tvCheckUpdate = (TextView) bindings[5];
        this.tvIntroduce = (TextView) bindings[8];
        this.tvVersion = (TextView) bindings[4];
        this.vRed = (View) bindings[6];
        // Stores this binding as the root's tag so that it can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 bit, then invalidates the header too and schedules
                // executeBindings through requestRebind.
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
        // Pending work in the header counts as pending for this binding, even when its own flags
        // are clear.
        if (head.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        head.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the header, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHead((IncludeCommonHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHead(IncludeCommonHeadBinding Head, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the header sets bit 0x1 and returns true, which asks for a rebind;
            // other field ids are ignored.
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
        // The flags are copied and cleared under the lock, so changes that arrive while bindings
        // run set new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(head);
    }
    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates activity_about_us through DataBindingUtil, which creates the binding for that
        // layout.
        return DataBindingUtil.<ActivityAboutUsBinding>inflate(inflater, R.layout.activity_about_us, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then binds the resulting view.
        return bind(inflater.inflate(R.layout.activity_about_us, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag is "layout/activity_about_us_0"; a view from any other
        // layout, or one without that tag, throws RuntimeException.
        if (!"layout/activity_about_us_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAboutUsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): head
        flag 1 (0x2L): null
    flag mapping end*/
}
