/*
 * Binds a voucher stock purchase dialog: share name, price and change percent come from a
 * VoucherBuyStockBean, and the price and percent are colored red or green by the bean's isUp flag.
 * Besides the bean reference, three ObservableFields inside the bean are watched through listener
 * slots 0 to 2. A change to any of them sets its own dirty bit, and executeBindings re-reads and
 * rewrites only the views that depend on that bit. The bits are 0x1 stockPrice, 0x2 stockPercent,
 * 0x4 isUp, 0x8 bean replaced and 0x10 full invalidate. The remaining views are exposed for
 * callers to wire.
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
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.ui.DrawableLeftCenterTextView;

public class DialogVoucherBuyStockBinding extends ViewDataBinding {

    /**
     * No included layouts are bound here.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {

        // The id-mapped views take slots 4 to 9. Slots 1 to 3, the bound TextViews, are found by
        // their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.tvRefresh, 4);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.tvStockNumber, 5);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.tvMarket, 6);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.tvCapital, 7);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.tvBuy, 8);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.ivClose, 9);
    }
    // views
    @NonNull
    public final ImageView ivClose;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    public final DrawableLeftCenterTextView tvBuy;
    @NonNull
    public final TextView tvCapital;
    @NonNull
    public final TextView tvMarket;
    @NonNull
    public final DrawableLeftCenterTextView tvRefresh;
    @NonNull
    public final TextView tvStockNumber;
    // variables
    @Nullable
    private cn.dratator.gtb.android.main.coupon.VoucherBuyStockBean mBean;

    public DialogVoucherBuyStockBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three listener slots, one for each watched ObservableField. The slot numbers are the
        // localFieldId values handled in onFieldChange and passed to updateRegistration.
        super(bindingComponent, root, 3);
        // Ten slots: the root, the three bound TextViews and the six id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivClose = (ImageView) bindings[9];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvBuy = (DrawableLeftCenterTextView) bindings[8];
        this.tvCapital = (TextView) bindings[7];
        this.tvMarket = (TextView) bindings[6];
        this.tvRefresh = (DrawableLeftCenterTextView) bindings[4];
        this.tvStockNumber = (TextView) bindings[5];
        setRootTag(root);
        // Sets the full bit so the first pass reads the bean, registers the observables and fills
        // every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every read and write mask in executeBindings contains 0x10, so this one bit
            // refreshes all bound views.
            mDirtyFlags = 0x10L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 3 is accepted. Any other id returns false, and a value of another type throws
        // ClassCastException.
        if (3 == variableId) {
            setBean((cn.dratator.gtb.android.main.coupon.VoucherBuyStockBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable cn.dratator.gtb.android.main.coupon.VoucherBuyStockBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            // Every mask also contains 0x8, so a new bean refreshes all views and re-registers
            // slots 0 to 2 against the new bean's fields, dropping the listeners on the old ones.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public cn.dratator.gtb.android.main.coupon.VoucherBuyStockBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is price, 1 is percent and 2 is
        // isUp. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeBeanStockPrice((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeBeanStockPercent((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeBeanIsUp((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBeanStockPrice(ObservableField<String> beanStockPrice, int fieldId) {
        // ObservableField.set notifies with field id 0, which stands for the whole value. Any
        // other id is ignored and no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBeanStockPercent(ObservableField<String> beanStockPercent, int fieldId) {
        // Same rule as for the price: only id 0 marks the percent view as stale, through bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBeanIsUp(ObservableField<Boolean> beanIsUp, int fieldId) {
        // Only id 0 marks the color as stale, through bit 0x4. The color covers both the price and
        // the percent views.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so an observable that changes during this pass
            // sets its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanStockPriceGet = null;
        android.databinding.ObservableField<java.lang.String> beanStockPrice = null;
        java.lang.String beanStockPercentGet = null;
        android.databinding.ObservableField<java.lang.String> beanStockPercent = null;
        android.databinding.ObservableField<java.lang.Boolean> beanIsUp = null;
        java.lang.String beanSharesNameGet = null;
        boolean beanIsUpGet = false;
        int beanIsUpMboundView3ColorRedColorGreen = 0;
        // The bean is read once, so every view in this pass uses the same bean even if setBean
        // runs concurrently.
        cn.dratator.gtb.android.main.coupon.VoucherBuyStockBean bean = mBean;
        int beanIsUpMboundView2ColorRedColorGreen = 0;

        // 0x1f is the union of all five bits, so the reads are skipped entirely when nothing is
        // dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is the price bit 0x1 plus bean 0x8 plus full 0x10. For example, if only
            // stockPercent changed, the flags are 0x2 and 0x2 & 0x19 is 0, so the price is neither
            // re-read nor rewritten.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (bean != null) {
                        // read bean.stockPrice
                        beanStockPrice = bean.stockPrice;
                    }
                    // A null bean or null field passes null here, which clears slot 0. Passing the
                    // same observable again keeps its existing listener.
                    updateRegistration(0, beanStockPrice);


                // With no observable the price text stays null, and a null is written to
                // mboundView2.
                if (beanStockPrice != null) {
                    // read bean.stockPrice.get()
                    beanStockPriceGet = beanStockPrice.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // Reads the percent observable from the bean only when the bean exists;
                    // otherwise the field stays null.
                    if (bean != null) {
                        // read bean.stockPercent
                        beanStockPercent = bean.stockPercent;
                    }
                    // Re-registers slot 1 against the current bean's stockPercent, or clears the
                    // slot when none exists.
                    updateRegistration(1, beanStockPercent);


                if (beanStockPercent != null) {
                    // read bean.stockPercent.get()
                    beanStockPercentGet = beanStockPercent.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // Reads the isUp observable from the bean only when the bean exists; otherwise
                    // the field stays null.
                    if (bean != null) {
                        // read bean.isUp
                        beanIsUp = bean.isUp;
                    }
                    // Re-registers slot 2 against the current bean's isUp, or clears the slot when
                    // none exists.
                    updateRegistration(2, beanIsUp);


                // safeUnbox turns a null Boolean into false, so a missing bean, field or value all
                // give green. The color is then resolved separately for mboundView2 and
                // mboundView3 from their own resources: true gives colorRed for both, false gives
                // colorGreen.
                if (beanIsUp != null) {
                    // read bean.isUp.get(), null counts as false
                    beanIsUpGet = ViewDataBinding.safeUnbox(beanIsUp.get());
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(beanIsUpGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read bean.isUp ? @color/colorRed : @color/colorGreen
                    beanIsUpMboundView2ColorRedColorGreen = ((beanIsUpGet) ? (getColorFromResource(mboundView2, R.color.colorRed)) : (getColorFromResource(mboundView2, R.color.colorGreen)));
                    // read bean.isUp ? @color/colorRed : @color/colorGreen
                    beanIsUpMboundView3ColorRedColorGreen = ((beanIsUpGet) ? (getColorFromResource(mboundView3, R.color.colorRed)) : (getColorFromResource(mboundView3, R.color.colorGreen)));
            }
            // sharesName is a plain field, not an observable, so it is re-read only when the bean
            // is replaced or everything is invalidated. Changing it in place on the same bean does
            // not update the view.
            if ((dirtyFlags & 0x18L) != 0) {

                    // A null bean leaves the name null, and the name view is then cleared.
                    if (bean != null) {
                        // read bean.sharesName
                        beanSharesNameGet = bean.sharesName;
                    }
            }
        }
        // Each write uses the same mask as its read, so a skipped read never writes its null
        // default over text already shown.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, beanSharesNameGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, beanStockPriceGet);
        }
        // Both colors are written together whenever the isUp, bean or full bit is set, because
        // they come from the same value.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView2.setTextColor(beanIsUpMboundView2ColorRedColorGreen);
            this.mboundView3.setTextColor(beanIsUpMboundView3ColorRedColorGreen);
        }
        // The percent text is written on its own bit 0x2, independent of the price text.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, beanStockPercentGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static DialogVoucherBuyStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVoucherBuyStockBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then validates the root tag in bind.
        return bind(inflater.inflate(R.layout.dialog_voucher_buy_stock, null, false), bindingComponent);
    }

    @NonNull
    public static DialogVoucherBuyStockBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVoucherBuyStockBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogVoucherBuyStockBinding>inflate(inflater, R.layout.dialog_voucher_buy_stock, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogVoucherBuyStockBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVoucherBuyStockBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view that is not this layout's root, reporting the tag it has, before the
        // constructor casts its slots.
        if (!"layout/dialog_voucher_buy_stock_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogVoucherBuyStockBinding(bindingComponent, view);
    }
}
