/*
 * Binds the fragment_hncl_home_banner layout, a LinearLayout root with two LinearLayouts found by
 * id, to typed fields. It has no variables, so its dirty flags only mark the first pass as pending
 * until executeBindings clears them. Callers obtain it through the static inflate and bind
 * methods, which accept only a root whose tag names this layout.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.dratator.gtb.android.R;

public class FragmentHnclHomeBannerBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starting at -1 makes the binding count as pending until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout llKf;
    @NonNull
    public final LinearLayout llXt;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Puts llKf in slot 1 and llXt in slot 2; slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llKf, 1);
        sViewsWithIds.put(R.id.llXt, 2);
    }

    public FragmentHnclHomeBannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root and the two id views. Each cast below must match the layout's view
        // type.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.llKf = (LinearLayout) bindings[1];
        this.llXt = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's binding tag once mapBindings has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, so this sets a full, pending rebind.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id while storing nothing, because the layout has no variables.
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags without touching any view, so hasPendingBindings turns false
            // afterwards.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentHnclHomeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHnclHomeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout and builds the binding for it.
        return (FragmentHnclHomeBannerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_hncl_home_banner, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHnclHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHnclHomeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_hncl_home_banner, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHnclHomeBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHnclHomeBannerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout is accepted; otherwise the RuntimeException reports
        // the tag it found.
        if ("layout/fragment_hncl_home_banner_0".equals(view.getTag())) {
            return new FragmentHnclHomeBannerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
