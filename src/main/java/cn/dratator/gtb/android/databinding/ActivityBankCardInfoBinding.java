/*
 * Shows one bank card's details in a screen layout that also includes a shared header layout: the
 * bank name, a card number and holder name passed through StringUtils together with an isHint
 * flag, and an icon chosen by that flag. Each setter stores its value, ORs a bit into mDirtyFlags,
 * notifies listeners and schedules a rebind. executeBindings later takes and clears those bits
 * under the lock and rewrites only the views whose mask matches. The static inflate and bind
 * methods build the binding from an inflated view, and bind rejects a view that lacks this
 * layout's root tag.
 */
package cn.dratator.gtb.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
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
import cn.dratator.gtb.android.mine.bean.BankCardAndALipayHttpBean;
import cn.dratator.gtb.android.utils.StringUtils;

public class ActivityBankCardInfoBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are seven binding slots; slot 5 under the root (slot 0) is filled by the included
    // include_common_head layout, which the constructor exposes as head.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"include_common_head"},
        new int[] {5},
        new int[] {R.layout.include_common_head});
    sViewsWithIds = new SparseIntArray();
    // tvRecharge is found by its id into slot 6 and has no expression, so executeBindings never
    // writes to it.
    sViewsWithIds.put(R.id.tvRecharge, 6);
  }
  // views
  @Nullable
  public final cn.dratator.gtb.android.databinding.IncludeCommonHeadBinding head;
  @NonNull
  public final ImageView ivShowChange;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  public final TextView tvRecharge;
  // variables
  @Nullable
  private Boolean mIsHint;
  @Nullable
  private BankCardAndALipayHttpBean.CardsBean mBean;

  public ActivityBankCardInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    // mapBindings walks the inflated tree once and returns an array indexed by slot: 0 is the root
    // LinearLayout, 1 to 3 are the text views, 4 is the icon, 5 is the included head and 6 is
    // tvRecharge.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.head = (cn.dratator.gtb.android.databinding.IncludeCommonHeadBinding) bindings[5];
    // Registering head as a contained binding lets this binding drive it, so invalidateAll,
    // hasPendingBindings, setLifecycleOwner and executeBindings all forward to it.
    setContainedBinding(this.head);
    this.ivShowChange = (ImageView) bindings[4];
    this.ivShowChange.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.tvRecharge = (TextView) bindings[6];
    setRootTag(root);
    // Forces the first full bind, and in doing so overwrites the all-ones starting value of
    // mDirtyFlags with 0x8.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-refresh bit. It intersects every mask tested in executeBindings (0xa,
        // 0xc, 0xe), so the next pass rewrites every view.
        mDirtyFlags = 0x8L;
    }
    head.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Bindings are pending while any bit of this binding is set or while the included head
        // still has its own work queued.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (head.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The ids match the ones the setters pass to notifyPropertyChanged. Any other id returns
    // false, and a value of the wrong type throws ClassCastException at the cast.
    if (18 == variableId) {
      setIsHint((Boolean) variable);
    }
    else if (3 == variableId) {
      setBean((BankCardAndALipayHttpBean.CardsBean) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  public void setIsHint(@Nullable Boolean IsHint) {
    this.mIsHint = IsHint;
    synchronized(this) {
      // This only marks bit 0x2; the views change later. Taking 0x2 through the masks, the icon is
      // rewritten (0x2 & 0xa), both masked strings are rewritten (0x2 & 0xe), and the bank name is
      // left alone (0x2 & 0xc is 0).
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }
  @Nullable
  public Boolean getIsHint() {
    return mIsHint;
  }
  public void setBean(@Nullable BankCardAndALipayHttpBean.CardsBean Bean) {
    this.mBean = Bean;
    synchronized(this) {
      // Bit 0x4 refreshes the bank name (0xc) and both masked strings (0xe) but leaves the icon
      // (0xa) untouched.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Nullable
  public BankCardAndALipayHttpBean.CardsBean getBean() {
    return mBean;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the included head the same lifecycle owner as this binding.
    head.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHead((cn.dratator.gtb.android.databinding.IncludeCommonHeadBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHead(cn.dratator.gtb.android.databinding.IncludeCommonHeadBinding Head, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            // Field 0 of the head sets bit 0x1. No mask in executeBindings reads that bit; the
            // head updates itself through executeBindingsOn.
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are copied and cleared under the same lock the setters use. A setter that runs
      // during this pass therefore sets fresh bits for another pass, and its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean isHint = mIsHint;
    BankCardAndALipayHttpBean.CardsBean bean = mBean;
    String beanBankName = null;
    String cardHint = null;
    Drawable isHintDrawable = null;
    boolean isHintValue = false;
    String unameHint = null;
    String beanUname = null;
    String beanCardNo = null;

    // Both inputs are read whenever either one changed, because the masked strings depend on bean
    // and isHint together. A null isHint counts as false.
    if ((dirtyFlags & 0xeL) != 0) {

            if (isHint != null) {
                // read isHint
                isHintValue = (isHint);
            }
        if((dirtyFlags & 0xaL) != 0) {
            if(isHintValue) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

                if (bean != null) {
                    // read bean.cardNo
                    beanCardNo = bean.getCardNo();
                    // read bean.uname
                    beanUname = bean.getUname();
                }
        if((dirtyFlags & 0xaL) != 0) {

            // read isHint ? @drawable/icon_hint_light : @drawable/icon_show_light
            isHintDrawable = isHintValue ? getDrawableFromResource(ivShowChange, R.drawable.icon_hint_light) : getDrawableFromResource(ivShowChange, R.drawable.icon_show_light);
        }
        // read StringUtils.hintBankCardString(bean.cardNo, 4, isHint)
        cardHint = StringUtils.hintBankCardString(beanCardNo, 4, isHintValue);
        // read StringUtils.hintString(bean.uname, bean.uname != null ? bean.uname.length() : 0, isHint)
        unameHint = StringUtils.hintString(beanUname, beanUname != null ? beanUname.length() : 0, isHintValue);
        if((dirtyFlags & 0xcL) != 0) {

                if (bean != null) {
                    // read bean.bankName
                    beanBankName = bean.getBankName();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0xaL) != 0) {

        ImageViewBindingAdapter.setImageDrawable(this.ivShowChange, isHintDrawable);
    }
    // The bank name is written only on a bean change or a full refresh. A null bean writes null
    // into the view.
    if ((dirtyFlags & 0xcL) != 0) {

        TextViewBindingAdapter.setText(this.mboundView1, beanBankName);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        TextViewBindingAdapter.setText(this.mboundView2, cardHint);
        TextViewBindingAdapter.setText(this.mboundView3, unameHint);
    }
    // The included head's pending bindings run after this layout's own views are set.
    executeBindingsOn(head);
  }

  @NonNull
  public static ActivityBankCardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityBankCardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityBankCardInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_bank_card_info, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityBankCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityBankCardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.activity_bank_card_info, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityBankCardInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityBankCardInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root view must carry this layout's tag; any other view throws before a binding is built.
    if (!"layout/activity_bank_card_info_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityBankCardInfoBinding(bindingComponent, view);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): head
      flag 1 (0x2L): isHint
      flag 2 (0x4L): bean
      flag 3 (0x8L): null
      flag 4 (0x10L): isHint ? @drawable/icon_hint_light : @drawable/icon_show_light
      flag 5 (0x20L): isHint ? @drawable/icon_hint_light : @drawable/icon_show_light
  flag mapping end*/
}
