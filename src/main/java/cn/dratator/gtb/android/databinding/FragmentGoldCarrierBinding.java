/*
 * Binds the fragment_gold_carrier layout to typed fields: a LinearLayout root, a RadioGroup, three
 * RadioButtons and a FrameLayout. It has no variables, so the dirty flags only record whether the
 * first, empty binding pass has run, and executeBindings just clears them. Instances are created
 * by the static inflate and bind methods, which check the layout tag on the root view.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.dratator.gtb.android.R;

public class FragmentGoldCarrierBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starting at -1 makes the binding count as pending until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final FrameLayout fl;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RadioButton rbCenter;
    @NonNull
    public final RadioButton rbLeft;
    @NonNull
    public final RadioButton rbRight;
    @NonNull
    public final RadioGroup rg;

    static {
        sIncludes = null;
        // Gives the five id views slots 1 to 5; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg, 1);
        sViewsWithIds.put(R.id.rbLeft, 2);
        sViewsWithIds.put(R.id.rbCenter, 3);
        sViewsWithIds.put(R.id.rbRight, 4);
        sViewsWithIds.put(R.id.fl, 5);
    }

    public FragmentGoldCarrierBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five id views. Each cast must match the view type in the
        // layout.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.fl = (FrameLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's binding tag after mapping; the other views are reached through their
        // ids.
        this.mboundView0.setTag(null);
        this.rbCenter = (RadioButton) bindings[3];
        this.rbLeft = (RadioButton) bindings[2];
        this.rbRight = (RadioButton) bindings[4];
        this.rg = (RadioGroup) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag in use, and it means "bind everything".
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
        // Reports every id as handled but stores nothing, because the layout declares no
        // variables.
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flags; no view is updated, so hasPendingBindings turns false after
            // the first pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentGoldCarrierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGoldCarrierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout and returns the binding created for it.
        return (FragmentGoldCarrierBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_gold_carrier, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentGoldCarrierBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGoldCarrierBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_gold_carrier, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentGoldCarrierBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGoldCarrierBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry this exact layout tag; a null or different tag throws.
        if ("layout/fragment_gold_carrier_0".equals(view.getTag())) {
            return new FragmentGoldCarrierBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so nothing here ever asks for a rebind.
        return false;
    }
}
