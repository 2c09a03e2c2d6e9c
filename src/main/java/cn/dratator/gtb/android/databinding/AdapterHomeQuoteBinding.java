/*
 * Shows one market quote from a HomeMarketBean: name, price, up/down amount and percent, each in
 * its own text view under a LinearLayout. The bean's upOrDown flag picks either red or green text
 * for the price, the up/down amount and the percent. It also picks an up or down icon drawn left
 * of the price. setBean sets bit 0x1 and invalidateAll sets 0x2 in mDirtyFlags before requesting a
 * rebind. executeBindings swaps the mask for zero under the lock, resolves the colors and the icon
 * from resources, then writes every view.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.home.homemarket.HomeMarketBean;

public class AdapterHomeQuoteBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout layoutQuote;
    @NonNull
    private final android.widget.TextView textPercent;
    @NonNull
    public final android.widget.TextView tvQuoteName;
    @NonNull
    public final android.widget.TextView tvQuotePrice;
    @NonNull
    public final android.widget.TextView tvQuoteRaisePercent;
    // variables
    @Nullable
    private HomeMarketBean mBean;

    // runtime flags
    private long mDirtyFlags = -1L;
    
    
    public AdapterHomeQuoteBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five bound views, where textPercent sits at index 4 while the name, price and
        // raise-percent views take 1 to 3, so index order differs from field order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.layoutQuote = (android.widget.LinearLayout) bindings[0];
        this.layoutQuote.setTag(null);
        this.textPercent = (android.widget.TextView) bindings[4];
        this.textPercent.setTag(null);
        this.tvQuoteName = (android.widget.TextView) bindings[1];
        this.tvQuoteName.setTag(null);
        this.tvQuotePrice = (android.widget.TextView) bindings[2];
        this.tvQuotePrice.setTag(null);
        this.tvQuoteRaisePercent = (android.widget.TextView) bindings[3];
        this.tvQuoteRaisePercent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces pending bits with 0x2, which still passes the 0x3 test and
                // forces every view, colors and icon included, to refresh.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
            // Only id 3, the bean, is handled and other ids return false. A value of another type
            // fails at the cast with ClassCastException.
            if (3 == variableId) {
                setBean((HomeMarketBean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setBean(@Nullable HomeMarketBean Bean) {
        // Null is allowed; executeBindings then keeps upOrDown false, so the views get null texts,
        // green colors and the down icon.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public HomeMarketBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were declared to the superclass (count 0), so nothing here can
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset are one locked step, so a bean set while this runs marks the fresh
        // mask and is bound on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int beanUpOrDownTvQuotePriceAndroidColorColorRedTvQuotePriceAndroidColorColorGreen = 0;
        android.graphics.drawable.Drawable beanUpOrDownTvQuotePriceAndroidDrawableIconMarketUpTvQuotePriceAndroidDrawableIconMarketDownJavaLangObjectNull = null;
        int beanUpOrDownTextPercentAndroidColorColorRedTextPercentAndroidColorColorGreen = 0;
        java.lang.String beanName = null;
        java.lang.String beanPrice = null;
        int beanUpOrDownTvQuoteRaisePercentAndroidColorColorRedTvQuoteRaisePercentAndroidColorColorGreen = 0;
        java.lang.String beanPercent = null;
        cn.dratator.gtb.android.home.homemarket.HomeMarketBean bean = mBean;
        java.lang.String beanUpDownPrice = null;
        // Defaults to false, so without a bean the quote is drawn as a down quote.
        boolean beanUpOrDown = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // All five fields are read directly; without a bean the strings stay null and
                // upOrDown keeps its false default.
                if (bean != null) {
                    // read bean.price
                    beanPrice = bean.price;
                    // read bean.percent
                    beanPercent = bean.percent;
                    // read bean.upDownPrice
                    beanUpDownPrice = bean.upDownPrice;
                    // read bean.name
                    beanName = bean.name;
                    // read bean.upOrDown
                    beanUpOrDown = bean.upOrDown;
                }
            // Always true at this point, because the enclosing block was entered on the same test.
            if((dirtyFlags & 0x3L) != 0) {
                // Bits 0x8, 0x20, 0x80 and 0x200 mark the true branch of the four upOrDown choices
                // below, and 0x4, 0x10, 0x40 and 0x100 the false branch; they go into the local
                // copy, and the writes below test just 0x3.
                if(beanUpOrDown) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read beanUpOrDown ? @color/colorRed : @color/colorGreen
                beanUpOrDownTvQuotePriceAndroidColorColorRedTvQuotePriceAndroidColorColorGreen = ((beanUpOrDown) ? (getColorFromResource(tvQuotePrice, R.color.colorRed)) : (getColorFromResource(tvQuotePrice, R.color.colorGreen)));
                // read beanUpOrDown ? @drawable/icon_market_up : @drawable/icon_market_down
                beanUpOrDownTvQuotePriceAndroidDrawableIconMarketUpTvQuotePriceAndroidDrawableIconMarketDownJavaLangObjectNull = ((beanUpOrDown) ? (getDrawableFromResource(tvQuotePrice, R.drawable.icon_market_up)) : (getDrawableFromResource(tvQuotePrice, R.drawable.icon_market_down)));
                // read beanUpOrDown ? @color/colorRed : @color/colorGreen
                beanUpOrDownTvQuoteRaisePercentAndroidColorColorRedTvQuoteRaisePercentAndroidColorColorGreen = ((beanUpOrDown) ? (getColorFromResource(tvQuoteRaisePercent, R.color.colorRed)) : (getColorFromResource(tvQuoteRaisePercent, R.color.colorGreen)));
                // read beanUpOrDown ? @color/colorRed : @color/colorGreen
                beanUpOrDownTextPercentAndroidColorColorRedTextPercentAndroidColorColorGreen = ((beanUpOrDown) ? (getColorFromResource(textPercent, R.color.colorRed)) : (getColorFromResource(textPercent, R.color.colorGreen)));
        }
        // Example: with upOrDown true, the price, raise-percent and percent texts all get colorRed
        // and the price shows icon_market_up on its left; with false they get colorGreen and
        // icon_market_down.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textPercent, beanPercent);
            this.textPercent.setTextColor(beanUpOrDownTextPercentAndroidColorColorRedTextPercentAndroidColorColorGreen);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuoteName, beanName);
            // The price view gets three updates in turn: its left compound drawable, its text and
            // its color.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.tvQuotePrice, beanUpOrDownTvQuotePriceAndroidDrawableIconMarketUpTvQuotePriceAndroidDrawableIconMarketDownJavaLangObjectNull);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuotePrice, beanPrice);
            this.tvQuotePrice.setTextColor(beanUpOrDownTvQuotePriceAndroidColorColorRedTvQuotePriceAndroidColorColorGreen);
            // The raise-percent view shows upDownPrice, while textPercent above shows percent.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuoteRaisePercent, beanUpDownPrice);
            this.tvQuoteRaisePercent.setTextColor(beanUpOrDownTvQuoteRaisePercentAndroidColorColorRedTvQuoteRaisePercentAndroidColorColorGreen);
        }
    }
    
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
    
    public static AdapterHomeQuoteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterHomeQuoteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and returns this binding, attaching
        // it to root only when attachToRoot is true.
        return (AdapterHomeQuoteBinding)DataBindingUtil.inflate(inflater, cn.dratator.gtb.android.R.layout.adapter_home_quote, root, attachToRoot, bindingComponent);
    }
    public static AdapterHomeQuoteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterHomeQuoteBinding inflate(LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.dratator.gtb.android.R.layout.adapter_home_quote, null, false), bindingComponent);
    }
    public static AdapterHomeQuoteBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterHomeQuoteBinding bind(View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Untagged views or views from another layout are rejected with a RuntimeException that
        // reports the tag found.
        if (!"layout/adapter_home_quote_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterHomeQuoteBinding(bindingComponent, view);
    }
}
