/*
 * Binds one choice row, a LinearLayout with a TextView for the card's dialog bank name and an
 * ImageView that is visible only while the card is checked. Besides the CardsBean variable, the
 * binding observes the bean's isChecked ObservableField, so changing that field redraws the check
 * mark without another setBean. The bits in mDirtyFlags are 0x1 for an isChecked change, 0x2 for a
 * replaced bean and 0x4 for a full invalidation. The image is refreshed when any of 0x7 is set,
 * but the text only for 0x6, so toggling the check leaves the text alone.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.mine.bean.BankCardAndALipayHttpBean;

public class AdapterDialogWithdrawalChooseBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ImageView mboundView2;

    @Nullable
    private BankCardAndALipayHttpBean.CardsBean mBean;

    public AdapterDialogWithdrawalChooseBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // The 1 given to super reserves observed slot 0, which executeBindings registers to the
        // bean's isChecked field.
        super(component, root, 1);
        final Object[] bindings = mapBindings(component, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is the full-refresh bit, inside both the 0x7 and 0x6 masks, so both views
                // are redrawn.
                mDirtyFlags = 0x4L;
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

    /**
     * Only id 3 is accepted and is cast to CardsBean for setBean; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setBean((BankCardAndALipayHttpBean.CardsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x2, which redraws both views and moves the isChecked listener in slot 0 from the old
     * bean to the new one.
     */
    public void setBean(@Nullable BankCardAndALipayHttpBean.CardsBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public BankCardAndALipayHttpBean.CardsBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Runs when a registered observable fires; slot 0 is the bean's isChecked field, and any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBeanIsChecked((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBeanIsChecked(ObservableField<Boolean> BeanIsChecked, int fieldId) {
        // A fieldId of 0 means the whole ObservableField changed, which is what its set reports.
        // Bit 0x1 is set, and returning true makes the framework schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String beanDialogBankName = null;
        int beanIsCheckedGetViewVISIBLEViewGONE = 0;
        BankCardAndALipayHttpBean.CardsBean bean = mBean;
        boolean beanIsCheckedGet = false;
        ObservableField<Boolean> beanIsChecked = null;

        // Entered for any bit of 0x7, because the check mark depends on both which bean is bound
        // and its isChecked value.
        if ((dirtyFlags & 0x7L) != 0) {

            if (bean != null) {
                // read bean.isChecked
                beanIsChecked = bean.isChecked;
            }
            // Re-registers slot 0 on each such pass, so the current bean's field is observed and
            // the previous one no longer is; with a null bean, null unregisters the slot.
            updateRegistration(0, beanIsChecked);


            // read bean.isChecked.get()
            beanIsCheckedGet = ViewDataBinding.safeUnbox(beanIsChecked != null ? beanIsChecked.get() : null);
            // Records in the local copy only which branch was taken, 0x10 for checked and 0x8
            // otherwise; nothing is written back to mDirtyFlags.
            if((dirtyFlags & 0x7L) != 0) {
                if(beanIsCheckedGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read bean.isChecked.get() ? View.VISIBLE : View.GONE
            beanIsCheckedGetViewVISIBLEViewGONE = beanIsCheckedGet ? View.VISIBLE : View.GONE;
            // Example: after a toggle the flags are 0x1, so this read is skipped and
            // beanDialogBankName stays null; the setText below uses the same 0x6 mask, so the text
            // is not blanked.
            if ((dirtyFlags & 0x6L) != 0) {

                if (bean != null) {
                    // read bean.dialogBankName
                    beanDialogBankName = bean.dialogBankName;
                }
            }
        }
        // Runs only for a replaced bean or a full refresh, so a toggle leaves the TextView
        // unchanged.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, beanDialogBankName);
        }
        // A null bean, a null isChecked or a null Boolean unboxes to false and hides the image
        // with GONE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView2.setVisibility(beanIsCheckedGetViewVISIBLEViewGONE);
        }
    }

    @NonNull
    public static AdapterDialogWithdrawalChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root and attachToRoot arguments behave as in LayoutInflater.
     */
    @NonNull
    public static AdapterDialogWithdrawalChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterDialogWithdrawalChooseBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_dialog_withdrawal_choose, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterDialogWithdrawalChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterDialogWithdrawalChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks and wraps the view through bind.
        return bind(inflater.inflate(R.layout.adapter_dialog_withdrawal_choose, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterDialogWithdrawalChooseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException unless the view carries this layout's tag marker.
     */
    @NonNull
    public static AdapterDialogWithdrawalChooseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/adapter_dialog_withdrawal_choose_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterDialogWithdrawalChooseBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
