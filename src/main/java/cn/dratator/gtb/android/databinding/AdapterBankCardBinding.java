/*
 * Binds one card row, a FrameLayout root with two TextViews and an ImageView, to a single
 * CardsBean variable. Callers get an instance from inflate or bind, then call setBean or
 * setVariable. Each call sets a dirty bit and requests a rebind, and executeBindings later copies
 * the bean's bank name, masked card number and checked state into the views. The dirty bits live
 * in mDirtyFlags and are read and written under a lock on the instance: 0x1 means the bean was
 * replaced and 0x2 means a full invalidation.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.mine.bean.BankCardAndALipayHttpBean;
import cn.dratator.gtb.android.utils.StringUtils;

public class AdapterBankCardBinding extends ViewDataBinding {

    /**
     * Null because this layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null, so mapBindings collects only the four tagged views, in slots 0 to 3, and none by id
     * alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView3;

    @Nullable
    private BankCardAndALipayHttpBean.CardsBean mBean;

    /**
     * The 0 given to super is the number of observed local fields, which is why onFieldChange has
     * nothing to handle. The bindings array has size 4, one slot per tagged view, and each view's
     * binding tag is cleared after it is taken. The root is then tagged with this binding, and a
     * full first bind is scheduled.
     */
    public AdapterBankCardBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        final Object[] bindings = mapBindings(component, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 rather than OR-ing into them; because executeBindings tests 0x3,
     * this redraws all three views even before any bean is set.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from any setBean or invalidateAll until the next executeBindings clears mDirtyFlags.
     */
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
     * Only variable id 3 is accepted and is cast and passed to setBean; a value of another type
     * for that id throws ClassCastException, and any other id changes nothing and returns false.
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
     * Stores the bean before setting bit 0x1, so the scheduled executeBindings reads the new
     * value. Null is accepted: the next pass clears both texts and hides the image.
     */
    public void setBean(@Nullable BankCardAndALipayHttpBean.CardsBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        return false;
    }

    /**
     * Takes a copy of mDirtyFlags and clears it under the lock, so a setBean that arrives during
     * binding sets fresh bits for another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String beanCardNo = null;
        String hintedCardNo = null;
        String checkedstate = null;
        String beanBankName = null;
        boolean checkedstateEqualsOne = false;
        // Reads mBean once, so every view in this pass is filled from the same object.
        BankCardAndALipayHttpBean.CardsBean bean = mBean;

        // Either bit, bean replaced (0x1) or full refresh (0x2), recomputes everything, since all
        // three views depend on the bean.
        if ((dirtyFlags & 0x3L) != 0) {
            if (bean != null) {
                // read bean.cardNo
                beanCardNo = bean.getCardNo();
                // read bean.checkedstate
                checkedstate = bean.getCheckedstate();
                // read bean.bankName
                beanBankName = bean.getBankName();
            }


            // read StringUtils.hintBankCardString(bean.cardNo, 4, true)
            hintedCardNo = StringUtils.hintBankCardString(beanCardNo, 4, true);
            // read TextUtils.equals(bean.checkedstate, @string/one)
            checkedstateEqualsOne = TextUtils.equals(checkedstate, mboundView3.getResources().getString(R.string.one));
            // Sets 0x8 in the local copy when the checked state matched and 0x4 otherwise; these
            // bits are never written back to mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(checkedstateEqualsOne) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, beanBankName);
            TextViewBindingAdapter.setText(this.mboundView2, hintedCardNo);
            // Example: a checkedstate equal to the string resource one shows the image; null or
            // any other text gives GONE, which also removes it from layout.
            this.mboundView3.setVisibility(checkedstateEqualsOne ? View.VISIBLE : View.GONE);

        }
    }

    /**
     * Uses DataBindingUtil's default component; root and attachToRoot behave as in LayoutInflater.
     */
    @NonNull
    public static AdapterBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterBankCardBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_bank_card, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterBankCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the root gets no parent layout params, then checks and wraps
     * the view through bind.
     */
    @NonNull
    public static AdapterBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_bank_card, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterBankCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException for any view whose tag is not this layout's marker, before the
     * constructor would cast its children.
     */
    @NonNull
    public static AdapterBankCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/adapter_bank_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterBankCardBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
