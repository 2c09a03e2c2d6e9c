/*
 * Binds the views of the dialog_trade_add_money layout and forwards every edit of the price
 * EditText to an optional TradeAddMoneyDialog. A single AfterTextChanged callback is made in the
 * constructor. invalidateAll raises the 0x2 flag, and the next executeBindings sees that flag and
 * installs the callback on the EditText. setDialog only swaps the target: it raises 0x1, which
 * does not reinstall the watcher. Every text change reads mDialog afresh, so the newest dialog
 * receives later edits.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.AfterTextChanged;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.trade.tradeposition.TradeAddMoneyDialog;

public class DialogTradeAddMoneyBinding extends ViewDataBinding implements AfterTextChanged.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 2 to 9 are found by view id. Slot 1, the price EditText, is missing here; it is
    // located through its own tag, which the constructor then clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textviewLimitPrice, 2);
    sViewsWithIds.put(R.id.stopMoney, 3);
    sViewsWithIds.put(R.id.textviewBlance, 4);
    sViewsWithIds.put(R.id.tvAvailableMoney, 5);
    sViewsWithIds.put(R.id.textviewAdded, 6);
    sViewsWithIds.put(R.id.tvAlreadyAddMoney, 7);
    sViewsWithIds.put(R.id.textviewCheckHold, 8);
    sViewsWithIds.put(R.id.textviewAddMoney, 9);
  }

  @NonNull
  public final EditText edittextPrice;
  /**
   * Read at the moment of each text change, not when the watcher is installed, so replacing it
   * takes effect for the very next edit.
   */
  @Nullable
  private TradeAddMoneyDialog mDialog;
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * One listener object for the dialog's lifetime; it calls back into this binding with source id
   * 1.
   */
  @Nullable
  private final TextViewBindingAdapter.AfterTextChanged mCallback28;
  @NonNull
  public final TextView stopMoney;
  @NonNull
  public final TextView textviewAddMoney;
  @NonNull
  public final TextView textviewAdded;
  @NonNull
  public final TextView textviewBlance;
  @NonNull
  public final TextView textviewCheckHold;
  @NonNull
  public final TextView textviewLimitPrice;
  @NonNull
  public final TextView tvAlreadyAddMoney;
  @NonNull
  public final TextView tvAvailableMoney;
  /**
   * Bit 0x1 is raised by setDialog and bit 0x2 by invalidateAll; only 0x2 causes executeBindings
   * to act.
   */
  private long mDirtyFlags = -1L;

  public DialogTradeAddMoneyBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0);
    // Ten slots: the root at 0, the EditText at 1 and the id-mapped views at 2 to 9.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.edittextPrice = (EditText) bindings[1];
    // Clears the EditText's lookup tag once the view has been resolved.
    this.edittextPrice.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.stopMoney = (TextView) bindings[3];
    this.textviewAddMoney = (TextView) bindings[9];
    this.textviewAdded = (TextView) bindings[6];
    this.textviewBlance = (TextView) bindings[4];
    this.textviewCheckHold = (TextView) bindings[8];
    this.textviewLimitPrice = (TextView) bindings[2];
    this.tvAlreadyAddMoney = (TextView) bindings[7];
    this.tvAvailableMoney = (TextView) bindings[5];
    setRootTag(root);
    // listeners
    mCallback28 = new AfterTextChanged(this, 1);
    // The callback must already exist here, because the rebind that this call requests is the one
    // that attaches it to the EditText.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns 0x2 and drops any pending 0x1, so the rebind will install the watcher whether or
      // not a dialog was set.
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
    // Only id 8 is accepted, and it must hold a TradeAddMoneyDialog or the cast throws; any other
    // id returns false.
    if (8 == variableId) {
      setDialog((TradeAddMoneyDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDialog(@Nullable TradeAddMoneyDialog Dialog) {
    this.mDialog = Dialog;
    // Raises only 0x1 under the lock, then announces property 8 to listeners and schedules a
    // rebind.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Nullable
  public TradeAddMoneyDialog getDialog() {
    return mDialog;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the flags atomically, so a mark raised by another thread is handled in
      // this pass or the next, never lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TradeAddMoneyDialog dialog = mDialog;
    // With 0x2 set, for example the 0x2 left by the constructor, the watcher is installed with
    // only the after-change hook. A later setDialog leaves 0x1, so 0x1 & 0x2 is 0 and the watcher
    // is not added again.
    if ((dirtyFlags & 0x2L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.edittextPrice, (TextViewBindingAdapter.BeforeTextChanged) null,
          (TextViewBindingAdapter.OnTextChanged) null, mCallback28, (InverseBindingListener) null);
    }
  }

  @Override
  public final void _internalCallbackAfterTextChanged(int sourceId , Editable callbackArg_0) {
    // localize variables for thread safety
    TradeAddMoneyDialog dialog = mDialog;
    // The dialog is copied into a local first, so a setDialog(null) on another thread cannot clear
    // it between the null check and the call.
    boolean dialogJavaLangObjectNull = false;

    dialogJavaLangObjectNull = (dialog) != (null);
    // Before any dialog is set, edits are dropped silently; sourceId is ignored because this
    // binding registers only one callback.
    if (dialogJavaLangObjectNull) {
      dialog.afterTextChanged(callbackArg_0);
    }
  }

  @NonNull
  public static DialogTradeAddMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DialogTradeAddMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The parent, if given, supplies layout parameters, and the view is attached to it only if
    // attachToRoot is true.
    return (DialogTradeAddMoneyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.dratator.gtb.android.R.layout.dialog_trade_add_money, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static DialogTradeAddMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DialogTradeAddMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached and then passes through bind so the layout marker is verified.
    return bind(inflater.inflate(cn.dratator.gtb.android.R.layout.dialog_trade_add_money, null, false), bindingComponent);
  }
  @NonNull
  public static DialogTradeAddMoneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DialogTradeAddMoneyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The root must carry exactly this marker; a different or null tag throws a RuntimeException
    // that shows the tag it found.
    if (!"layout/dialog_trade_add_money_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new DialogTradeAddMoneyBinding(bindingComponent, view);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so this never asks for a rebind.
    return false;
  }
}
