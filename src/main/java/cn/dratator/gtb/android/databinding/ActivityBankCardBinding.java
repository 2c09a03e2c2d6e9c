/*
 * Data binding for the bank card screen that binds no expressions itself. It finds the layout's
 * views by id and exposes them to the caller. Invalidation, pending checks, the lifecycle owner
 * and execution are all forwarded to the included header binding. setVariable and onFieldChange
 * reject every id, so the caller fills the views directly.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;

/**
 * Binding for R.layout.activity_bank_card: no variables; the included header, the card list with its
 * title, the Alipay row and the two empty rows by id.
 */
public class ActivityBankCardBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the root at 0, the header include at 1 and seven id-only views at 2 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
                new String[] {"include_common_head"},
                new int[] {1},
                new int[] {R.layout.include_common_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llInfo, 2);
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.flNoBankCard, 4);
        sViewsWithIds.put(R.id.flAliPay, 5);
        sViewsWithIds.put(R.id.tvAlipayName, 6);
        sViewsWithIds.put(R.id.tvUnbind, 7);
        sViewsWithIds.put(R.id.flNoAliPay, 8);
    }
    // views
    @NonNull
    public final FrameLayout flAliPay;
    @NonNull
    public final FrameLayout flNoAliPay;
    @NonNull
    public final FrameLayout flNoBankCard;
    @NonNull
    public final IncludeCommonHeadBinding head;
    @NonNull
    public final LinearLayout llInfo;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView tvAlipayName;
    @NonNull
    public final TextView tvUnbind;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set until the constructor's invalidateAll leaves only 0x2, the
     * full-rebind marker.
     */
    private long mDirtyFlags = -1L;

    public ActivityBankCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field slot is declared, but onFieldChange never acts on it.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's binding tag is cleared once mapped; the id-only views are used as found.
        this.mboundView0.setTag(null);
        this.llInfo = (LinearLayout) bindings[2];
        this.rv = (RecyclerView) bindings[3];
        this.flNoBankCard = (FrameLayout) bindings[4];
        this.flAliPay = (FrameLayout) bindings[5];
        this.tvAlipayName = (TextView) bindings[6];
        this.tvUnbind = (TextView) bindings[7];
        this.flNoAliPay = (FrameLayout) bindings[8];
        this.head = (IncludeCommonHeadBinding) bindings[1];
        // Makes the header a child binding so its work runs through executeBindingsOn.
        setContainedBinding(this.head);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding sets; it makes hasPendingBindings true until
                // the next pass.
                mDirtyFlags = 0x2L;
        }
        head.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true after construction or invalidateAll until executeBindings runs, or while
        // the header still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (head.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist, so every id is refused.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed to the header too, so both bindings share it.
        head.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every field change is ignored and none requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared; there are no expressions here to evaluate, only the
            // header's.
            mDirtyFlags = 0;
        }
        executeBindingsOn(head);
    }

    @NonNull
    public static ActivityBankCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBankCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag comes from inflating this layout; a view from any other layout throws.
        if (!"layout/activity_bank_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBankCardBinding(bindingComponent, view);
    }
}
