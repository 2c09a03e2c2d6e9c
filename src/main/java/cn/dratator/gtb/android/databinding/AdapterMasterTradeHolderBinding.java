/*
 * Keeps one holding row's five text views in step with a MasterTradingRecommendBean. setBean or
 * setVariable(3, ...) stores the bean, sets dirty bit 0x1 and requests a rebind. executeBindings
 * takes and clears the flags under the lock, reads the bean's public fields into locals and then
 * writes all views in one block. Only static bind factories exist, so the view must already be
 * inflated from adapter_master_trade_holder.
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

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.gold.todayrecommend.MasterTradingRecommendBean;

/**
 * Binding for one holding row of R.layout.adapter_master_trade_holder: bean.stockName,
 * bean.showStockCode, bean.buyPrice, bean.nowPrice (red when up, green when not) and bean.buyTime.
 */
public class AdapterMasterTradeHolderBinding extends ViewDataBinding {

    /**
     * Both are null because this layout has no includes and no id-only views; every bound view is
     * found by its binding tag.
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
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    // variables
    @Nullable
    private MasterTradingRecommendBean mBean;
    // dirty bits: 0x1 bean, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public AdapterMasterTradeHolderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root LinearLayout at 0 and the five text views at 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        // Each tag is cleared once its view is found, and the root is then tagged with this
        // binding.
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the first pass writes every view, even before a bean exists.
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
            // True while any dirty bit remains unconsumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 3 is accepted; other ids return false, and the wrong type fails the
        // cast.
        if (3 == variableId) {
            setBean((MasterTradingRecommendBean) variable);
            return true;
        }
        return false;
    }

    public void setBean(@Nullable MasterTradingRecommendBean Bean) {
        // The bean is stored outside the lock, and only the dirty bit is set under it.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 3 before scheduling the rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public MasterTradingRecommendBean getBean() {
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
            // Snapshots and zeroes the flags together, so a bean set during this pass gets a pass
            // of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MasterTradingRecommendBean bean = mBean;
        String beanStockName = null;
        String beanShowStockCode = null;
        String beanBuyPrice = null;
        String beanNowPrice = null;
        String beanBuyTime = null;
        // Defaults apply to a null bean: all texts null and isUp false.
        boolean beanIsUp = false;
        // Runs when the bean changed (0x1) or on a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            if (bean != null) {
                // read bean.stockName
                beanStockName = bean.stockName;
                // read bean.showStockCode
                beanShowStockCode = bean.showStockCode;
                // read bean.buyPrice
                beanBuyPrice = bean.buyPrice;
                // read bean.nowPrice
                beanNowPrice = bean.nowPrice;
                // read bean.buyTime
                beanBuyTime = bean.buyTime;
                // read bean.isUp
                beanIsUp = bean.isUp;
            }
            TextViewBindingAdapter.setText(this.mboundView1, beanStockName);
            TextViewBindingAdapter.setText(this.mboundView2, beanShowStockCode);
            TextViewBindingAdapter.setText(this.mboundView3, beanBuyPrice);
            // Unlike the market rows, a null bean still sets a colour here: isUp stays false, so
            // the current price turns green.
            TextViewBindingAdapter.setText(this.mboundView4, beanNowPrice);
            // bean.isUp ? @color/colorRed : @color/colorGreen
            this.mboundView4.setTextColor(beanIsUp ? getColorFromResource(mboundView4, R.color.colorRed)
                    : getColorFromResource(mboundView4, R.color.colorGreen));
            // The buy time goes to the last view, after the colour has been set on the current
            // price.
            TextViewBindingAdapter.setText(this.mboundView5, beanBuyTime);
        }
    }

    @NonNull
    public static AdapterMasterTradeHolderBinding bind(@NonNull View view) {
        // DataBindingUtil's default component is used when none is passed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterMasterTradeHolderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or wrong layout tag on the view throws RuntimeException.
        if (!"layout/adapter_master_trade_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterMasterTradeHolderBinding(bindingComponent, view);
    }
}
