/*
 * Gives the withdrawal choice dialog typed access to its views. Callers bind an already inflated
 * view: bind verifies its root tag, the constructor maps eight slots in one tree walk and queues a
 * rebind. That rebind only clears the dirty flag, because the layout holds no data expressions.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;

/**
 * Binding for R.layout.dialog_withdrawal_choose: no variables, the close icon and the two account rows with their balances and ticks by id.
 */
public class DialogWithdrawalChooseBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // llMoney, tvMoney and ivMoney take slots 2 to 4 and the voucher trio takes 5 to 7; the
        // constructor's casts must read the same numbers.
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.llMoney, 2);
        sViewsWithIds.put(R.id.tvMoney, 3);
        sViewsWithIds.put(R.id.ivMoney, 4);
        sViewsWithIds.put(R.id.llVoucher, 5);
        sViewsWithIds.put(R.id.tvVoucher, 6);
        sViewsWithIds.put(R.id.ivVoucher, 7);
    }
    // views
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivMoney;
    @NonNull
    public final ImageView ivVoucher;
    @NonNull
    public final LinearLayout llMoney;
    @NonNull
    public final LinearLayout llVoucher;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvVoucher;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits set at creation, so the binding counts as pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public DialogWithdrawalChooseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0 plus seven ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root once mapping is done.
        this.mboundView0.setTag(null);
        this.ivClose = (ImageView) bindings[1];
        this.llMoney = (LinearLayout) bindings[2];
        this.tvMoney = (TextView) bindings[3];
        this.ivMoney = (ImageView) bindings[4];
        this.llVoucher = (LinearLayout) bindings[5];
        this.tvVoucher = (TextView) bindings[6];
        this.ivVoucher = (ImageView) bindings[7];
        setRootTag(root);
        // Queued after every field is assigned; the rebind it schedules only zeroes the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting inside the lock makes hasPendingBindings return false until invalidateAll
            // sets 0x1 again.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogWithdrawalChooseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWithdrawalChooseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not exactly this layout's string, a null tag included, throws
        // before a cast can fail.
        if (!"layout/dialog_withdrawal_choose_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogWithdrawalChooseBinding(bindingComponent, view);
    }
}
