/*
 * Binds the views of the dialog_ticket_buy_success layout to typed fields and holds three optional
 * objects: a TradeWaitDealBean, a TradeConsignationDataBean and a RevokeAffirmDialog. The static
 * inflate and bind methods are the ways to get an instance, and both end in the constructor. The
 * constructor finds every view once through mapBindings and the static slot table, then marks the
 * binding dirty. The variables arrive through setVariable or the typed setters, which only store
 * references. executeBindings takes and clears the dirty flag without writing anything to a view.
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
import cn.dratator.gtb.android.trade.tradewaitdeal.RevokeAffirmDialog;
import cn.dratator.gtb.android.trade.tradewaitdeal.TradeWaitDealBean;
import cn.dratator.gtb.android.trade.tradewaitdeal.bean.TradeConsignationDataBean;

public class DialogTicketBuySuccessBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view resource id in the layout to its slot in the array that mapBindings returns.
   * Slot 0 is the root, so this numbering runs from 1 to 9, which matches the array size of 10
   * passed in the constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.stockName, 1);
    sViewsWithIds.put(R.id.entrustCount, 2);
    sViewsWithIds.put(R.id.entrustPrice, 3);
    sViewsWithIds.put(R.id.ticket_buy_success_bg1, 4);
    sViewsWithIds.put(R.id.ticket_buy_success_bg2, 5);
    sViewsWithIds.put(R.id.tv, 6);
    sViewsWithIds.put(R.id.textviewCancel, 7);
    sViewsWithIds.put(R.id.textviewSure, 8);
    sViewsWithIds.put(R.id.close, 9);
  }

  @NonNull
  public final ImageView close;
  @NonNull
  public final TextView entrustCount;
  @NonNull
  public final TextView entrustPrice;
  /**
   * The three variable fields below are written by the setters and by setVariable, and read only
   * by their getters.
   */
  @Nullable
  private TradeWaitDealBean mBean;
  @Nullable
  private TradeConsignationDataBean mDatabean;
  @Nullable
  private RevokeAffirmDialog mDialog;
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  public final TextView stockName;
  @NonNull
  public final TextView textviewCancel;
  @NonNull
  public final TextView textviewSure;
  @NonNull
  public final ImageView ticketBuySuccessBg1;
  @NonNull
  public final ImageView ticketBuySuccessBg2;
  @NonNull
  public final TextView tv;
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with the single 0x8
   * bit right away; every read and write happens under this binding's lock.
   */
  private long mDirtyFlags = -1L;

  public DialogTicketBuySuccessBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    // Walks the view tree once and returns one object per slot. Index 0 is the root and 1 to 9
    // follow sViewsWithIds, so each cast below depends on the layout keeping that view type at
    // that id.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.close = (ImageView) bindings[9];
    this.entrustCount = (TextView) bindings[2];
    this.entrustPrice = (TextView) bindings[3];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's plain tag, which held the layout marker that bind checked.
    this.mboundView0.setTag(null);
    this.stockName = (TextView) bindings[1];
    this.textviewCancel = (TextView) bindings[7];
    this.textviewSure = (TextView) bindings[8];
    this.ticketBuySuccessBg1 = (ImageView) bindings[4];
    this.ticketBuySuccessBg2 = (ImageView) bindings[5];
    this.tv = (TextView) bindings[6];
    // Attaches this binding to the root view so it can be found again from that view.
    setRootTag(root);
    // Leaves the binding pending, so hasPendingBindings returns true until the first
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so any earlier bits are replaced by this one.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero value counts as pending; after construction the value is 0x8, so this returns
      // true until executeBindings resets it to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Sends a numeric variable id to its typed setter. A value of the wrong type makes the cast
    // throw ClassCastException, and an unrecognised id stores nothing and returns false.
    if (7 == variableId) {
      setDatabean((TradeConsignationDataBean) variable);
    }
    else if (8 == variableId) {
      setDialog((RevokeAffirmDialog) variable);
    }
    else if (3 == variableId) {
      setBean((TradeWaitDealBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the reference: no dirty bit is set and no rebind is requested, so no view changes
   * as a result.
   */
  public void setDatabean(@Nullable TradeConsignationDataBean Databean) {
    this.mDatabean = Databean;
  }

  @Nullable
  public TradeConsignationDataBean getDatabean() {
    return mDatabean;
  }

  public void setDialog(@Nullable RevokeAffirmDialog Dialog) {
    this.mDialog = Dialog;
  }

  @Nullable
  public RevokeAffirmDialog getDialog() {
    return mDialog;
  }

  public void setBean(@Nullable TradeWaitDealBean Bean) {
    this.mBean = Bean;
  }

  @Nullable
  public TradeWaitDealBean getBean() {
    return mBean;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and zeroes the flags in one locked step, so an invalidateAll on another thread cannot
    // slip in between the read and the reset; the only effect of the call is that the pending
    // state is cleared.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static DialogTicketBuySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DialogTicketBuySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout and builds this binding; when attachToRoot is false, the
    // parent only supplies layout parameters.
    return (DialogTicketBuySuccessBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.dratator.gtb.android.R.layout.dialog_ticket_buy_success, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static DialogTicketBuySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DialogTicketBuySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent and without attaching, then goes through bind so that the layout
    // marker is checked before construction.
    return bind(inflater.inflate(cn.dratator.gtb.android.R.layout.dialog_ticket_buy_success, null, false), bindingComponent);
  }
  @NonNull
  public static DialogTicketBuySuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DialogTicketBuySuccessBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The root of this layout must carry exactly this marker; any other view, including one whose
    // tag is null, fails with a RuntimeException that shows the tag it found.
    if (!"layout/dialog_ticket_buy_success_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new DialogTicketBuySuccessBinding(bindingComponent, view);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered here, so a change notification never leads to a rebind.
    return false;
  }
}
