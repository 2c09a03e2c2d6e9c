/*
 * Wraps the inflated activity_shell view tree and offers several ways in. Two inflate overloads go
 * through DataBindingUtil, two inflate with no parent and then bind, and bind itself checks the
 * root tag. After construction the usual cycle applies: invalidateAll marks this binding and the
 * head dirty, and requestRebind schedules executeBindings. executeBindings clears the flags under
 * the lock and runs the head's bindings.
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

import cn.dratator.gtb.android.R;

/**
 * Binding for activity_shell (CommonShellActivity): an included include_common_head and the
 * container fl that receives the fragment. The layout declares no variables.
 */
public class ActivityShellBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: 0 is the root, 1 is the include, 2 is fl.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits under the root (index 0), and its binding fills slot 1.
        sIncludes.setIncludes(0, new String[] {"include_common_head"}, new int[] {1}, new int[] {R.layout.include_common_head});
        sViewsWithIds = new SparseIntArray();
        // fl is found by id and stored in slot 2.
        sViewsWithIds.put(R.id.fl, 2);
    }

    @NonNull
    public final FrameLayout fl;
    @Nullable
    public final IncludeCommonHeadBinding head;
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityShellBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field, slot 0, which is the head; its changes reach onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.head = (IncludeCommonHeadBinding) bindings[1];
        // Makes this binding the head's container, so the head's rebind requests go through this
        // binding.
        setContainedBinding(this.head);
        this.fl = (FrameLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's binding tag once mapBindings has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all-fields bit, per the flag mapping at the end of the class. The
                // head is reset by its own invalidateAll.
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
        // With none of its own flags set, this binding still has pending work when the head does.
        if (head.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and the value ignored, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The head gets the same lifecycle owner as this binding.
        head.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the head; every other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHead((IncludeCommonHeadBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHead(IncludeCommonHeadBinding Head, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 (head) and returns true. Any other field id of the head is
            // ignored.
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
        // Flags are read and reset under the lock, so a change flagged while bindings run stays
        // set for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The head's views are updated by its own executeBindings.
        executeBindingsOn(head);
    }
    @NonNull
    public static ActivityShellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityShellBinding>inflate(inflater, R.layout.activity_shell, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityShellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShellBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // applies here too.
        return bind(inflater.inflate(R.layout.activity_shell, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityShellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShellBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A wrong or null tag throws with the tag that was found; otherwise a new binding is built
        // on the view.
        if (!"layout/activity_shell_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShellBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): head
        flag 1 (0x2L): null
    flag mapping end*/
}
