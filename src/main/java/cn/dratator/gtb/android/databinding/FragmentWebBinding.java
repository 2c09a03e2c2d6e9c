/*
 * Binds the fragment_web layout. The constructor maps the inflated views once, using the include
 * table and the id table, into the web view, the nested head binding and the root LinearLayout.
 * mDirtyFlags records what must be rebound: invalidateAll sets it, a head change sets bit 0x1, and
 * executeBindings clears it before rebinding the head. Every inflate and bind factory leads
 * through bind (directly or through DataBindingUtil), which checks the root's layout tag before
 * building the binding.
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
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.dratator.gtb.android.R;

/**
 * Binding for fragment_web: a LinearLayout root with the included include_common_head and the web
 * view. The layout declares no variables.
 */
public class FragmentWebBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three binding slots: 0 is the root LinearLayout, 1 the head included into slot 0, 2 the
        // web view.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"include_common_head"}, new int[] {1}, new int[] {R.layout.include_common_head});
        sViewsWithIds = new SparseIntArray();
        // The web view has no expression, so only its id puts it into slot 2.
        sViewsWithIds.put(R.id.wb, 2);
    }

    @NonNull
    public final WebView wb;
    @Nullable
    public final IncludeCommonHeadBinding head;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set, so a rebind counts as pending even before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentWebBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed field slot; the head uses local field id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.head = (IncludeCommonHeadBinding) bindings[1];
        // Registers the head as contained, so its changes reach this binding through
        // onFieldChange.
        setContainedBinding(this.head);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain tag on the root view that bind checked.
        this.mboundView0.setTag(null);
        this.wb = (WebView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, which maps to no variable; any nonzero value makes
                // hasPendingBindings true, so the first pass runs.
                mDirtyFlags = 0x2L;
        }
        // The head is invalidated too, so both bindings rebind on the next pass.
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
        // Pending work in the head counts as pending here, even when this binding's own flags are
        // clear.
        if (head.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so this returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the head's bindings follow the same lifecycle.
        head.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHead((IncludeCommonHeadBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 of the head marks bit 0x1; other field ids leave the flags unchanged and
     * return false.
     */
    private boolean onChangeHead(IncludeCommonHeadBinding Head, int fieldId) {
        switch (fieldId) {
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
        // Reads and resets under the lock, so a change made while binding sets fresh flags for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The head is the only thing this binding updates.
        executeBindingsOn(head);
    }
    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentWebBinding>inflate(inflater, R.layout.fragment_web, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root's tag before building the binding.
        return bind(inflater.inflate(R.layout.fragment_web, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWebBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry the layout tag "layout/fragment_web_0", otherwise it is not
        // this layout's root and binding would cast the wrong views.
        if (!"layout/fragment_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWebBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): head
        flag 1 (0x2L): null
    flag mapping end*/
}
