/*
 * Wraps the inflated fragment_hncl_trade_capital tree and keeps seven id-carrying views as public
 * fields, plus the root. It has no variables and no expressions. The dirty flag only drives the
 * first empty pass, so the binding itself writes nothing into these views. The inflate overloads
 * end in DataBindingUtil or in bind, which checks the root tag before calling the constructor.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;

public class FragmentHnclTradeCapitalBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Id-only views take slots 1 to 7. The root in slot 0 is found by its binding tag, which is
    // why mapBindings is asked for 8 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.marketValue, 1);
    sViewsWithIds.put(R.id.tvRecharge, 2);
    sViewsWithIds.put(R.id.profit, 3);
    sViewsWithIds.put(R.id.margin, 4);
    sViewsWithIds.put(R.id.llVoucher, 5);
    sViewsWithIds.put(R.id.tvCouponProfit, 6);
    sViewsWithIds.put(R.id.tvAvailableMoney, 7);
  }
  // views
  @NonNull
  public final LinearLayout llVoucher;
  @NonNull
  public final TextView margin;
  @NonNull
  public final TextView marketValue;
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  public final TextView profit;
  @NonNull
  public final TextView tvAvailableMoney;
  @NonNull
  public final TextView tvCouponProfit;
  @NonNull
  public final TextView tvRecharge;

  /**
   * All bits are set until the constructor's invalidateAll narrows the value to 0x1.
   */
  private long mDirtyFlags = -1L;
  public FragmentHnclTradeCapitalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.llVoucher = (LinearLayout) bindings[5];
    this.margin = (TextView) bindings[4];
    this.marketValue = (TextView) bindings[1];
    this.mboundView0 = (FrameLayout) bindings[0];
    // Only the root was found by tag, so only its tag is cleared.
    this.mboundView0.setTag(null);
    this.profit = (TextView) bindings[3];
    this.tvAvailableMoney = (TextView) bindings[7];
    this.tvCouponProfit = (TextView) bindings[6];
    this.tvRecharge = (TextView) bindings[2];
    // Lets the binding be found again from the root view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 0x1 is the only flag this class has.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        // True only between an invalidateAll and the next executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored for any id; the method returns true without inspecting its arguments.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable fields to watch, so the change is never handled here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clears the flag under the lock, so hasPendingBindings turns false; no view is updated.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  @NonNull
  public static FragmentHnclTradeCapitalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentHnclTradeCapitalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates with the parent, so the root gets that parent's layout parameters.
    return DataBindingUtil.<FragmentHnclTradeCapitalBinding>inflate(inflater, R.layout.fragment_hncl_trade_capital, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentHnclTradeCapitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentHnclTradeCapitalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and hands the view to bind, so the tag check still applies.
    return bind(inflater.inflate(R.layout.fragment_hncl_trade_capital, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentHnclTradeCapitalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentHnclTradeCapitalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view not inflated from this layout, or lacking its tag, throws RuntimeException.
    if (!"layout/fragment_hncl_trade_capital_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentHnclTradeCapitalBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
