/*
 * Binds one trade history record, a TradeHistoryDataBean, to the views of the adapter_trade_record
 * layout. The constructor gathers the layout's views into fields by slot index and schedules a
 * first pass. setBean or setVariable then stores a bean and sets a dirty bit. The data binding
 * runtime later calls executeBindings, which snapshots and clears the bits under a lock, reads the
 * bean's getters and writes texts, one drawable and one visibility. Each nullable text except the
 * stock name and count shows the textPriceEmpty string in place of null, and isShowDetail both
 * shows or hides a detail container and picks the triangle icon.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.trade.traderecord.bean.TradeHistoryDataBean;

/**
 * Declares no observable fields, so only calls to setBean, setVariable or invalidateAll cause a
 * rebind; changes made inside the bean after setBean are not picked up on their own.
 */
public class AdapterTradeRecordBinding extends ViewDataBinding {
  /**
   * Null tells mapBindings there are no included layouts to create bindings for.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 15 to 26 of the bindings array for views found by id only. Slots 0 to
   * 14 hold views located through their binding tags, which is why only those views get
   * setTag(null) in the constructor. The array size 27 passed to mapBindings must exceed the
   * highest slot, 26.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // layoutShowDetail sits in slot 15, but the visibility driven by isShowDetail is applied to
    // the container in slot 4, not to this view.
    sViewsWithIds.put(cn.dratator.gtb.android.R.id.layoutShowDetail, 15);
    sViewsWithIds.put(cn.dratator.gtb.android.R.id.tvTime, 16);
    sViewsWithIds.put(cn.dratator.gtb.android.R.id.ticket, 17);
    sViewsWithIds.put(cn.dratator.gtb.android.R.id.tvPrice, 18);
    sViewsWithIds.put(cn.dratator.gtb.android.R.id.tvOldMargin, 19);
    sViewsWithIds.put(cn.dratator.gtb.android.R.id.tvOldServiceFee, 20);
    sViewsWithIds.put(cn.dratator.gtb.android.R.id.tvServiceFee, 21);
    sViewsWithIds.put(cn.dratator.gtb.android.R.id.textviewSlline, 22);
    sViewsWithIds.put(cn.dratator.gtb.android.R.id.dFee, 23);
    sViewsWithIds.put(cn.dratator.gtb.android.R.id.layoutFHJE, 24);
    sViewsWithIds.put(cn.dratator.gtb.android.R.id.textviewSYL, 25);
    sViewsWithIds.put(cn.dratator.gtb.android.R.id.llBZJ, 26);
  }
  // views
  @NonNull
  public final TextView dFee;
  /**
   * Slot 3; its drawable is replaced on every binding pass with the down or up triangle, depending
   * on isShowDetail.
   */
  @NonNull
  public final ImageView iv;
  @NonNull
  public final LinearLayout layoutFHJE;
  @NonNull
  public final LinearLayout layoutShowDetail;
  @NonNull
  public final LinearLayout llBZJ;
  /**
   * Slot 0, the layout root; setRootTag in the constructor attaches this binding to it.
   */
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView11;
  @NonNull
  private final TextView mboundView12;
  @NonNull
  private final TextView mboundView14;
  @NonNull
  private final TextView mboundView2;
  /**
   * Slot 4; the only view whose visibility executeBindings changes.
   */
  @NonNull
  private final LinearLayout mboundView4;
  @NonNull
  private final TextView mboundView5;
  @NonNull
  private final TextView mboundView6;
  @NonNull
  private final TextView mboundView7;
  @NonNull
  private final TextView mboundView8;
  @NonNull
  private final TextView mboundView9;
  /**
   * Slot 13; shows ownLoss, or the placeholder when ownLoss is null.
   */
  @NonNull
  public final TextView textview;
  @NonNull
  public final TextView textviewSYL;
  @NonNull
  public final TextView textviewSlline;
  @NonNull
  public final ImageView ticket;
  @NonNull
  public final TextView tvOldMargin;
  @NonNull
  public final TextView tvOldServiceFee;
  @NonNull
  public final TextView tvPrice;
  /**
   * Slot 10; shows sellType, or the placeholder when sellType is null.
   */
  @NonNull
  public final TextView tvSellType;
  @NonNull
  public final TextView tvServiceFee;
  @NonNull
  public final TextView tvTime;
  // variables
  @Nullable
  private TradeHistoryDataBean mBean;

  /**
   * Bit 0x1 means the bean changed and bit 0x2 means a full invalidation; executeBindings rebinds
   * when either is set. The initial -1 is overwritten with 0x2 by invalidateAll at the end of the
   * constructor.
   */
  private long mDirtyFlags = -1L;

