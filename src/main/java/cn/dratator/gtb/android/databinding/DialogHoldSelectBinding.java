/*
 * Wraps a dialog_hold_select view tree: it finds a title TextView, a ListView and two TextView
 * buttons by id and keeps them in final fields. Only the parent-taking inflate and the two bind
 * overloads are offered. bind validates the root tag before the constructor maps views, clears the
 * tag and schedules a rebind. That rebind evaluates nothing and only resets the dirty flag.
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
import android.widget.ListView;
import android.widget.TextView;

import cn.dratator.gtb.android.R;

/**
 * Binding for dialog_hold_select: the title, the list of holdings to pick from, and the cancel and
 * sure buttons. The layout declares no variables.
 */
public class DialogHoldSelectBinding extends ViewDataBinding {
    /**
     * Null since no sub-layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its array slot, with slot 0 left for the root: title 1, rv 2,
        // textview_cancel 3, textview_sure 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.rv, 2);
        sViewsWithIds.put(R.id.textview_cancel, 3);
        sViewsWithIds.put(R.id.textview_sure, 4);
    }

    @NonNull
    public final ListView rv;
    @NonNull
    public final TextView textviewCancel;
    @NonNull
    public final TextView textviewSure;
    @NonNull
    public final TextView title;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Every bit starts set, so the binding is pending from creation.
     */
    private long mDirtyFlags = -1;

    public DialogHoldSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the LinearLayout root and the four ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // After this clear, the root no longer carries its layout tag, so binding the same view
        // again throws.
        this.mboundView0.setTag(null);
        this.title = (TextView) bindings[1];
        this.rv = (ListView) bindings[2];
        this.textviewCancel = (TextView) bindings[3];
        this.textviewSure = (TextView) bindings[4];
        // The dirty mark and rebind request come last, once the fields are set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is ever used. It is set under the lock before the rebind is requested.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The result is true from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroing the flag is the whole pass, because the layout holds no expressions.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogHoldSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogHoldSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The library inflates R.layout.dialog_hold_select and creates this binding; attachToRoot
        // controls whether the root joins the given parent.
        return DataBindingUtil.<DialogHoldSelectBinding>inflate(inflater, R.layout.dialog_hold_select, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogHoldSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogHoldSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The check passes only for the untouched root of this layout; a null or foreign tag
        // throws with that tag in the message.
        if (!"layout/dialog_hold_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogHoldSelectBinding(bindingComponent, view);
    }
}
