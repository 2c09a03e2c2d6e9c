/*
 * Keeps one money-record row's single text view in step with a ResultBean. setBean or
 * setVariable(3, ...) stores the bean, sets dirty bit 0x1 and requests a rebind. executeBindings
 * takes and clears the flags under the lock and writes bean.getAmount() into the view, or null
 * when the bean is null. The constructor's invalidateAll makes sure this pass runs once before any
 * bean is set.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.mine.moneyrecord.MoneyRecordBean;

/**
 * Binding for one row of R.layout.adapter_money_record: bean.amount (signed by MoneyRecordFragment).
 */
public class AdapterMoneyRecordBinding extends ViewDataBinding {

    /**
     * Both are null because the layout has no includes and no id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // variables
    @Nullable
    private MoneyRecordBean.ResultBean mBean;
    // dirty bits: 0x1 bean, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public AdapterMoneyRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root LinearLayout at 0 and the amount view at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass runs even with no bean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings consumes the bits set by setBean or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 3 is the only one handled; other ids return false, and a wrong type fails
        // the cast.
        if (3 == variableId) {
            setBean((MoneyRecordBean.ResultBean) variable);
            return true;
        }
        return false;
    }

    public void setBean(@Nullable MoneyRecordBean.ResultBean Bean) {
        // Stored outside the lock; only the flag update is synchronized.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public MoneyRecordBean.ResultBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reset together with the read, so a bean set during the pass triggers another one.
            mDirtyFlags = 0;
        }
        MoneyRecordBean.ResultBean bean = mBean;
        // Stays null for a null bean, which clears the amount text.
        String text1 = null;
        // Bit 0x1 (bean set) or 0x2 (invalidateAll) is enough to rewrite the view.
        if ((dirtyFlags & 0x3L) != 0) {
            if (bean != null) {
                // read bean.getAmount()
                text1 = bean.getAmount();
            }
            TextViewBindingAdapter.setText(this.mboundView1, text1);
        }
    }

    @NonNull
    public static AdapterMoneyRecordBinding bind(@NonNull View view) {
        // Passes DataBindingUtil's default component on to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterMoneyRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry the adapter_money_record layout tag, or RuntimeException is thrown.
        if (!"layout/adapter_money_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterMoneyRecordBinding(bindingComponent, view);
    }
}