  /**
   * Passing 0 to the superclass declares no observable local fields, matching onFieldChange always
   * returning false. mapBindings walks the view tree once and fills each of the 27 slots, either
   * from a view's binding tag index or from its id through sViewsWithIds.
   */
  public AdapterTradeRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
    this.dFee = (TextView) bindings[23];
    this.iv = (ImageView) bindings[3];
    // Clears the binding tag that let mapBindings place this view in its slot; the id-only views
    // in slots 15 to 26 are not touched.
    this.iv.setTag(null);
    this.layoutFHJE = (LinearLayout) bindings[24];
    this.layoutShowDetail = (LinearLayout) bindings[15];
    this.llBZJ = (LinearLayout) bindings[26];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = (TextView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (TextView) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView14 = (TextView) bindings[14];
    this.mboundView14.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (TextView) bindings[9];
    this.mboundView9.setTag(null);
    this.textview = (TextView) bindings[13];
    this.textview.setTag(null);
    this.textviewSYL = (TextView) bindings[25];
    this.textviewSlline = (TextView) bindings[22];
    this.ticket = (ImageView) bindings[17];
    this.tvOldMargin = (TextView) bindings[19];
    this.tvOldServiceFee = (TextView) bindings[20];
    this.tvPrice = (TextView) bindings[18];
    this.tvSellType = (TextView) bindings[10];
    this.tvSellType.setTag(null);
    this.tvServiceFee = (TextView) bindings[21];
    this.tvTime = (TextView) bindings[16];
    // Stores this binding on the root view so it can later be looked up from that view.
    setRootTag(root);
    // Schedules the first pass. Because no bean is set yet, the views first show placeholders, a
    // hidden detail container and the up triangle.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Assigns rather than ORs, so a pending 0x1 bit is replaced by 0x2. Both bits lead to the same
    // full rebind in executeBindings, so nothing is lost.
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock the writers use, so a bit set by setBean on another thread is seen
    // here.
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
    // 3 is the same id that setBean passes to notifyPropertyChanged. Any other id returns false,
    // so the caller learns this binding has no such variable. A value of another type fails the
    // cast with a ClassCastException.
    if (3 == variableId) {
      setBean((TradeHistoryDataBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setBean(@Nullable TradeHistoryDataBean Bean) {
    // Stores the bean before setting the bit, so the pass that the bit triggers reads the new
    // bean. Null is accepted and binds as if every field were null.
    this.mBean = Bean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of this binding that variable 3 changed, then asks for a pass. Several
    // setBean calls before that pass runs collapse into one rebind with the last bean.
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Nullable
  public TradeHistoryDataBean getBean() {
    return mBean;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear happen under one lock. A setBean that arrives during this pass sets a
    // fresh bit in the field and leads to another pass, instead of being wiped by this one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads the field once, so the whole pass works from one bean even if setBean replaces it
    // meanwhile.
    TradeHistoryDataBean bean = mBean;
    String profit = null;
    String sellPrice = null;
    String buyTime = null;
    android.graphics.drawable.Drawable isShowDetailiv1Drawable = null;
    String buyPrice = null;
    boolean sellTypeEqualNull = false;
    String sellType = null;
    String stockNametextviewCountString = null;
    boolean isShowDetail = false;
    boolean sellPriceEqualNull = false;
    String count = null;
    String margin = null;
    String ownLoss = null;
    String stockName = null;
    boolean ownLossEqualNull = false;
    boolean sellTimeEqualNull = false;
    boolean marginEqualNull = false;
    boolean buyTimeEqualNull = false;
    String sellTypeEqualNullTvSellTyp = null;
    boolean buyPriceEqualNull = false;
    int layoutShowDetailVisibleGone = 0;
    String buyTimeEqualNullMboundView6A = null;
    String marginAdd = null;
    String sellTime = null;
    boolean profitEqualNull = false;
    String slline = null;
    boolean marginAddEqualNull = false;
    String buyPriceEqualNullMboundView5 = null;
    String profitEqualNullMboundView9Re = null;
    String marginAddEqualNullStringMboundView14 = null;
    String marginEqualNullMboundView11Re = null;
    boolean sllineEqualNull = false;
    String textviewAndMboundView12SllineStringBuyTimeEqualNullTextPriceEmpty = null;
    String sellPriceEqualNullStringMboundView7 = null;
    String ownLossEqualNullStringTextview = null;
    String sellTimeEqualNullStringMboundView8 = null;

    // 0x3 covers both the bean bit and the invalidate bit; all reads and view writes below are
    // skipped when neither is set.
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null bean every string stays null and isShowDetail stays false. Each
      // placeholder-backed text therefore shows textPriceEmpty, the stock name is set to null, the
      // container is hidden and the up triangle is shown.
      if (bean != null) {
        // read bean.buyPrice
        buyPrice = bean.getBuyPrice();
        // read bean.sellType
        sellType = bean.getSellType();
        // read bean.slline
        slline = bean.getSlline();
        // read bean.count
        count = bean.getCount();
        // read bean.buyTime
        buyTime = bean.getBuyTime();
        // read bean.margin
        margin = bean.getMargin();
        // read bean.marginAdd
        marginAdd = bean.getMarginAdd();
        // read bean.ownLoss
        ownLoss = bean.getOwnLoss();
        // read bean.sellTime
        sellTime = bean.getSellTime();
        // read bean.sellPrice
        sellPrice = bean.getSellPrice();
        // read bean.isShowDetail
        isShowDetail = bean.isShowDetail();
        // read bean.stockName
        stockName = bean.getStockName();
        // read bean.profit
        profit = bean.getProfit();
      }
    // Records in the local copy of the flags which side of isShowDetail was taken: 0x8000 and
    // 0x800000 when shown, 0x4000 and 0x400000 when hidden. The field itself was already cleared
    // above.
    if((dirtyFlags & 0x3L) != 0) {
        if(isShowDetail) {
                dirtyFlags |= 0x8000L;
                dirtyFlags |= 0x800000L;
        }
        else {
                dirtyFlags |= 0x4000L;
                dirtyFlags |= 0x400000L;
        }
    }


        // read buyPrice == null
        buyPriceEqualNull = (buyPrice) == (null);
      // read sellType == null
      sellTypeEqualNull = (sellType) == (null);
      // read slline == null
      sllineEqualNull = (slline) == (null);
      // read count + @string/gu
      stockNametextviewCountString = (count) + (mboundView2.getResources().getString(R.string.gu));
      // read buyTime == null
      buyTimeEqualNull = (buyTime) == (null);
      // read margin == null
      marginEqualNull = (margin) == (null);
      // read marginAdd == null
      marginAddEqualNull = (marginAdd) == (null);
      // read ownLoss == null
      ownLossEqualNull = (ownLoss) == (null);
      // read sellTime == null
      sellTimeEqualNull = (sellTime) == (null);
      // read sellPrice == null
      sellPriceEqualNull = (sellPrice) == (null);
      // read isShowDetail ? View.VISIBLE : View.GONE
      layoutShowDetailVisibleGone = (isShowDetail) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
      // read profit == null
      profitEqualNull = (profit) == (null);
      // read isShowDetail ? @drawable/icon_triangle_down : @drawable/icon_triangle_up
      isShowDetailiv1Drawable = isShowDetail ? (getDrawableFromResource(iv, R.drawable.icon_triangle_down)) : (getDrawableFromResource(iv, R.drawable.icon_triangle_up));
      }
    // Each block like this one records in the local flags which side of one null check was taken,
    // one bit pair per field; for buyPrice that is 0x2000 when null and 0x1000 otherwise.
    if((dirtyFlags & 0x3L) != 0) {
        if(buyPriceEqualNull) {
                dirtyFlags |= 0x2000L;
        }
        else {
                dirtyFlags |= 0x1000L;
        }
    }
    if((dirtyFlags & 0x3L) != 0) {
        if(sellTypeEqualNull) {
                dirtyFlags |= 0x20000L;
        }
        else {
                dirtyFlags |= 0x10000L;
        }
    }
    if((dirtyFlags & 0x3L) != 0) {
        if(sllineEqualNull) {
                dirtyFlags |= 0x800L;
        }
        else {
                dirtyFlags |= 0x400L;
        }
    }
    if((dirtyFlags & 0x3L) != 0) {
        if(buyTimeEqualNull) {
                dirtyFlags |= 0x8L;
        }
        else {
                dirtyFlags |= 0x4L;
        }
    }
    if((dirtyFlags & 0x3L) != 0) {
        if(marginEqualNull) {
                dirtyFlags |= 0x80000L;
        }
        else {
                dirtyFlags |= 0x40000L;
        }
    }
    if((dirtyFlags & 0x3L) != 0) {
        if(marginAddEqualNull) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }
    }
    if((dirtyFlags & 0x3L) != 0) {
        if(ownLossEqualNull) {
                dirtyFlags |= 0x200L;
        }
        else {
                dirtyFlags |= 0x100L;
        }
    }
    if((dirtyFlags & 0x3L) != 0) {
        if(sellTimeEqualNull) {
                dirtyFlags |= 0x80L;
        }
        else {
                dirtyFlags |= 0x40L;
        }
    }
    if((dirtyFlags & 0x3L) != 0) {
        if(sellPriceEqualNull) {
                dirtyFlags |= 0x200000L;
        }
        else {
                dirtyFlags |= 0x100000L;
        }
    }
    if((dirtyFlags & 0x3L) != 0) {
        if(profitEqualNull) {
                dirtyFlags |= 0x2000000L;
        }
        else {
                dirtyFlags |= 0x1000000L;
        }
    }

    // batch finished

    if ((dirtyFlags & 0x3L) != 0) {
      // read buyTime == null ? @string/textPriceEmpty : buyTime
      buyTimeEqualNullMboundView6A = ((buyTimeEqualNull) ? (mboundView6.getResources().getString(R.string.textPriceEmpty)) : (buyTime));
      // read marginAdd == null ? @string/textPriceEmpty : marginAdd
      marginAddEqualNullStringMboundView14 = ((marginAddEqualNull) ? (mboundView14.getResources().getString(R.string.textPriceEmpty)) : (marginAdd));
      // read sellTime == null ? @string/textPriceEmpty : sellTime
      sellTimeEqualNullStringMboundView8 = ((sellTimeEqualNull) ? (mboundView8.getResources().getString(R.string.textPriceEmpty)) : (sellTime));
      // read ownLoss == null ? @string/textPriceEmpty : ownLoss
      ownLossEqualNullStringTextview = ((ownLossEqualNull) ? (textview.getResources().getString(R.string.textPriceEmpty)) : (ownLoss));
      // read slline == null ? @string/textPriceEmpty : slline
      textviewAndMboundView12SllineStringBuyTimeEqualNullTextPriceEmpty = ((sllineEqualNull) ? (mboundView12.getResources().getString(R.string.textPriceEmpty)) : (slline));
      // read buyPrice == null ? @string/textPriceEmpty : buyPrice
      buyPriceEqualNullMboundView5 = ((buyPriceEqualNull) ? (mboundView5.getResources().getString(R.string.textPriceEmpty)) : (buyPrice));
      // read sellType == null ? @string/textPriceEmpty : sellType
      sellTypeEqualNullTvSellTyp = ((sellTypeEqualNull) ? (tvSellType.getResources().getString(R.string.textPriceEmpty)) : (sellType));
      // read margin == null ? @string/textPriceEmpty : margin
      marginEqualNullMboundView11Re = ((marginEqualNull) ? (mboundView11.getResources().getString(R.string.textPriceEmpty)) : (margin));
      // read sellPrice == null ? @string/textPriceEmpty : sellPrice
      sellPriceEqualNullStringMboundView7 = ((sellPriceEqualNull) ? (mboundView7.getResources().getString(R.string.textPriceEmpty)) : (sellPrice));
      // read profit == null ? @string/textPriceEmpty : profit
      profitEqualNullMboundView9Re = ((profitEqualNull) ? (mboundView9.getResources().getString(R.string.textPriceEmpty)) : (profit));
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // VISIBLE when isShowDetail is true, GONE otherwise; GONE also removes the container from
      // layout, not just from sight.
      mboundView4.setVisibility((layoutShowDetailVisibleGone));
      // isShowDetail true selects icon_triangle_down and false selects icon_triangle_up; the
      // drawable is loaded on each pass through getDrawableFromResource.
      android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iv, isShowDetailiv1Drawable);
      // stockName has no placeholder, so a null name goes straight to setText.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stockName);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, marginEqualNullMboundView11Re);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, textviewAndMboundView12SllineStringBuyTimeEqualNullTextPriceEmpty);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, marginAddEqualNullStringMboundView14);
      // A count of 100 shows 100 followed directly by the gu string. count gets no placeholder,
      // and Java string concatenation renders a null count as the text null.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stockNametextviewCountString);
      // With buyPrice null this shows the textPriceEmpty string; with a buyPrice of 12.50 it shows
      // 12.50 unchanged. The other placeholder-backed fields below follow the same rule.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, buyPriceEqualNullMboundView5);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, buyTimeEqualNullMboundView6A);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, sellPriceEqualNullStringMboundView7);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, sellTimeEqualNullStringMboundView8);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, profitEqualNullMboundView9Re);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.textview, ownLossEqualNullStringTextview);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSellType, sellTypeEqualNullTvSellTyp);
    }
  }
  /**
   * Uses the default component registered globally with DataBindingUtil.
   */
  @NonNull
  public static AdapterTradeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static AdapterTradeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout and builds the binding, attaching the root to the given
    // parent only when attachToRoot is true.
    return (AdapterTradeRecordBinding)DataBindingUtil.<AdapterTradeRecordBinding>inflate(inflater, cn.dratator.gtb.android.R.layout.adapter_trade_record, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static AdapterTradeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static AdapterTradeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then goes through bind, so the root's layout
    // tag is checked as for any other view.
    return bind(inflater.inflate(cn.dratator.gtb.android.R.layout.adapter_trade_record, null, false), bindingComponent);
  }
  @NonNull
  public static AdapterTradeRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static AdapterTradeRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The layout root carries this tag. Any other view, including one whose tag is null, makes
    // bind throw instead of casting the wrong views into the fields.
    if (!"layout/adapter_trade_record_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new AdapterTradeRecordBinding(bindingComponent, view);
  }
}
