/*
 * Holds the views of the withdrawal-card choice layout: a header include and two rows, each made
 * of a LinearLayout, an info TextView and a CheckBox. These views are public fields for the screen
 * to wire up. No data variables are bound, so executeBindings only clears the flags and passes the
 * pass on to the header. Dirty bit 1 marks a head field change and bit 2 marks a full refresh.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;

public class ActivityChooseWithdrawalCardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces them with 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final CheckBox cbYL;
    @NonNull
    public final CheckBox cbZFB;
    @Nullable
    public final IncludeCommonHeadBinding head;
    @NonNull
    public final LinearLayout llYL;
    @NonNull
    public final LinearLayout llZFB;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvYLInfo;
    @NonNull
    public final TextView tvZFBInfo;

    static {
        // Eight slots: slot 0 is the root LinearLayout, slot 1 is the include_common_head binding,
        // and slots 2 to 7 are the views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"include_common_head"}, new int[]{1}, new int[]{R.layout.include_common_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llZFB, 2);
        sViewsWithIds.put(R.id.tvZFBInfo, 3);
        sViewsWithIds.put(R.id.cbZFB, 4);
        sViewsWithIds.put(R.id.llYL, 5);
        sViewsWithIds.put(R.id.tvYLInfo, 6);
        sViewsWithIds.put(R.id.cbYL, 7);
    }

    public ActivityChooseWithdrawalCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, handled in onFieldChange as id 0, the head.
        super(bindingComponent, root, 1);


        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);


        // Each cast must match the slot given in the id table, for example cbYL at 7 and llZFB at
        // 2. Changing a slot number there moves a different view into the field.
        this.cbYL = (CheckBox) bindings[7];
        this.cbZFB = (CheckBox) bindings[4];
        this.head = (IncludeCommonHeadBinding) bindings[1];
        // Links head as a child binding so its pending work counts toward this binding.
        setContainedBinding(this.head);
        this.llYL = (LinearLayout) bindings[5];
        this.llZFB = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvYLInfo = (TextView) bindings[6];
        this.tvZFBInfo = (TextView) bindings[3];


        setRootTag(root);


        // Runs after every field is set, because invalidateAll dereferences head.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone marks a full refresh.
            this.mDirtyFlags = 2L;
        }
        this.head.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.head.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        // Ignores variableId and variableValue and returns true for any call.
        boolean variableSet = true;
        return variableSet;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.head.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the head; a field-0 change on it sets bit 1 and requests a rebind by
     * returning true.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHead((IncludeCommonHeadBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHead(IncludeCommonHeadBinding HeadBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    /**
     * The lock only makes the reset of the flags atomic. The header then runs its own pass.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.head);
    }


    @NonNull
    public static ActivityChooseWithdrawalCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChooseWithdrawalCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityChooseWithdrawalCardBinding) DataBindingUtil.inflate(inflater, R.layout.activity_choose_withdrawal_card, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChooseWithdrawalCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChooseWithdrawalCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.activity_choose_withdrawal_card, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChooseWithdrawalCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChooseWithdrawalCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag string is accepted; any other root throws
        // RuntimeException quoting the tag it found.
        if ("layout/activity_choose_withdrawal_card_0".equals(view.getTag())) {
            return new ActivityChooseWithdrawalCardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }


}
