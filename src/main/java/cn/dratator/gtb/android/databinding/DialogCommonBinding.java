/*
 * Wraps an inflated dialog_common view tree: it finds the message, info and two button TextViews
 * by id and holds them in public fields. The static inflate overloads either go through
 * DataBindingUtil or inflate directly and then call bind. bind checks the root tag and runs the
 * constructor, which maps the views, clears the tag and schedules one rebind. That rebind only
 * resets mDirtyFlags, because the layout has no expressions.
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
import android.widget.TextView;

import cn.dratator.gtb.android.R;

/**
 * Binding for dialog_common: the message tv, the extra line tvInfo, and the tvCancel and tvSure
 * buttons of CommonDialog. The layout declares no variables.
 */
public class DialogCommonBinding extends ViewDataBinding {
    /**
     * Null because the layout pulls in no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because mapBindings puts the root in slot 0. So tv is 1, tvInfo
        // 2, tvCancel 3 and tvSure 4.
        sViewsWithIds.put(R.id.tv, 1);
        sViewsWithIds.put(R.id.tvInfo, 2);
        sViewsWithIds.put(R.id.tvCancel, 3);
        sViewsWithIds.put(R.id.tvSure, 4);
    }

    @NonNull
    public final TextView tv;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvSure;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * At -1 all bits are set, so any read before invalidateAll still counts as pending.
     */
    private long mDirtyFlags = -1;

    public DialogCommonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count is 5: the root and the four ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once the root tag is cleared, passing this view to bind again throws, since its tag is
        // then null.
        this.mboundView0.setTag(null);
        this.tv = (TextView) bindings[1];
        this.tvInfo = (TextView) bindings[2];
        this.tvCancel = (TextView) bindings[3];
        this.tvSure = (TextView) bindings[4];
        // Ties this binding to the root view so the library can look it up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag this binding uses. It must be set before requestRebind so the
            // scheduled pass has work to clear.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true from construction until the first executeBindings resets the flag to
            // 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked; the super call passes 0 for their count.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is evaluated here, and zeroing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The library inflates R.layout.dialog_common and builds this binding; attachToRoot
        // decides whether the root is added to the parent.
        return DataBindingUtil.<DialogCommonBinding>inflate(inflater, R.layout.dialog_common, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the root's layout_* attributes are not applied, so a caller that
        // needs them must use the overload taking a parent.
        return bind(inflater.inflate(R.layout.dialog_common, null, false), bindingComponent);
    }

    @NonNull
    public static DialogCommonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCommonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // This catches views inflated from another layout, and views this binding already cleared.
        if (!"layout/dialog_common_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogCommonBinding(bindingComponent, view);
    }
}
