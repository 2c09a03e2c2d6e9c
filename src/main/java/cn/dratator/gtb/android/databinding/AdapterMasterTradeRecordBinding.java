/*
 * Binds one trade-history row layout to a TradeHistoryDataBean. The constructor locates the row's
 * views, and the bean arrives through setBean or setVariable. Each change sets bits in mDirtyFlags
 * under the object lock and requests a rebind. executeBindings later takes and clears those bits,
 * reads the bean once, and writes the stock name, buy and sell price and time, the triangle icon
 * and the detail grid's visibility into the views. The static inflate and bind factories are the
 * entry points, and bind rejects any root whose tag does not match this layout.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.trade.traderecord.bean.TradeHistoryDataBean;

public class AdapterMasterTradeRecordBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Registers binding slots 8, 9 and 10 for layoutShowDetail, tvTime and tvPrice, which are
     * found by id and never written by executeBindings; slots 0 to 7 come from the layout's
     * binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutShowDetail, 8);
        sViewsWithIds.put(R.id.tvTime, 9);
        sViewsWithIds.put(R.id.tvPrice, 10);
    }
    @NonNull
    public final ImageView iv;
    @NonNull
    public final LinearLayout layoutShowDetail;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final GridLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvTime;

    // bean
    @Nullable
    private TradeHistoryDataBean mBean;
    /**
     * Bit 0x1 marks a new bean and bit 0x2 a full invalidation; executeBindings rewrites every
     * view when either is set (mask 0x3). The initial all-ones value is replaced by 0x2 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AdapterMasterTradeRecordBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills an 11-slot array, 0 to 7 from binding tags and 8 to 10 from sViewsWithIds, so
        // every cast below relies on the layout keeping that slot order and those view types.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.iv = (ImageView) bindings[2];
        // Views found through binding tags have their tag cleared; the three id-found views keep
        // theirs.
        this.iv.setTag(null);
        this.layoutShowDetail = (LinearLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (GridLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvPrice = (TextView) bindings[10];
        this.tvTime = (TextView) bindings[9];
        // Stores this binding on the root view, then invalidateAll schedules the first full bind,
        // so a fresh binding has pending work before any bean is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1 bit; both bits lead to the
                // same full rebind, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setBean
            // or invalidateAll that has not yet been applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is handled, cast to the bean type; a non-null value of another type
        // throws ClassCastException, and any other id returns false with nothing changed.
        if (3 == variableId) {
            setBean((TradeHistoryDataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable TradeHistoryDataBean Bean) {
        // No comparison with the old bean, so setting the same instance again still rebinds the
        // whole row; null is allowed and gives the empty state traced in executeBindings.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // mBean is already assigned here, so listeners notified for id 3 read the new value
        // through getBean.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public TradeHistoryDataBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the superclass was given zero fields, so this always returns
        // false; edits made inside the bean after setBean reach the views only after another
        // setBean or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen in one locked step, so a setBean arriving while views are
        // being written leaves fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String beanSellPrice = null;
        java.lang.String beanBuyPrice = null;
        java.lang.String beanSellTime = null;
        java.lang.String beanBuyTime = null;
        android.graphics.drawable.Drawable ivAndroidDrawableIconTriangleDownIvAndroidDrawableIconTriangleUp = null;
        java.lang.String beanStockName = null;
        boolean beanIsShowDetail = false;
        boolean beanSellPriceIsEmpty = false;
        boolean beanSellTimeIsEmpty = false;
        int ivBeanIsShowDetailAndroidVisibilityVisibleViewGONE = 0;
        java.lang.String beanSellPriceIsEmptyMboundView6AndroidStringTextPriceEmptyBeanSellPrice = null;
        // Read once into a local so every view in this pass is filled from the same bean
        // reference.
        TradeHistoryDataBean bean = mBean;
        java.lang.String javaLangStringMboundView7AndroidStringTextPriceEmptyBeanSellTime = null;
        java.lang.String beanBuyPriceIsEmptyMboundView4AndroidStringTextPriceEmptyBeanBuyPrice = null;
        boolean beanBuyTimeIsEmpty = false;
        java.lang.String beanBuyTimeIsEmptyMboundView5AndroidStringTextPriceEmptyBeanBuyTime = null;
        boolean beanBuyPriceIsEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null bean all strings stay null and isShowDetail stays false, so the row
                // collapses and all four price and time fields show the textPriceEmpty string.
                if (bean != null) {
                    // read bean.buyPrice
                    beanBuyPrice = bean.getBuyPrice();
                    // read bean.buyTime
                    beanBuyTime = bean.getBuyTime();
                    // read bean.sellTime
                    beanSellTime = bean.getSellTime();
                    // read bean.sellPrice
                    beanSellPrice = bean.getSellPrice();
                    // read bean.isShowDetail
                    beanIsShowDetail = bean.isShowDetail();
                    // read bean.stockName
                    beanStockName = bean.getStockName();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(beanIsShowDetail) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
            }


                // read bean.buyPrice == null
                beanBuyPriceIsEmpty = beanBuyPrice == null;
                // read bean.buyTime == null
                beanBuyTimeIsEmpty = beanBuyTime == null;
                // read bean.sellTime == null
                beanSellTimeIsEmpty = beanSellTime == null;
                // read bean.sellPrice == null
                beanSellPriceIsEmpty = beanSellPrice == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(beanSellPriceIsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(beanBuyPriceIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(beanBuyTimeIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(beanSellTimeIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // An expanded row (isShowDetail true) gets icon_triangle_down and a VISIBLE detail
                // grid; a collapsed row gets icon_triangle_up and a GONE grid that takes no space.
                if (beanIsShowDetail) {
                    ivAndroidDrawableIconTriangleDownIvAndroidDrawableIconTriangleUp = getDrawableFromResource(iv, R.drawable.icon_triangle_down);
                }
                else {
                    ivAndroidDrawableIconTriangleDownIvAndroidDrawableIconTriangleUp = getDrawableFromResource(iv, R.drawable.icon_triangle_up);
                }


                // read beanIsShowDetail ? View.VISIBLE : View.GONE
                ivBeanIsShowDetailAndroidVisibilityVisibleViewGONE = ((beanIsShowDetail) ? (View.VISIBLE) : (View.GONE));
        }
        // Each of the four price and time texts falls back to textPriceEmpty only when its value
        // is null. Example: buyPrice "12.50" with sellPrice null puts "12.50" in mboundView4 and
        // textPriceEmpty in mboundView6.
        if ((dirtyFlags & 0x3L) != 0) {

                // read bean.buyPrice == null ? @string/textPriceEmpty : bean.buyPrice
                beanBuyPriceIsEmptyMboundView4AndroidStringTextPriceEmptyBeanBuyPrice = ((beanBuyPriceIsEmpty) ? (mboundView4.getResources().getString(R.string.textPriceEmpty)) : (beanBuyPrice));
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read bean.buyTime == null ? @string/textPriceEmpty : bean.buyTime
                beanBuyTimeIsEmptyMboundView5AndroidStringTextPriceEmptyBeanBuyTime = ((beanBuyTimeIsEmpty) ? (mboundView5.getResources().getString(R.string.textPriceEmpty)) : (beanBuyTime));
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read bean.sellPrice == null ? @string/textPriceEmpty : bean.sellPrice
                beanSellPriceIsEmptyMboundView6AndroidStringTextPriceEmptyBeanSellPrice = ((beanSellPriceIsEmpty) ? (mboundView6.getResources().getString(R.string.textPriceEmpty)) : (beanSellPrice));
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read bean.sellTime == null ? @string/textPriceEmpty : bean.sellTime
                javaLangStringMboundView7AndroidStringTextPriceEmptyBeanSellTime = ((beanSellTimeIsEmpty) ? (mboundView7.getResources().getString(R.string.textPriceEmpty)) : (beanSellTime));
        }
        // All views are written together under the same mask, so one bean change rewrites the
        // whole row; the stock name is passed to setText even when null.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iv, ivAndroidDrawableIconTriangleDownIvAndroidDrawableIconTriangleUp);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanStockName);
            this.mboundView3.setVisibility(ivBeanIsShowDetailAndroidVisibilityVisibleViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, beanBuyPriceIsEmptyMboundView4AndroidStringTextPriceEmptyBeanBuyPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, beanBuyTimeIsEmptyMboundView5AndroidStringTextPriceEmptyBeanBuyTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, beanSellPriceIsEmptyMboundView6AndroidStringTextPriceEmptyBeanSellPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, javaLangStringMboundView7AndroidStringTextPriceEmptyBeanSellTime);
        }
    }
    /**
     * Uses the default binding component; attachToRoot decides whether the row is added to root
     * immediately.
     */
    @NonNull
    public static AdapterMasterTradeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterMasterTradeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates adapter_master_trade_record and builds its binding; the cast
        // depends on that layout mapping to this class.
        return (AdapterMasterTradeRecordBinding)DataBindingUtil.inflate(inflater, R.layout.adapter_master_trade_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterMasterTradeRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterMasterTradeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout attributes on the root view are not applied until the
        // caller adds it to one, then binds the result.
        return bind(inflater.inflate(R.layout.adapter_master_trade_record, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterMasterTradeRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterMasterTradeRecordBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must equal "layout/adapter_master_trade_record_0"; a view from another
        // layout, or one with no tag, makes this throw a RuntimeException naming the tag found.
        if (!"layout/adapter_master_trade_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterMasterTradeRecordBinding(bindingComponent, view);
    }
}
