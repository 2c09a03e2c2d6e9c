/*
 * Binds one list row's MarketQuotationBean to a FrameLayout row holding a name, a code, a price, a
 * percent label and a background view. Setting the bean, calling invalidateAll, or a change in one
 * of the bean's six observable fields turns on bits in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits, reads only the bean values tied to them, and
 * then writes only the views that depend on them. The percent label's color comes from two rules:
 * it is grey when the suspension value is 2 or isNotUpAndDown is true, and otherwise it is red or
 * green from isUp.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean;
import cn.dratator.gtb.android.utils.BindingUtils;

public class AdapterGoldInfoStockBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only tvBuy is looked up by its id, at slot 6 of the bindings array; slots 0 to 5 are
        // found through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvBuy, 6);
    }

    /**
     * Found by id only; executeBindings never writes to it.
     */
    @NonNull
    public final TextView tvBuy;
    /**
     * Holds the bean's plain fields and six observable fields; it may be null, and every read of
     * it is guarded.
     */
    @Nullable
    private MarketQuotationBean mBean;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final View mboundView5;
    /**
     * Each bit marks one source or one branch that needs rebinding, as listed in the flag mapping
     * at the end of the class. The constructor's call to invalidateAll replaces this start value
     * with 0x80.
     */
    private long mDirtyFlags = -1;

    public AdapterGoldInfoStockBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of observable slots, 0 to 5, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 6);

        // Seven views in all: the six tagged views at indexes 0 to 5, plus tvBuy at index 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        mboundView0 = (FrameLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find each view, so the view's tag is
        // free again.
        mboundView0.setTag(null);
        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (TextView) bindings[4];
        mboundView4.setTag(null);
        mboundView5 = (View) bindings[5];
        mboundView5.setTag(null);
        tvBuy = (TextView) bindings[6];
        setRootTag(root);
        // Schedules a first full bind, so a row shows its bean, or empty values, without waiting
        // for setBean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask in executeBindings, so this forces every view to be
            // written again.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from a setBean, invalidateAll or field change until executeBindings takes and
            // clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 3 is the only one this layout accepts; any other id returns false and
        // changes nothing.
        if (3 == variableId) {
            setBean((MarketQuotationBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable MarketQuotationBean Bean) {
        // The field is assigned outside the lock, and only the dirty bit is set under it.
        this.mBean = Bean;
        synchronized (this) {
            // 0x40 is part of every mask below, so a new bean rebinds every bound view.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public MarketQuotationBean getBean() {
        return mBean;
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings, so each case casts
     * to the field type that was registered there.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBeanSuspension((ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeBeanStockPrice((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeBeanStockPercent((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeBeanIsUp((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onChangeBeanIsPriceChange((ObservableField<Boolean>) object, fieldId);
            case 5:
                return onChangeBeanIsNotUpAndDown((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBeanSuspension(ObservableField<Integer> BeanSuspension, int fieldId) {
        // An ObservableField reports fieldId 0 when its value is set; any other id is ignored and
        // returns false, so no rebind is asked for.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBeanStockPrice(ObservableField<String> BeanStockPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBeanStockPercent(ObservableField<String> BeanStockPercent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBeanIsUp(ObservableField<Boolean> BeanIsUp, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBeanIsPriceChange(ObservableField<Boolean> BeanIsPriceChange, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBeanIsNotUpAndDown(ObservableField<Boolean> BeanIsNotUpAndDown, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and zeroes them under the lock. A change that arrives while the
        // views are being written sets fresh bits and causes another rebind, instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidViewViewVISIBLEBeanStockPriceIsNullOrEmpty0 = 0;
        java.lang.String beanStockPercent1 = null;
        android.databinding.ObservableField<java.lang.String> beanStockPrice = null;
        java.lang.String beanStockPriceIsNullOrEmpty = null;
        boolean beanStockPriceIsNullOrEmpty0 = false;
        java.lang.Integer beanSuspensionGet = null;
        boolean androidViewColorColorRedBeanIsUpGet = false;
        int androidViewColorColorRedColorGreen = 0;
        android.databinding.ObservableField<java.lang.String> beanStockPercent = null;
        MarketQuotationBean bean = mBean;
        boolean beanIsUpGet = false;
        boolean beanIsPriceChangeGet = false;
        Drawable androidBackgroundDrawableBeanIsUpGetBgGradualChangeRedBgGradualChangeGreen = null;
        android.databinding.ObservableField<java.lang.Boolean> beanIsPriceChange = null;
        android.databinding.ObservableField<java.lang.Integer> beanSuspension = null;
        java.lang.String beanStockName = null;
        android.databinding.ObservableField<java.lang.Boolean> beanIsNotUpAndDown = null;
        boolean beanIsNotUpAndDownGet = false;
        java.lang.String beanShowStockCode = null;
        boolean beanSuspensionGetEqualsCoreMarketStatusSuspendStatus = false;
        android.databinding.ObservableField<java.lang.Boolean> beanIsUp = null;

        // 0xff covers bits 0 to 7, the source flags; bits 8 and higher are only turned on inside
        // this method.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xe9 is bits 0x1, 0x8, 0x20, 0x40 and 0x80: the suspension, isUp, isNotUpAndDown,
            // bean and full-rebind flags, which are the inputs to the percent label's color.
            if ((dirtyFlags & 0xe9L) != 0) {
                    if (bean != null) {
                        // read Bean.suspension
                        beanSuspension = bean.suspension;
                    }
                    // Moves the listener in slot 0 to the field just read; with a null bean it is
                    // given null, which drops the old listener.
                    updateRegistration(0, beanSuspension);


                    if (beanSuspension != null) {
                        // read Bean.suspension.get()
                        beanSuspensionGet = beanSuspension.get();
                    }
                    // safeUnbox turns a null Integer into 0, so a missing bean or value counts as
                    // not equal to 2.
                    beanSuspensionGetEqualsCoreMarketStatusSuspendStatus = ViewDataBinding.safeUnbox(beanSuspensionGet) == 2;
                if((dirtyFlags & 0xe9L) != 0) {
                    // Chooses the branch. 0x200 means the value is 2 and isNotUpAndDown is not
                    // read; 0x100 means the value is not 2 and the block at 0x100 reads
                    // isNotUpAndDown.
                    if(beanSuspensionGetEqualsCoreMarketStatusSuspendStatus) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // 0xc2 means the stockPrice flag, the bean flag or the full-rebind flag is set.
            if ((dirtyFlags & 0xc2L) != 0) {


                    if (bean != null) {
                        // read Bean.stockPrice
                        beanStockPrice = bean.stockPrice;
                    }
                    // From now on, a set on stockPrice turns on bit 0x2 through onFieldChange.
                    updateRegistration(1, beanStockPrice);


                    if (beanStockPrice != null) {
                        // read Bean.stockPrice.get()
                        beanStockPriceIsNullOrEmpty = beanStockPrice.get();
                    }


                    // read android.text.TextUtils.isEmpty(Bean.stockPrice.get())
                    beanStockPriceIsNullOrEmpty0 = android.text.TextUtils.isEmpty(beanStockPriceIsNullOrEmpty);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(beanStockPriceIsNullOrEmpty0) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // When the price is not empty, the variable stays at 0, which is the value of
                    // View.VISIBLE, so the percent label shows. For example, "" gives GONE and
                    // "12.30" leaves it at 0.
                    if(beanStockPriceIsNullOrEmpty0) {
                            // read TextUtils.isEmpty(Bean.stockPrice.get()) ? View.GONE : View.VISIBLE
                            androidViewViewVISIBLEBeanStockPriceIsNullOrEmpty0 = beanStockPriceIsNullOrEmpty0 ? android.view.View.GONE : android.view.View.VISIBLE;
                    }
            }
            // The percent text is a plain string copy; a null field gives null text.
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (bean != null) {
                        // read Bean.stockPercent
                        beanStockPercent = bean.stockPercent;
                    }
                    updateRegistration(2, beanStockPercent);


                    if (beanStockPercent != null) {
                        // read Bean.stockPercent.get()
                        beanStockPercent1 = beanStockPercent.get();
                    }
            }
            // isUp drives the background drawable of mboundView5 here, and the text color later at
            // 0x4000.
            if ((dirtyFlags & 0xc8L) != 0) {


                    if (bean != null) {
                        // read Bean.isUp
                        beanIsUp = bean.isUp;
                    }
                    updateRegistration(3, beanIsUp);


                    if (beanIsUp != null) {
                        // read Bean.isUp.get()
                        beanIsUpGet = ViewDataBinding.safeUnbox(beanIsUp.get());
                    }
                // Records which drawable branch was taken (0x2000 red, 0x1000 green); nothing
                // later in this method reads these bits.
                if((dirtyFlags & 0xc8L) != 0) {
                    if(beanIsUpGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read Bean.isUp.get() ? @drawable/bg_gradual_change_red : @drawable/bg_gradual_change_green
                    androidBackgroundDrawableBeanIsUpGetBgGradualChangeRedBgGradualChangeGreen = beanIsUpGet ? getDrawableFromResource(mboundView5, R.drawable.bg_gradual_change_red) : getDrawableFromResource(mboundView5, R.drawable.bg_gradual_change_green);
            }
            // isPriceChange feeds only BindingUtils.priceChange at the end; a null field or value
            // unboxes to false.
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (bean != null) {
                        // read Bean.isPriceChange
                        beanIsPriceChange = bean.isPriceChange;
                    }
                    updateRegistration(4, beanIsPriceChange);


                    if (beanIsPriceChange != null) {
                        // read Bean.isPriceChange.get()
                        beanIsPriceChangeGet = ViewDataBinding.safeUnbox(beanIsPriceChange.get());
                    }
            }
            // stockName and showStockCode are plain fields with no listener, so they refresh only
            // when setBean or invalidateAll runs.
            if ((dirtyFlags & 0xc0L) != 0) {


                    if (bean != null) {
                        // read Bean.stockName
                        beanStockName = bean.stockName;
                        // read Bean.showStockCode
                        beanShowStockCode = bean.showStockCode;
                    }
            }
        }
        // Runs only when the suspension value was not 2. A suspended quote leaves isNotUpAndDown
        // unread and keeps its last listener.
        if ((dirtyFlags & 0x100L) != 0) {


                if (bean != null) {
                    // read Bean.isNotUpAndDown
                    beanIsNotUpAndDown = bean.isNotUpAndDown;
                }
                updateRegistration(5, beanIsNotUpAndDown);


                if (beanIsNotUpAndDown != null) {
                    // read Bean.isNotUpAndDown.get()
                    beanIsNotUpAndDownGet = ViewDataBinding.safeUnbox(beanIsNotUpAndDown.get());
                }
        }

        // Combines both rules: a suspension value of 2 forces grey even if isNotUpAndDown is false
        // or was never read.
        if ((dirtyFlags & 0xe9L) != 0) {

                if(beanSuspensionGetEqualsCoreMarketStatusSuspendStatus) {
                        beanIsNotUpAndDownGet = beanSuspensionGetEqualsCoreMarketStatusSuspendStatus;
                }
                // 0x8000 selects grey, and 0x4000 sends control to the red or green choice below.
                if((dirtyFlags & 0xe9L) != 0) {
                    if(beanIsNotUpAndDownGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
        }
        // Reached only when the label is not grey. isUp is read again here so it has its own value
        // for this branch.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (bean != null) {
                    // read Bean.isUp
                    beanIsUp = bean.isUp;
                }
                // Registers the same slot 3 as the background block; putting the same field in
                // again keeps one listener.
                updateRegistration(3, beanIsUp);


                if (beanIsUp != null) {
                    // read Bean.isUp.get()
                    androidViewColorColorRedBeanIsUpGet = ViewDataBinding.safeUnbox(beanIsUp.get());
                }
            if((dirtyFlags & 0x4000L) != 0) {
                // Records the red (0x800) or green (0x400) branch. Later writes do not test these
                // bits.
                if(androidViewColorColorRedBeanIsUpGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xc8L) != 0) {
                if(androidViewColorColorRedBeanIsUpGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read Bean.isUp.get() ? @color/colorRed : @color/colorGreen
                androidViewColorColorRedColorGreen = androidViewColorColorRedBeanIsUpGet ? getColorFromResource(mboundView4, R.color.colorRed) : getColorFromResource(mboundView4, R.color.colorGreen);
        }
        // Grey overrides the red or green choice. On this path the 0x4000 block did not run, so
        // the color is set only here.
        if ((dirtyFlags & 0xe9L) != 0) {

            if(beanIsNotUpAndDownGet) {
                    androidViewColorColorRedColorGreen = getColorFromResource(mboundView4, R.color.text_color_555a60);
            }
        }
        // Name and code are written together, because both depend only on the bean or a full
        // rebind.
        if ((dirtyFlags & 0xc0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanStockName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanShowStockCode);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The price text is written even when it is empty or null; only the percent label's
            // visibility depends on it being empty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanStockPriceIsNullOrEmpty);
            // The visibility goes on mboundView4, the percent label, not on the price view
            // mboundView3.
            this.mboundView4.setVisibility(androidViewViewVISIBLEBeanStockPriceIsNullOrEmpty0);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Written separately from its color, which is written under mask 0xe9, so a change in
            // percent alone does not recompute the color.
            TextViewBindingAdapter.setText(this.mboundView4, beanStockPercent1);
        }
        if ((dirtyFlags & 0xe9L) != 0) {

            // Every path that sets any bit in 0xe9 also computes the color above, so the value
            // written here is always current.
            this.mboundView4.setTextColor(androidViewColorColorRedColorGreen);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // A null drawable, which happens only when no isUp branch ran, is passed on unchanged
            // to the background adapter.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, androidBackgroundDrawableBeanIsUpGetBgGradualChangeRedBgGradualChangeGreen);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // BindingUtils.priceChange gets the unboxed flag, false when the bean or field is
            // null.
            BindingUtils.priceChange(this.mboundView5, beanIsPriceChangeGet);
        }
    }

    @NonNull
    public static AdapterGoldInfoStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterGoldInfoStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding through the layout's tag, so
        // the cast relies on that layout mapping to this class.
        return (AdapterGoldInfoStockBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_gold_info_stock, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterGoldInfoStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterGoldInfoStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_gold_info_stock, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterGoldInfoStockBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterGoldInfoStockBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view whose tag equals the layout's own tag value is accepted; any other
        // view, including an untagged one, throws instead of being mapped.
        if (!"layout/adapter_gold_info_stock_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterGoldInfoStockBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): bean.suspension
        flag 1 (0x2L): bean.stockPrice
        flag 2 (0x4L): bean.stockPercent
        flag 3 (0x8L): bean.isUp
        flag 4 (0x10L): bean.isPriceChange
        flag 5 (0x20L): bean.isNotUpAndDown
        flag 6 (0x40L): bean
        flag 7 (0x80L): null
        flag 8 (0x100L): bean.suspension.get() == 2 ? true : bean.isNotUpAndDown.get()
        flag 9 (0x200L): bean.suspension.get() == 2 ? true : bean.isNotUpAndDown.get()
        flag 10 (0x400L): bean.isUp.get() ? @color/colorRed : @color/colorGreen
        flag 11 (0x800L): bean.isUp.get() ? @color/colorRed : @color/colorGreen
        flag 12 (0x1000L): bean.isUp.get() ? @drawable/bg_gradual_change_red : @drawable/bg_gradual_change_green
        flag 13 (0x2000L): bean.isUp.get() ? @drawable/bg_gradual_change_red : @drawable/bg_gradual_change_green
        flag 14 (0x4000L): (bean.suspension.get() == 2 ? true : bean.isNotUpAndDown.get()) ? @color/text_color_555a60 : (bean.isUp.get() ? @color/colorRed : @color/colorGreen)
        flag 15 (0x8000L): (bean.suspension.get() == 2 ? true : bean.isNotUpAndDown.get()) ? @color/text_color_555a60 : (bean.isUp.get() ? @color/colorRed : @color/colorGreen)
        flag 16 (0x10000L): TextUtils.isEmpty(bean.stockPrice.get()) ? View.GONE : View.VISIBLE
        flag 17 (0x20000L): TextUtils.isEmpty(bean.stockPrice.get()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
