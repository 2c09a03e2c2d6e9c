/*
 * Holds the views of one home-quote row and fills them from a HomeMarketBean. The row shows the
 * name, price, change amount and percent, and colours the price, change and percent red or green
 * by the bean's upOrDown flag, which also picks an up or down arrow. setBean sets bit 0x1 and
 * invalidateAll sets bit 0x2 in mDirtyFlags, and each then asks for a rebind. executeBindings
 * later takes and clears those bits under the object's lock and rewrites every view, since all of
 * them depend on the bean alone. Instances come from the static inflate and bind methods.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.home.homemarket.HomeMarketBean;

public class AdapterShbHomeQuoteBinding extends ViewDataBinding {
    /**
     * No included layouts and no id lookup table, so mapBindings finds only the five views that
     * carry binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout layoutQuote;
    /**
     * Private because it is bound only through the bean; it shows bean.percent.
     */
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final TextView tvQuoteName;
    @NonNull
    public final TextView tvQuotePrice;
    @NonNull
    public final TextView tvQuoteRaisePercent;
    @Nullable
    private HomeMarketBean mBean;

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows this to 0x2 before any
     * bind runs.
     */
    private long mDirtyFlags = -1L;

    public AdapterShbHomeQuoteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the tagged views into an array indexed by tag number; slot 0 is the root
        // LinearLayout, slots 1 to 4 the text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.layoutQuote = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate the view, so the marker does not
        // remain on it.
        this.layoutQuote.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvQuoteName = (TextView) bindings[1];
        this.tvQuoteName.setTag(null);
        this.tvQuotePrice = (TextView) bindings[2];
        this.tvQuotePrice.setTag(null);
        this.tvQuoteRaisePercent = (TextView) bindings[3];
        this.tvQuoteRaisePercent.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        // Schedules the first full bind, so a freshly built row is filled even before setBean is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: a full refresh replaces any earlier bits, and
            // executeBindings treats 0x2 the same as a new bean.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a change that executeBindings has not yet applied; there are no
            // child bindings to ask.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 is the bean variable; any other id returns false so the caller knows this layout
        // has no such variable.
        if (3 == variableId) {
            setBean((HomeMarketBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable HomeMarketBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 3 changed; requestRebind then schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public HomeMarketBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the bits under the lock, so a change arriving while the views are
        // written stays pending for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanPrice = null;
        android.graphics.drawable.Drawable beanUpOrDownTvQuotePriceAndroidDrawableIconMarketUpTvQuotePriceAndroidDrawableIconMarketDown = null;
        java.lang.String beanPercent = null;
        java.lang.String beanUpDownPrice = null;
        java.lang.String beanName = null;
        int beanUpOrDownInt0TvQuoteRaisePercentAndroidColorColorRedSHBTvQuoteRaisePercentAndroidColorColorGreenSHB = 0;
        int mboundView4AndroidColorColorRedSHBMboundView4AndroidColorColorGreenSHB = 0;
        int beanUpOrDownInt0TvQuotePriceAndroidColorColorRedSHBTvQuotePriceAndroidColorColorGreenSHB = 0;

        HomeMarketBean bean = mBean;
        boolean beanUpOrDown = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean the strings stay null and upOrDown stays false, so the texts are
            // cleared and the down arrow and green colours are used.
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
            if ((dirtyFlags & 0x3L) != 0) {
                // Marks in the local copy which side of each choice below is taken, for example
                // 0x8, 0x20, 0x80 and 0x200 when upOrDown is true.
                if (beanUpOrDown) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }


            // read bean.upOrDown ? @color/colorRedSHB : @color/colorGreenSHB
            beanUpOrDownInt0TvQuoteRaisePercentAndroidColorColorRedSHBTvQuoteRaisePercentAndroidColorColorGreenSHB = beanUpOrDown ? getColorFromResource(tvQuoteRaisePercent, R.color.colorRedSHB) : getColorFromResource(tvQuoteRaisePercent, R.color.colorGreenSHB);
            // read bean.upOrDown ? @color/colorRedSHB : @color/colorGreenSHB
            beanUpOrDownInt0TvQuotePriceAndroidColorColorRedSHBTvQuotePriceAndroidColorColorGreenSHB = beanUpOrDown ? getColorFromResource(tvQuotePrice, R.color.colorRedSHB) : getColorFromResource(tvQuotePrice, R.color.colorGreenSHB);
            // read bean.upOrDown ? @drawable/icon_market_up : @drawable/icon_market_down
            beanUpOrDownTvQuotePriceAndroidDrawableIconMarketUpTvQuotePriceAndroidDrawableIconMarketDown = beanUpOrDown ? getDrawableFromResource(tvQuotePrice, R.drawable.icon_market_up) : getDrawableFromResource(tvQuotePrice, R.drawable.icon_market_down);
            // read bean.upOrDown ? @color/colorRedSHB : @color/colorGreenSHB
            mboundView4AndroidColorColorRedSHBMboundView4AndroidColorColorGreenSHB = beanUpOrDown ? getColorFromResource(mboundView4, R.color.colorRedSHB) : getColorFromResource(mboundView4, R.color.colorGreenSHB);
        }
        // Example: upOrDown true writes colorRedSHB to the percent, price and change texts and
        // icon_market_up beside the price. tvQuoteRaisePercent receives upDownPrice, while
        // mboundView4 receives percent.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, beanPercent);
            this.mboundView4.setTextColor(mboundView4AndroidColorColorRedSHBMboundView4AndroidColorColorGreenSHB);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuoteName, beanName);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.tvQuotePrice, beanUpOrDownTvQuotePriceAndroidDrawableIconMarketUpTvQuotePriceAndroidDrawableIconMarketDown);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuotePrice, beanPrice);
            this.tvQuotePrice.setTextColor(beanUpOrDownInt0TvQuotePriceAndroidColorColorRedSHBTvQuotePriceAndroidColorColorGreenSHB);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuoteRaisePercent, beanUpDownPrice);
            this.tvQuoteRaisePercent.setTextColor(beanUpOrDownInt0TvQuoteRaisePercentAndroidColorColorRedSHBTvQuoteRaisePercentAndroidColorColorGreenSHB);
        }
    }
    @NonNull
    public static AdapterShbHomeQuoteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterShbHomeQuoteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterShbHomeQuoteBinding)DataBindingUtil.inflate(inflater, R.layout.adapter_shb_home_quote, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterShbHomeQuoteBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterShbHomeQuoteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not resolved, and then checks
        // the tag through bind.
        return bind(inflater.inflate(R.layout.adapter_shb_home_quote, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterShbHomeQuoteBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterShbHomeQuoteBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of adapter_shb_home_quote carries this tag. A view from any other layout makes
        // bind throw here instead of casting the wrong views.
        if (!"layout/adapter_shb_home_quote_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterShbHomeQuoteBinding(bindingComponent, view);
    }
}
