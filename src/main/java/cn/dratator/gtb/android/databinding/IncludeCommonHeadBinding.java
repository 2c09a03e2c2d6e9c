/*
 * Holds the views of include_common_head, a RelativeLayout bar with a back icon, a title,
 * right-hand text and a right-hand icon. The root itself becomes layoutHead, the only field not
 * listed in the id table. Other bindings, such as FragmentWebBinding, embed it and invalidate,
 * query and run it during their own passes. On its own it tracks one dirty flag, which
 * executeBindings clears.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;

/**
 * Binding for include_common_head: the title bar (back, title, right text and right icon) that the
 * screens include as "head". The layout declares no variables.
 */
public class IncludeCommonHeadBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids fill slots 1 to 4, and slot 0 is the root RelativeLayout, so mapBindings is asked
        // for 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_back, 1);
        sViewsWithIds.put(R.id.menu_head, 2);
        sViewsWithIds.put(R.id.menu_right, 3);
        sViewsWithIds.put(R.id.menu_right_iv, 4);
    }

    @NonNull
    public final RelativeLayout layoutHead;
    @NonNull
    public final ImageView menuBack;
    @NonNull
    public final TextView menuHead;
    @NonNull
    public final TextView menuRight;
    @NonNull
    public final ImageView menuRightIv;
    /**
     * Nonzero means pending: -1 at creation, 0x1 after invalidateAll and 0 after executeBindings.
     */
    private long mDirtyFlags = -1;

    public IncludeCommonHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.layoutHead = (RelativeLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it to identify the layout.
        this.layoutHead.setTag(null);
        this.menuBack = (ImageView) bindings[1];
        this.menuHead = (TextView) bindings[2];
        this.menuRight = (TextView) bindings[3];
        this.menuRightIv = (ImageView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // An embedding binding calls this from its own invalidateAll, so the include is refreshed
        // together with its parent.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A parent's hasPendingBindings also asks this method, so a set flag here keeps the
            // parent pending too.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id counts as set; nothing is stored because the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flag, which ends the pending state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static IncludeCommonHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeCommonHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<IncludeCommonHeadBinding>inflate(inflater, R.layout.include_common_head, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static IncludeCommonHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeCommonHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Protects the casts in the constructor by accepting only a view tagged
        // "layout/include_common_head_0". A null tag throws, with "null" in the message.
        if (!"layout/include_common_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeCommonHeadBinding(bindingComponent, view);
    }
}
