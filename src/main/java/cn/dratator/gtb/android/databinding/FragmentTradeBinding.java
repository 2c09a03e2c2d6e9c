/*
 * Holds the views of fragment_trade. Its FrameLayout root holds two containers, a plain View, a
 * tab strip, a pager and a WebView. The constructor casts the seven slots filled by mapBindings,
 * tags the root and schedules a first pass; executeBindings then only clears the dirty flags.
 * Besides the DataBindingUtil route, two inflate overloads inflate the layout with no parent and
 * pass the result through bind, which checks the root tag.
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

import cn.dratator.gtb.android.R;

/**
 * Binding for fragment_trade: the capital (flCapital) and menu bar (flBar) containers, the
 * positions / pending orders tabs (stl over vp) and the guest web page wv of TradeFragment.
 */
public class FragmentTradeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are seven slots in all: 0 for the root and 1 to 6 for these ids, so the
        // constructor passes 7 to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flCapital, 1);
        sViewsWithIds.put(R.id.flBar, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.stl, 4);
        sViewsWithIds.put(R.id.vp, 5);
        sViewsWithIds.put(R.id.wv, 6);
    }

    @NonNull
    public final android.widget.FrameLayout flBar;
    @NonNull
    public final android.widget.FrameLayout flCapital;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout stl;
    /**
     * The plain View whose id is view. The static bind methods name their parameter view too, so
     * inside them the name means the parameter, not this field.
     */
    @NonNull
    public final android.view.View view;
    @NonNull
    public final android.support.v4.view.ViewPager vp;
    @NonNull
    public final android.webkit.WebView wv;
    private long mDirtyFlags = -1;

    public FragmentTradeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.flCapital = (android.widget.FrameLayout) bindings[1];
        this.flBar = (android.widget.FrameLayout) bindings[2];
        this.view = (android.view.View) bindings[3];
        this.stl = (com.flyco.tablayout.SlidingTabLayout) bindings[4];
        this.vp = (android.support.v4.view.ViewPager) bindings[5];
        this.wv = (android.webkit.WebView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returning inside the lock reads the flags consistently with setters and
            // executeBindings, which change them under the same monitor.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, because there is nothing to store.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags under one lock, so a change made in between is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentTradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentTradeBinding>inflate(inflater, R.layout.fragment_trade, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent and attachToRoot false returns the layout root itself,
        // without the layout parameters from its XML, and bind then checks its tag.
        return bind(inflater.inflate(R.layout.fragment_trade, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTradeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTradeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A tag of "layout/fragment_trade_0" passes. Any other tag, or none, throws before the
        // constructor can cast the views of a different layout.
        if (!"layout/fragment_trade_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTradeBinding(bindingComponent, view);
    }
}
