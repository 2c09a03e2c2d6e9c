/*
 * Binds one list row from layout adapter_trade_wait_deal to a TradeConsignationDataBean. Static
 * inflate and bind methods create an instance, and the constructor collects the row's views into
 * fields and marks everything dirty. setBean stores the bean, sets dirty bit 1 and asks for a
 * rebind. executeBindings later reads and clears the dirty bits under the instance lock and, when
 * bit 1 or bit 2 is set, copies bean values into seven text views. The buy flag picks the icon,
 * colour and label of mboundView3, and the public views that get no bound value are left for
 * callers to fill.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.trade.tradewaitdeal.bean.TradeConsignationDataBean;

public class AdapterTradeWaitDealBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views with no bound value to slots 8 to 18 of the array built by
     * mapBindings; the views in slots 0 to 7 are found by their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView dealPrice;
    @NonNull
    public final TextView dfee;
    @NonNull
    public final TextView entrustCount;
    @NonNull
    public final LinearLayout layoutSellType;
    @NonNull
    public final LinearLayout layoutWT;
    @NonNull
    public final TextView margin;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    public final TextView plMoney;
    @NonNull
    public final TextView textviewBFCJ;
    @NonNull
    public final TextView textviewSellType;
    @NonNull
    public final TextView ticket;
    @NonNull
    public final TextView tvRevoke;
    @NonNull
    public final TextView wtPrice;
    /**
     * Bit 1 means the bean changed and bit 2 means a full refresh was asked for. Starting at -1
     * sets every bit, so hasPendingBindings reports true until the first executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private TradeConsignationDataBean mBean;

    static {
        sViewsWithIds.put(R.id.ticket, 8);
        sViewsWithIds.put(R.id.textviewBFCJ, 9);
        sViewsWithIds.put(R.id.plMoney, 10);
        sViewsWithIds.put(R.id.tvRevoke, 11);
        sViewsWithIds.put(R.id.dealPrice, 12);
        sViewsWithIds.put(R.id.layoutWT, 13);
        sViewsWithIds.put(R.id.wtPrice, 14);
        sViewsWithIds.put(R.id.margin, 15);
        sViewsWithIds.put(R.id.layoutSellType, 16);
        sViewsWithIds.put(R.id.textviewSellType, 17);
        sViewsWithIds.put(R.id.dfee, 18);
    }

    public AdapterTradeWaitDealBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and returns 19 slots, filled by binding tag or by the id table.
        // Each cast below relies on its slot holding the view type the layout declares there;
        // otherwise it throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.dealPrice = (TextView) bindings[12];
        this.dfee = (TextView) bindings[18];
        this.entrustCount = (TextView) bindings[4];
        // Clears the binding tag once the view is captured. The same is done for every view that
        // executeBindings writes to, while views found by id keep their tags.
        this.entrustCount.setTag((Object) null);
        this.layoutSellType = (LinearLayout) bindings[16];
        this.layoutWT = (LinearLayout) bindings[13];
        this.margin = (TextView) bindings[15];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag((Object) null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag((Object) null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag((Object) null);
        this.plMoney = (TextView) bindings[10];
        this.textviewBFCJ = (TextView) bindings[9];
        this.textviewSellType = (TextView) bindings[17];
        this.ticket = (TextView) bindings[8];
        this.tvRevoke = (TextView) bindings[11];
        this.wtPrice = (TextView) bindings[14];
        // Stores this binding on the root view; invalidateAll then schedules the first pass that
        // fills the views.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2 and drops any other pending bits; executeBindings still acts on it
            // because it tests the mask 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is set, including the initial -1 before the first pass.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the only variable id accepted; any other id returns false and leaves the bean
        // unchanged.
        if (3 == variableId) {
            setBean((TradeConsignationDataBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable TradeConsignationDataBean Bean) {
        // A null bean is accepted. It later yields null name, code, slline, time and fee, and the
        // sell-side icon, colour and label.
        this.mBean = Bean;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners of variable id 3 before requesting the rebind that applies the new
        // bean.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public TradeConsignationDataBean getBean() {
        return this.mBean;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String entrustCountText;
        int mboundView3AndroidColorColorRedMboundView3AndroidColorColorGreen;
        // Snapshots and clears the bits under the lock, so a setBean that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String mboundView3BuyStockSaleStock = null;
        String mboundView6EntrustTime = null;
        Drawable mboundView3DrawableLeft = null;
        String mboundView5Slline = null;
        String mboundView7ServiceFee = null;
        String entrustCount = null;
        String stockName = null;
        String stockCode = null;
        TradeConsignationDataBean bean = this.mBean;
        int mboundView3Id = 0;
        boolean isBuy = false;
        // Bit 1 (bean set) or bit 2 (full refresh) triggers the read; when neither is set, no view
        // is touched.
        if ((dirtyFlags & 3) != 0) {
            // With no bean every string stays null and isBuy stays false.
            if (bean != null) {
                mboundView5Slline = bean.getSlline();
                mboundView7ServiceFee = bean.getServiceFee();
                entrustCount = bean.getEntrustCount();
                stockName = bean.getStockName();
                isBuy = bean.isBuy();
                stockCode = bean.getStockCode();
                mboundView6EntrustTime = bean.getEntrustTime();
            }
            if ((dirtyFlags & 3) != 0) {
                if (isBuy) {
                    dirtyFlags |= 8 | 32 | 128;
                } else {
                    dirtyFlags |= 4 | 16 | 64;
                }
            }
            // String concatenation turns a null count into the text null, so the suffix character
            // always appears. For example, a count of 200 gives 200 followed by that character.
            entrustCountText = entrustCount + "\u80a1";
            if (isBuy) {
                mboundView3Id = R.drawable.icon_wait_buy;
            } else {
                mboundView3Id = R.drawable.icon_wait_sale;
            }
            // Icon, colour and label all follow isBuy. True gives icon_wait_buy, colorRed and
            // buyStock; false gives icon_wait_sale, colorGreen and saleStock. Each is resolved
            // through mboundView3's resources.
            mboundView3DrawableLeft = getDrawableFromResource(this.mboundView3, mboundView3Id);
            if (isBuy) {
                mboundView3AndroidColorColorRedMboundView3AndroidColorColorGreen = getColorFromResource(this.mboundView3, R.color.colorRed);
            } else {
                mboundView3AndroidColorColorRedMboundView3AndroidColorColorGreen = getColorFromResource(this.mboundView3, R.color.colorGreen);
            }
            if (isBuy) {
                mboundView3BuyStockSaleStock = this.mboundView3.getResources().getString(R.string.buyStock);
            } else {
                mboundView3BuyStockSaleStock = this.mboundView3.getResources().getString(R.string.saleStock);
            }
        } else {
            entrustCountText = null;
            mboundView3AndroidColorColorRedMboundView3AndroidColorColorGreen = 0;
        }
        // Nine setter calls run under the same mask, so all seven views change together in one
        // pass.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.entrustCount, entrustCountText);
            TextViewBindingAdapter.setText(this.mboundView1, stockName);
            TextViewBindingAdapter.setText(this.mboundView2, stockCode);
            TextViewBindingAdapter.setDrawableLeft(this.mboundView3, mboundView3DrawableLeft);
            TextViewBindingAdapter.setText(this.mboundView3, mboundView3BuyStockSaleStock);
            // The colour int is set directly. The 0 assigned in the outer else never reaches this
            // line, because this block runs under the same condition as the branch that resolves a
            // real colour.
            this.mboundView3.setTextColor(mboundView3AndroidColorColorRedMboundView3AndroidColorColorGreen);
            TextViewBindingAdapter.setText(this.mboundView5, mboundView5Slline);
            TextViewBindingAdapter.setText(this.mboundView6, mboundView6EntrustTime);
            TextViewBindingAdapter.setText(this.mboundView7, mboundView7ServiceFee);
        }
    }

    @NonNull
    public static AdapterTradeWaitDealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterTradeWaitDealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterTradeWaitDealBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_trade_wait_deal, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterTradeWaitDealBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterTradeWaitDealBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.adapter_trade_wait_deal, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterTradeWaitDealBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterTradeWaitDealBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals the layout marker string. Any other tag, including
        // null, ends in a RuntimeException that shows the tag found.
        if ("layout/adapter_trade_wait_deal_0".equals(view.getTag())) {
            return new AdapterTradeWaitDealBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * The constructor registers zero observed fields, so there is never a field change to handle
     * and false is returned.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
