/*
 * Binds the views of the dialog_ticket_select layout, which include a close icon, a selection
 * image, stock and entrust text and a RecyclerView, to typed fields. It also keeps a
 * TradeWaitDealBean, a TradeConsignationDataBean and a RevokeAffirmDialog supplied by the caller.
 * Instances come from the static inflate or bind methods, which both reach the constructor. The
 * constructor resolves the views once and flags the binding as dirty. The setters only store
 * references, and executeBindings just consumes the dirty flag, so the views are filled in by
 * outside code through the public fields.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.trade.tradewaitdeal.RevokeAffirmDialog;
import cn.dratator.gtb.android.trade.tradewaitdeal.TradeWaitDealBean;
import cn.dratator.gtb.android.trade.tradewaitdeal.bean.TradeConsignationDataBean;

public class DialogTicketSelectBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Assigns each view id its slot in the bindings array, from 1 to 10; slot 0 is the root, so the
   * constructor asks mapBindings for 11 slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close, 1);
    sViewsWithIds.put(R.id.layoutNoUse, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.image_select, 4);
    sViewsWithIds.put(R.id.stockName, 5);
    sViewsWithIds.put(R.id.entrustCount, 6);
    sViewsWithIds.put(R.id.entrustPrice, 7);
    sViewsWithIds.put(R.id.rv, 8);
    sViewsWithIds.put(R.id.textviewCancel, 9);
    sViewsWithIds.put(R.id.textviewSure, 10);
  }

  @NonNull
  public final ImageView close;
  @NonNull
  public final TextView entrustCount;
  @NonNull
  public final TextView entrustPrice;
  @NonNull
  public final ImageView imageSelect;
  @NonNull
  public final RelativeLayout layoutNoUse;
  /**
   * Written by setBean or by setVariable with id 3, and read back only through getBean.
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
  public final RecyclerView rv;
  @NonNull
  public final TextView stockName;
  @NonNull
  public final TextView textviewCancel;
  @NonNull
  public final TextView textviewSure;
  @NonNull
  public final TextView title;
  /**
   * Every bit is set at first; invalidateAll in the constructor narrows it to 0x8, and all access
   * goes through the binding's monitor.
   */
  private long mDirtyFlags = -1L;

  public DialogTicketSelectBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    // A single tree walk fills the array, and the casts that follow assume each id still names a
    // view of the declared type; for example, slot 8 must be a RecyclerView.
    final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
    this.close = (ImageView) bindings[1];
    this.entrustCount = (TextView) bindings[6];
    this.entrustPrice = (TextView) bindings[7];
    this.imageSelect = (ImageView) bindings[4];
    this.layoutNoUse = (RelativeLayout) bindings[2];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Removes the plain layout marker from the root once it has been consumed by bind.
    this.mboundView0.setTag(null);
    this.rv = (RecyclerView) bindings[8];
    this.stockName = (TextView) bindings[5];
    this.textviewCancel = (TextView) bindings[9];
    this.textviewSure = (TextView) bindings[10];
    this.title = (TextView) bindings[3];
    // Records this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // Leaves the flags non-zero, which keeps hasPendingBindings true until a rebind pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the whole flag word with the one bit instead of merging it.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true for any set bit; for example, 0x8 right after construction, and 0 once
      // executeBindings has run.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 7 goes to setDatabean, 8 to setDialog and 3 to setBean. Anything else leaves all fields
    // untouched and returns false, and an object of the wrong class throws ClassCastException at
    // the cast.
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
   * Only the field changes; no flag is raised and no rebind is scheduled.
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
    // Swaps the flags to zero under the lock, so each pending mark is consumed exactly once;
    // beyond clearing them this pass writes nothing to the views.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static DialogTicketSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DialogTicketSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When a parent is given, DataBindingUtil inflates the layout against it and returns this
    // binding type; it attaches the view only if attachToRoot is true.
    return (DialogTicketSelectBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.dratator.gtb.android.R.layout.dialog_ticket_select, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static DialogTicketSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DialogTicketSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates the layout detached, then validates and binds it through bind.
    return bind(inflater.inflate(cn.dratator.gtb.android.R.layout.dialog_ticket_select, null, false), bindingComponent);
  }
  @NonNull
  public static DialogTicketSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DialogTicketSelectBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // A view that lacks this exact marker, including one with a null tag, is rejected with a
    // RuntimeException that reports the tag it found.
    if (!"layout/dialog_ticket_select_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new DialogTicketSelectBinding(bindingComponent, view);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is tracked, so field changes are always ignored.
    return false;
  }
}
