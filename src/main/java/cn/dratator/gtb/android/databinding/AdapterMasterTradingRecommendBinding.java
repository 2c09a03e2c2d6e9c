/*
 * Binds one recommended-trade row layout to a MasterTradingRecommendBean, read through its public
 * fields. setBean or setVariable stores the bean, marks mDirtyFlags under the object lock and
 * requests a rebind. executeBindings then takes and clears the flags and writes the avatar, name,
 * percent, stock name and code, buy price, current price and buy time into the views. Two bean
 * booleans choose colors: isUp styles the percent label, and isNowPriceGreaterBuyPrice colors the
 * current price. The static inflate and bind factories create the binding, and bind rejects any
 * root whose tag does not match this layout.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.gold.todayrecommend.MasterTradingRecommendBean;
import cn.dratator.gtb.android.utils.BindingUtils;

public class AdapterMasterTradingRecommendBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Puts llDetail, tvBuy, textviewNotice and llStock in binding slots 9 to 12; these are found
     * by id and executeBindings never writes them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llDetail, 9);
        sViewsWithIds.put(R.id.tvBuy, 10);
        sViewsWithIds.put(R.id.textviewNotice, 11);
        sViewsWithIds.put(R.id.llStock, 12);
    }
    @NonNull
    public final LinearLayout llDetail;
    @NonNull
    public final LinearLayout llStock;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    public final TextView textviewNotice;
    @NonNull
    public final TextView tvBuy;

    // bean
    @Nullable
    private MasterTradingRecommendBean mBean;
    /**
     * Bit 0x1 marks a new bean and bit 0x2 a full invalidation; either one (mask 0x3) makes
     * executeBindings rewrite every view. The constructor's invalidateAll replaces this all-ones
     * start with 0x2.
     */
    private long mDirtyFlags = -1L;

    public AdapterMasterTradingRecommendBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Allocates 13 slots, 0 to 8 from binding tags and 9 to 12 from sViewsWithIds; each cast
        // below relies on that order matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.llDetail = (LinearLayout) bindings[9];
        this.llStock = (LinearLayout) bindings[12];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only views found by tag have their tag cleared; the four id-found views keep theirs.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.textviewNotice = (TextView) bindings[11];
        this.tvBuy = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops a pending 0x1 bit, which is harmless because both bits cause
                // the same full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any bit is set, so it is true right after construction
            // until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is handled; a non-null value of the wrong type throws ClassCastException, and
        // other ids return false with nothing changed.
        if (3 == variableId) {
            setBean((MasterTradingRecommendBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable MasterTradingRecommendBean Bean) {
        // Stored without comparison to the old bean, so setting the same instance again still
        // rebinds the whole row.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public MasterTradingRecommendBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were passed to the superclass, so this always returns false; edits
        // to the bean's public fields appear only after setBean or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset share one lock, so a setBean arriving mid-bind leaves new bits and
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String beanNowPrice = null;
        java.lang.String beanPercent = null;
        boolean beanIsNowPriceGreaterBuyPrice = false;
        int mboundView7AndroidColorColorRedMboundView7AndroidColorColorGreen = 0;
        boolean beanIsUp = false;
        java.lang.String beanBuyPrice = null;
        java.lang.String beanBuyTime = null;
        java.lang.String beanHeadUrl = null;
        android.graphics.drawable.Drawable mboundView3AndroidDrawableShapeRadius2SolidEafbf3MboundView3AndroidDrawableShapeRadius2SolidFff0ef = null;
        java.lang.String beanName = null;
        java.lang.String beanStockName = null;
        java.lang.String beanShowStockCode = null;
        int mboundView3AndroidColorColorRedMboundView3AndroidColorColorGreen = 0;
        MasterTradingRecommendBean bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null bean every value keeps its default: strings null and both booleans
                // false, so the texts are empty, the percent label uses
                // shape_radius_2_solid_eafbf3 with colorGreen, and the current price is green.
                if (bean != null) {
                    // read bean.buyPrice
                    beanBuyPrice = bean.buyPrice;
                    // read bean.percent
                    beanPercent = bean.percent;
                    // read bean.isNowPriceGreaterBuyPrice
                    beanIsNowPriceGreaterBuyPrice = bean.isNowPriceGreaterBuyPrice;
                    // read bean.isUp
                    beanIsUp = bean.isUp;
                    // read bean.buyTime
                    beanBuyTime = bean.buyTime;
                    // read bean.headUrl
                    beanHeadUrl = bean.headUrl;
                    // read bean.name
                    beanName = bean.name;
                    // read bean.stockName
                    beanStockName = bean.stockName;
                    // read bean.showStockCode
                    beanShowStockCode = bean.showStockCode;
                    // read bean.nowPrice
                    beanNowPrice = bean.nowPrice;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(beanIsNowPriceGreaterBuyPrice) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(beanIsUp) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read bean.isNowPriceGreaterBuyPrice ? @color/colorRed : @color/colorGreen
                mboundView7AndroidColorColorRedMboundView7AndroidColorColorGreen = ((beanIsNowPriceGreaterBuyPrice) ? (getColorFromResource(mboundView7, R.color.colorRed)) : (getColorFromResource(mboundView7, R.color.colorGreen)));


                // isUp true selects shape_radius_2_solid_fff0ef and colorRed for mboundView3;
                // false selects shape_radius_2_solid_eafbf3 and colorGreen. Just above,
                // mboundView7 gets colorRed when isNowPriceGreaterBuyPrice is true and colorGreen
                // otherwise; the price strings themselves are never compared here.
                if (beanIsUp) {
                    mboundView3AndroidDrawableShapeRadius2SolidEafbf3MboundView3AndroidDrawableShapeRadius2SolidFff0ef = getDrawableFromResource(mboundView3, R.drawable.shape_radius_2_solid_fff0ef);
                }
                else {
                    mboundView3AndroidDrawableShapeRadius2SolidEafbf3MboundView3AndroidDrawableShapeRadius2SolidFff0ef = getDrawableFromResource(mboundView3, R.drawable.shape_radius_2_solid_eafbf3);
                }


                // read bean.isUp ? @color/colorRed : @color/colorGreen
                mboundView3AndroidColorColorRedMboundView3AndroidColorColorGreen = ((beanIsUp) ? (getColorFromResource(mboundView3, R.color.colorRed)) : (getColorFromResource(mboundView3, R.color.colorGreen)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All views are written under one mask check; null strings go to setText unchanged,
            // and headUrl is handed to BindingUtils.loadHeadUrl as is, including null.
            BindingUtils.loadHeadUrl(this.mboundView1, beanHeadUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanName);
            // mboundView3 gets background, text and text color in the same pass, so its styling
            // always matches the isUp value of the bean whose percent it shows.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, mboundView3AndroidDrawableShapeRadius2SolidEafbf3MboundView3AndroidDrawableShapeRadius2SolidFff0ef);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanPercent);
            this.mboundView3.setTextColor(mboundView3AndroidColorColorRedMboundView3AndroidColorColorGreen);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, beanStockName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, beanShowStockCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, beanBuyPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, beanNowPrice);
            this.mboundView7.setTextColor(mboundView7AndroidColorColorRedMboundView7AndroidColorColorGreen);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, beanBuyTime);
        }
    }
    @NonNull
    public static AdapterMasterTradingRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; attachToRoot decides whether the row is added to
        // root immediately.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterMasterTradingRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates adapter_master_trading_recommend and builds its binding; the
        // cast depends on that layout mapping to this class.
        return (AdapterMasterTradingRecommendBinding)DataBindingUtil.inflate(inflater, R.layout.adapter_master_trading_recommend, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterMasterTradingRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterMasterTradingRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout attributes on the root view are not applied until the
        // caller adds it to one, then binds the result.
        return bind(inflater.inflate(R.layout.adapter_master_trading_recommend, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterMasterTradingRecommendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterMasterTradingRecommendBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must equal "layout/adapter_master_trading_recommend_0"; a view from another
        // layout, or one with no tag, makes this throw a RuntimeException naming the tag found.
        if (!"layout/adapter_master_trading_recommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterMasterTradingRecommendBinding(bindingComponent, view);
    }
}
