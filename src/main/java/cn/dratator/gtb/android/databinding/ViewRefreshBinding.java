/*
 * Wraps an inflated view_refresh layout and exposes the SmartRefreshLayout srl, the RecyclerView
 * rv inside it and the empty-view container flEmpty. The root FrameLayout is kept privately. Views
 * are found once in the constructor through mapBindings and the id table filled in the static
 * block. Every inflate overload either delegates to DataBindingUtil or inflates the layout and
 * passes the result to bind, which rejects a view without this layout's root tag. The layout
 * declares no variables, so the dirty-flag methods only track a pending rebind.
 */
package cn.dratator.gtb.android.databinding;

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
import android.widget.FrameLayout;

import cn.dratator.gtb.android.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for view_refresh (RefreshView): the refresh layout srl around the list rv, and the
 * empty-view container flEmpty. The layout declares no variables.
 */
public class ViewRefreshBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These numbers are the slots in the array returned by mapBindings. Slot 0 is reserved for
        // the root, so srl, rv and flEmpty take 1 to 3.
        sViewsWithIds.put(R.id.srl, 1);
        sViewsWithIds.put(R.id.rv, 2);
        sViewsWithIds.put(R.id.flEmpty, 3);
    }

    @NonNull
    public final FrameLayout flEmpty;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final SmartRefreshLayout srl;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Starting at -1 means hasPendingBindings is true before the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public ViewRefreshBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 4 must be one more than the highest slot used above (3). Adding a view id means
        // raising it.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        this.srl = (SmartRefreshLayout) bindings[1];
        this.rv = (RecyclerView) bindings[2];
        this.flEmpty = (FrameLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // invalidateAll marks the single dirty bit and asks for a rebind. executeBindings then
            // clears it without touching any view.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout defines no variables. The id and value are ignored, and true comes back for
        // every call.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole binding step, because no expressions exist to
            // evaluate.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewRefreshBinding>inflate(inflater, R.layout.view_refresh, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated detached and without a parent, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.view_refresh, null, false), bindingComponent);
    }

    @NonNull
    public static ViewRefreshBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewRefreshBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check keeps a view from another layout, or a view with a null tag, from being
        // cast into these fields. Such views raise a RuntimeException instead.
        if (!"layout/view_refresh_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewRefreshBinding(bindingComponent, view);
    }
}
