/*
 * Wraps the rule-explanation dialog's views and exposes only its close icon; the layout binds no
 * data, so the rebind cycle does nothing but clear a flag. The two-argument inflate and both bind
 * overloads reach the constructor only after bind's tag check. The constructor maps the root and
 * ivClose by index, tags the root with this binding and schedules one rebind.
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
import android.widget.LinearLayout;

import cn.dratator.gtb.android.R;

/**
 * Binding for dialog_rule_explain (RuleExplainDialog): the close button ivClose. The layout
 * declares no variables.
 */
public class DialogRuleExplainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // ivClose takes slot 1 after the root in slot 0, giving the array size of 2 used below.
        sViewsWithIds.put(R.id.ivClose, 1);
    }

    @NonNull
    public final ImageView ivClose;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Every bit is set until invalidateAll narrows it to 0x1, so a binding counts as pending from
     * construction until its first rebind.
     */
    private long mDirtyFlags = -1;

    public DialogRuleExplainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivClose = (ImageView) bindings[1];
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist, so zeroing the flag is the entire rebind.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogRuleExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRuleExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params and the new tree is not added
        // to it.
        return DataBindingUtil.<DialogRuleExplainBinding>inflate(inflater, R.layout.dialog_rule_explain, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogRuleExplainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRuleExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing no parent and false inflates a detached tree, which bind then checks and wraps.
        return bind(inflater.inflate(R.layout.dialog_rule_explain, null, false), bindingComponent);
    }

    @NonNull
    public static DialogRuleExplainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRuleExplainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout, such as dialog_voucher_profit, carries that
        // layout's tag and is rejected here with a RuntimeException.
        if (!"layout/dialog_rule_explain_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogRuleExplainBinding(bindingComponent, view);
    }
}
