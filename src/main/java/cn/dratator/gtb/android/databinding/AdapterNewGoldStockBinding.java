/*
 * Binds one MarketQuotationBean to a row whose LinearLayout root holds two TextViews: the first
 * shows the stock name, the second shows the stock percent in a color chosen from the bean's
 * isNotUpAndDown and isUp flags. Setters and change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, reads only the bean parts
 * they cover, re-points listeners on the three observable fields, and writes the views. The static
 * inflate and bind factories create instances, and bind first checks the root view's layout tag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean;

public class AdapterNewGoldStockBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final TextView mboundView1;

    @NonNull
    private final TextView mboundView2;

    @Nullable
    private MarketQuotationBean mBean;

    /* dirty flags
        0x1L:   bean.stockPercent
        0x2L:   bean.isUp
        0x4L:   bean.isNotUpAndDown
        0x8L:   bean
        0x10L:  invalidate all
        0x20L:  bean.isUp.get() is false
        0x40L:  bean.isUp.get() is true
        0x80L:  bean.isNotUpAndDown.get() is false
        0x100L: bean.isNotUpAndDown.get() is true
    */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public AdapterNewGoldStockBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 is the number of observable listener slots, matching localFieldIds 0 to 2 in
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 3);
        // With no includes and no id map, the returned array holds only the three tagged views, at
        // indexes 0, 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The lookup tags have served their purpose once the views are mapped, so each is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so the views are written even before any bean is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 lies inside every mask that executeBindings
                // tests (0x1f, 0x19, 0x18 and 0x1e), so every branch runs on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including one set after the last pass, means the views are stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the bean variable. Any other id is reported back as not handled instead of being
        // ignored silently.
        if (3 == variableId) {
            setBean((MarketQuotationBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable MarketQuotationBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // 0x8 falls within all three masks, so a new bean refreshes the name, the percent and
            // the color, and moves the listeners onto the new bean's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public MarketQuotationBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot is the one passed to updateRegistration: 0 is stockPercent, 1 is isUp and 2 is
        // isNotUpAndDown. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBeanStockPercent((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBeanIsUp((ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeBeanIsNotUpAndDown((ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBeanStockPercent(ObservableField<java.lang.String> BeanStockPercent, int fieldId) {
        // Only a whole-value change, as sent when an ObservableField is set, marks the field
        // dirty. Other property ids are ignored.
        if (fieldId != cn.dratator.gtb.android.BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeBeanIsUp(ObservableField<java.lang.Boolean> BeanIsUp, int fieldId) {
        if (fieldId != cn.dratator.gtb.android.BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeBeanIsNotUpAndDown(ObservableField<java.lang.Boolean> BeanIsNotUpAndDown, int fieldId) {
        if (fieldId != cn.dratator.gtb.android.BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock. A change that arrives during this
            // pass then sets fresh bits and triggers another pass, rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanStockPercentGet = null;
        java.lang.String beanStockName = null;
        MarketQuotationBean bean = mBean;
        int beanTextColor = 0;
        ObservableField<java.lang.Boolean> beanIsNotUpAndDown = null;
        ObservableField<java.lang.Boolean> beanIsUp = null;
        ObservableField<java.lang.String> beanStockPercent = null;
        boolean beanIsNotUpAndDownGet = false;

        // 0x1f covers every input bit. Bits 0x20 and above are only set below, within this local
        // copy.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is stockPercent, bean or all. The percent text is reread only for those causes.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (bean != null) {
                        // read bean.stockPercent
                        beanStockPercent = bean.stockPercent;
                    }
                    // Registering the current field, even a null one, moves slot 0 off any field
                    // of an earlier bean.
                    updateRegistration(0, beanStockPercent);

                if (beanStockPercent != null) {
                    // read bean.stockPercent.get()
                    beanStockPercentGet = beanStockPercent.get();
                }
            }
            // stockName is a plain field with no listener, so it refreshes only on a new bean or a
            // full invalidation.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (bean != null) {
                        // read bean.stockName
                        beanStockName = bean.stockName;
                    }
            }
            // 0x1e includes the isUp bit because the color depends on both flags. A change to isUp
            // alone still re-evaluates isNotUpAndDown here, so it can reach the 0x80 branch.
            if ((dirtyFlags & 0x1eL) != 0) {

                    if (bean != null) {
                        // read bean.isNotUpAndDown
                        beanIsNotUpAndDown = bean.isNotUpAndDown;
                    }
                    updateRegistration(2, beanIsNotUpAndDown);

                // read bean.isNotUpAndDown.get()
                beanIsNotUpAndDownGet = ViewDataBinding.safeUnbox(beanIsNotUpAndDown != null ? beanIsNotUpAndDown.get() : null);

                // 0x100 and 0x80 record which branch applies to this pass only. They never reach
                // mDirtyFlags.
                if (beanIsNotUpAndDownGet) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        // the up/down color is only needed while bean.isNotUpAndDown.get() is false
        if ((dirtyFlags & 0x80L) != 0) {

                if (bean != null) {
                    // read bean.isUp
                    beanIsUp = bean.isUp;
                }
                // isUp is listened to only on passes where the neutral flag is false.
                updateRegistration(1, beanIsUp);

            // read bean.isUp.get()
            boolean beanIsUpGet = ViewDataBinding.safeUnbox(beanIsUp != null ? beanIsUp.get() : null);

            if (beanIsUpGet) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }

            // Example: isNotUpAndDown false and isUp true set 0x80 then 0x40, giving colorRed.
            // isUp false or null gives colorGreen.
            beanTextColor = beanIsUpGet
            ? getColorFromResource(mboundView2, R.color.colorRed)
            : getColorFromResource(mboundView2, R.color.colorGreen);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // When the neutral flag is true, 0x80 is never set, so the up/down block is skipped
            // and the neutral color resource applies instead.
            if (beanIsNotUpAndDownGet) {
                beanTextColor = getColorFromResource(mboundView2, R.color.text_color_555a60);
            }
        } else {
            beanTextColor = 0;
        }
        // Both TextViewBindingAdapter calls run only when their inputs changed, which avoids
        // resetting unchanged text.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, beanStockName);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, beanStockPercentGet);
        }
        // The color is written under the same 0x1e mask that computed it.
        if ((dirtyFlags & 0x1eL) != 0) {
            this.mboundView2.setTextColor(beanTextColor);
        }
    }

    @NonNull
    public static AdapterNewGoldStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component to the full inflate overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterNewGoldStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding for it, which is cast to
        // this type.
        return (AdapterNewGoldStockBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_new_gold_stock, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterNewGoldStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterNewGoldStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the resulting root directly.
        return bind(inflater.inflate(R.layout.adapter_new_gold_stock, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterNewGoldStockBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterNewGoldStockBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view that was not inflated from this layout, naming the tag it found in the
        // exception.
        if (!"layout/adapter_new_gold_stock_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the child views from this root and schedules a full first pass.
        return new AdapterNewGoldStockBinding(bindingComponent, view);
    }
}
