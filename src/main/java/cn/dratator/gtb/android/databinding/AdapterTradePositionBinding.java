/*
 * Binds one row of the adapter_trade_position layout to a TradeHoldDataBean. The row shows stock
 * name and code, buy price, real-time price, margin sum, profit/loss, sellable share count,
 * service fee and profit split, plus a detail row that opens and closes. setBean stores the bean,
 * sets dirty bit 0x1, notifies property 3 and asks for a rebind; invalidateAll sets bit 0x2
 * instead. executeBindings later takes and clears the flags under the instance lock and reads
 * every bean value once. When either bit was set, it writes all eleven bound views together; views
 * known only by id are exposed as public fields and never written here.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.trade.tradeposition.bean.TradeHoldDataBean;

public class AdapterTradePositionBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-only views take slots 12 to 24 of the mapBindings array. Slots 0 to 11 belong to the
     * views that carry layout tags, with the root at 0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ticket, 12);
        sViewsWithIds.put(R.id.tvAddMoney, 13);
        sViewsWithIds.put(R.id.textviewBFCJ, 14);
        sViewsWithIds.put(R.id.textviewSell, 15);
        sViewsWithIds.put(R.id.layoutShowDetail, 16);
        sViewsWithIds.put(R.id.layoutZS, 17);
        sViewsWithIds.put(R.id.textviewZS, 18);
        sViewsWithIds.put(R.id.imageWH, 19);
        sViewsWithIds.put(R.id.slline, 20);
        sViewsWithIds.put(R.id.textDayDelayFee, 21);
        sViewsWithIds.put(R.id.buyTime, 22);
        sViewsWithIds.put(R.id.layoutFHJE, 23);
        sViewsWithIds.put(R.id.textviewSYL, 24);
    }
    // views
    @NonNull
    public final android.widget.TextView buyTime;
    @NonNull
    public final android.widget.ImageView imageWH;
    @NonNull
    public final android.widget.ImageView iv;
    @NonNull
    public final android.widget.LinearLayout layoutFHJE;
    @NonNull
    public final android.widget.LinearLayout layoutShowDetail;
    @NonNull
    public final android.widget.LinearLayout layoutZS;
    /**
     * The private mboundView fields are reached only through their slot index. executeBindings
     * writes each of them except the root mboundView0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    @NonNull
    public final android.widget.TextView plMoney;
    @NonNull
    public final android.widget.TextView slline;
    @NonNull
    public final android.widget.TextView textDayDelayFee;
    @NonNull
    public final android.widget.TextView textviewBFCJ;
    @NonNull
    public final android.widget.TextView textviewSYL;
    @NonNull
    public final android.widget.TextView textviewSell;
    @NonNull
    public final android.widget.TextView textviewZS;
    @NonNull
    public final android.widget.ImageView ticket;
    @NonNull
    public final android.widget.TextView tvAddMoney;
    @NonNull
    public final android.widget.TextView tvGU;
    // variables
    @Nullable
    private TradeHoldDataBean mBean;

    public AdapterTradePositionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 25 slots: 0 to 11 for tagged views and 12 to 24 for the ids listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.buyTime = (android.widget.TextView) bindings[22];
        this.imageWH = (android.widget.ImageView) bindings[19];
        this.iv = (android.widget.ImageView) bindings[8];
        // Each tagged view has its layout tag cleared once it is stored in its field. The root's
        // tag is cleared too, so the static bind rejects this root afterwards.
        this.iv.setTag(null);
        this.layoutFHJE = (android.widget.LinearLayout) bindings[23];
        this.layoutShowDetail = (android.widget.LinearLayout) bindings[16];
        this.layoutZS = (android.widget.LinearLayout) bindings[17];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.plMoney = (android.widget.TextView) bindings[4];
        this.plMoney.setTag(null);
        this.slline = (android.widget.TextView) bindings[20];
        this.textDayDelayFee = (android.widget.TextView) bindings[21];
        this.textviewBFCJ = (android.widget.TextView) bindings[14];
        this.textviewSYL = (android.widget.TextView) bindings[24];
        this.textviewSell = (android.widget.TextView) bindings[15];
        this.textviewZS = (android.widget.TextView) bindings[18];
        this.ticket = (android.widget.ImageView) bindings[12];
        this.tvAddMoney = (android.widget.TextView) bindings[13];
        this.tvGU = (android.widget.TextView) bindings[3];
        this.tvGU.setTag(null);
        // Attaches this binding to the root view. invalidateAll then makes the first pass fill
        // every bound view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh. Because executeBindings tests the mask 0x3, this bit
                // alone makes every view be written, even while the bean is null. Assigning rather
                // than ORing drops any 0x1 still pending; that is harmless because 0x2 covers the
                // same work.
                mDirtyFlags = 0x2L;
        }
        // Schedules a pass that runs executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, from setBean, invalidateAll or the all-ones starting
            // value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the generated id of the "bean" variable
        if (3 == variableId) {
            setBean((TradeHoldDataBean) variable);
        }
        else {
            // Any other variable id is not handled and gives false.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is set before the dirty bit and the rebind request, so the pass started by
     * requestRebind reads the new bean.
     */
    public void setBean(@Nullable TradeHoldDataBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // 0x1 marks a bean change. ORing keeps a 0x2 that may still be pending.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners that variable 3, the bean, changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public TradeHoldDataBean getBean() {
        return mBean;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setBean call racing with this
            // pass sets its bit again in mDirtyFlags and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            java.lang.String buyPriceText = null;
            java.lang.String stringValueOfBeanGetCanSoldCount = null;
            java.lang.String stringValueOfBeanGetBuyPriceStringR = null;
            java.lang.String stringValueOfBeanGetProfitDivideStringR = null;
            java.lang.String beanGetRealTimePrice = null;
            java.lang.String stringValueOfBeanGetServiceFeeStringR = null;
            int beanIsShowDetailViewVISIBLEViewGONE = 0;
            android.graphics.drawable.Drawable beanIsShowDetailR1IconTriangleDownR1IconTriangleUp = null;
            java.lang.String beanGetBuyPrice = null;
            java.lang.String beanGetCanSoldCount = null;
            java.lang.String beanGetStockCode = null;
            java.lang.String beanGetStockName = null;
            java.lang.String beanGetProfitDivide = null;
            java.lang.String beanGetServiceFee = null;
            // The bean is read once into a local, so the whole pass uses one bean even if setBean
            // replaces the field in the meantime.
            TradeHoldDataBean bean = mBean;
            java.lang.String beanGetMarginSum = null;
            java.lang.String beanGetPlMoney = null;
            boolean beanIsShowDetail = false;
            java.lang.String stringValueOfBeanGetMarginSumStringR = null;
            java.lang.String stringValueOfBeanGetStockNameStringR = null;
            java.lang.String stringValueOfBeanGetStockCodeStringR = null;
            java.lang.String stringValueOfBeanGetRealTimePriceStringR = null;

        // Bit 0x1 (new bean) or 0x2 (full refresh) leads to reading the bean and writing the
        // views. With neither bit set, nothing is computed or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every local keeps its default: strings null and isShowDetail
                // false. Java turns a null string in a concatenation into "null", so the suffixed
                // texts become "null%", "null元" and "null股". The other texts are set to null, the
                // detail row is GONE and the triangle is icon_triangle_up.
                if (bean != null) {
                    // read bean.getBuyPrice()
                    beanGetBuyPrice = bean.getBuyPrice();
                    // read bean.getProfitDivide()
                    beanGetProfitDivide = bean.getProfitDivide();
                    // read bean.getMarginSum()
                    beanGetMarginSum = bean.getMarginSum();
                    // read bean.getPlMoney()
                    beanGetPlMoney = bean.getPlMoney();
                    // read bean.getServiceFee()
                    beanGetServiceFee = bean.getServiceFee();
                    // read bean.getCanSoldCount()
                    beanGetCanSoldCount = bean.getCanSoldCount();
                    // read bean.isShowDetail
                    beanIsShowDetail = bean.isShowDetail;
                    // read bean.getStockName()
                    beanGetStockName = bean.getStockName();
                    // read bean.getStockCode()
                    beanGetStockCode = bean.getStockCode();
                    // read bean.getRealTimePrice()
                    beanGetRealTimePrice = bean.getRealTimePrice();
                }


                // This test always holds, since the outer block already passed it. It records in
                // the local copy which side of the two isShowDetail choices applies: 0x8 and 0x20
                // when the detail is shown, 0x4 and 0x10 when hidden.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(beanIsShowDetail) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }


                        // read (beanGetProfitDivide) + ("%")
                        stringValueOfBeanGetProfitDivideStringR = (beanGetProfitDivide) + ("%");
                        // read (beanGetServiceFee) + ("元")
                        stringValueOfBeanGetServiceFeeStringR = (beanGetServiceFee) + ("元");
                        // read (beanGetCanSoldCount) + ("股")
                        stringValueOfBeanGetCanSoldCount = (beanGetCanSoldCount) + ("股");
                    // read beanIsShowDetail ? View.VISIBLE : View.GONE
                    beanIsShowDetailViewVISIBLEViewGONE = ((beanIsShowDetail) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read beanIsShowDetail ? @drawable/icon_triangle_down : @drawable/icon_triangle_up
                    beanIsShowDetailR1IconTriangleDownR1IconTriangleUp = getDrawableFromResource(iv, ((beanIsShowDetail) ? (R.drawable.icon_triangle_down) : (R.drawable.icon_triangle_up)));
                    // read (beanGetBuyPrice)
                    buyPriceText = (beanGetBuyPrice);
                    // read (beanGetMarginSum)
                    stringValueOfBeanGetMarginSumStringR = (beanGetMarginSum);
                    // read (beanGetPlMoney)
                    stringValueOfBeanGetBuyPriceStringR = (beanGetPlMoney);
                    // read (beanGetStockName)
                    stringValueOfBeanGetStockNameStringR = (beanGetStockName);
                    // read (beanGetStockCode)
                    stringValueOfBeanGetStockCodeStringR = (beanGetStockCode);
                    // read (beanGetRealTimePrice)
                    stringValueOfBeanGetRealTimePriceStringR = (beanGetRealTimePrice);
            }
        // Example: a bean with profitDivide "12.5", serviceFee "5", canSoldCount "100" and
        // isShowDetail true gives "12.5%" in mboundView11, "5元" in mboundView10 and "100股" in
        // tvGU. It also makes mboundView9 VISIBLE and shows icon_triangle_down on iv. With
        // isShowDetail false, mboundView9 is GONE and iv shows icon_triangle_up.
        if ((dirtyFlags & 0x3L) != 0) {

            // The drawable was resolved from iv during the read phase.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iv, beanIsShowDetailR1IconTriangleDownR1IconTriangleUp);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringValueOfBeanGetStockNameStringR);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, stringValueOfBeanGetServiceFeeStringR);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, stringValueOfBeanGetProfitDivideStringR);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValueOfBeanGetStockCodeStringR);
            // mboundView5 receives the buy price through buyPriceText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, buyPriceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stringValueOfBeanGetRealTimePriceStringR);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, stringValueOfBeanGetMarginSumStringR);
            // The detail row mboundView9 is shown or hidden as a whole, in step with the triangle
            // set on iv above.
            this.mboundView9.setVisibility(beanIsShowDetailViewVISIBLEViewGONE);
            // plMoney receives getPlMoney() through stringValueOfBeanGetBuyPriceStringR.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.plMoney, stringValueOfBeanGetBuyPriceStringR);
            // tvGU gets the sellable count with its 股 suffix.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGU, stringValueOfBeanGetCanSoldCount);
        }
    }

    @NonNull
    public static AdapterTradePositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterTradePositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate returns the binding for this layout id, which is what makes the
        // cast hold.
        return (AdapterTradePositionBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_trade_position, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterTradePositionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterTradePositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and binds the new root
        // through bind.
        return bind(inflater.inflate(R.layout.adapter_trade_position, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterTradePositionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterTradePositionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view's plain tag must be this layout's root marker. Any other view, or a root
        // already bound by this class, makes this throw a RuntimeException.
        if (!"layout/adapter_trade_position_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterTradePositionBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observed fields, so this always returns false. Only setBean
        // and invalidateAll start a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
