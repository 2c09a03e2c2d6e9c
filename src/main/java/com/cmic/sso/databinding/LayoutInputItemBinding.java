/*
 * Binds the layout_input_item layout, whose top level holds several views rather than a single
 * root, to three text fields: an item name, a variable name and an editable value. The constructor
 * receives all top-level views, passes the first to the base class and maps the whole array into
 * three slots. No variables are bound, so the flag methods only track pending rebinds.
 */
package com.cmic.sso.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.dratator.gtb.android.R;

public class LayoutInputItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;


    /**
     * Starts at -1, so a rebind is pending until executeBindings clears it; invalidateAll sets it
     * back to 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final EditText etVariateValue;
    @NonNull
    public final TextView tvItemName;
    @NonNull
    public final TextView tvVariateName;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id is reported as set, but nothing is kept, as there are no variable fields.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    public LayoutInputItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] root) {
        super(bindingComponent, root[0], 0);
        // With sViewsWithIds null, every slot comes from a tagged view: tvItemName fills 0,
        // tvVariateName fills 1 and etVariateValue fills 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.etVariateValue = (EditText) bindings[2];
        // Each mapped view has its binding tag cleared once it is assigned; the two text views
        // below follow the same rule.
        this.etVariateValue.setTag(null);
        this.tvItemName = (TextView) bindings[0];
        this.tvItemName.setTag(null);
        this.tvVariateName = (TextView) bindings[1];
        this.tvVariateName.setTag(null);
        // Tags every root view in the array with this binding, not just root[0].
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static LayoutInputItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutInputItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the optional parent and returns the binding for this
        // layout id, cast to this class.
        return (LayoutInputItemBinding)
        		DataBindingUtil.<LayoutInputItemBinding>inflate(inflater, R.layout.layout_input_item, root, attachToRoot, bindingComponent);
    }

    static {
        // Both tables are null: the layout has no includes and no views found by id alone.
        sViewsWithIds = null;
        sIncludes = null;
    }

}
