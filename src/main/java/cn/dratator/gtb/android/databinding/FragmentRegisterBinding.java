/*
 * Connects the registration form's layout to its state: two Boolean flags choose the register
 * button background and the password-visibility icon, a RegisterBean fills the phone,
 * verification-code and password fields, and a RegisterFragment receives text-change
 * notifications. Each setter stores its value, sets one dirty bit and requests a rebind, and
 * executeBindings then updates only the views whose bits are set. Edits flow back in two ways:
 * inverse listeners copy field text into the bean, and AfterTextChanged callbacks notify the
 * fragment. The first pass, scheduled by the constructor, attaches the text watchers that carry
 * both.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.AfterTextChanged;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.login.register.RegisterBean;
import cn.dratator.gtb.android.login.register.RegisterFragment;

public class FragmentRegisterBinding extends ViewDataBinding implements AfterTextChanged.Listener{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ivPhoneClean, 6);
    sViewsWithIds.put(R.id.tvSendCode, 7);
    sViewsWithIds.put(R.id.llService, 8);
    sViewsWithIds.put(R.id.tvProtocolName, 9);
  }
  /**
   * Bit 0x1 is isCanRegister, 0x2 isShowPassword, 0x4 fragment, 0x8 bean and 0x10 a full rebind;
   * executeBindings also sets 0x20 to 0x100 on its local copy for the two Boolean branches. All
   * bits start set until the constructor's invalidateAll replaces them with 0x10.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  public final EditText etPassword;
  @NonNull
  public final EditText etPhone;
  @NonNull
  public final ImageView ivPhoneClean;
  @NonNull
  public final ImageView ivShowPassword;
  @NonNull
  public final LinearLayout llService;
  @NonNull
  private final FrameLayout flRoot;
  @NonNull
  private final EditText etVerificationCode;
  @NonNull
  public final TextView tvProtocolName;
  @NonNull
  public final TextView tvRegister;
  @NonNull
  public final TextView tvSendCode;
  // variables
  @Nullable
  private Boolean mIsCanRegister;
  @Nullable
  private Boolean mIsShowPassword;
  /**
   * No view expression reads this; it is read only when a text callback fires, so replacing it
   * changes which fragment is notified without altering any view.
   */
  @Nullable
  private RegisterFragment mFragment;
  /**
   * Shared by the inverse listeners, which write into its fields, and executeBindings, which
   * copies three of its strings into the inputs; while it is null, edits are dropped and the
   * inputs receive null text.
   */
  @Nullable
  private RegisterBean mBean;
  // listeners
  @Nullable
  private final TextViewBindingAdapter.AfterTextChanged mCallback2;
  /**
   * The three callbacks differ only by source id: executeBindings attaches id 1 to the phone
   * field, 2 to the verification-code field and 3 to the password field.
   */
  @Nullable
  private final TextViewBindingAdapter.AfterTextChanged mCallback1;
  @Nullable
  private final TextViewBindingAdapter.AfterTextChanged mCallback3;
  // Inverse Binding Event Handlers
  private InverseBindingListener etPasswordAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // writes the edited text back into bean.password
      String bSetPassword = TextViewBindingAdapter.getTextString(etPassword);
      // mBean is read at the moment of each edit, so a bean set later receives the edits that
      // follow but not the earlier ones.
      RegisterBean bean = mBean;
      boolean beanJavaLangObjectNull = false;
      beanJavaLangObjectNull = (bean) != (null);
      if (beanJavaLangObjectNull) {
        bean.password = bSetPassword;
      }
    }
  };
  /**
   * Same write-back for the phone field, with the same null check, so edits made while no bean is
   * set are discarded, not kept for later.
   */
  private InverseBindingListener etPhoneAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // writes the edited text back into bean.mobilePhone
      String bSetMobilePhone = TextViewBindingAdapter.getTextString(etPhone);
      RegisterBean bean = mBean;
      boolean beanJavaLangObjectNull = false;
      beanJavaLangObjectNull = (bean) != (null);
      if (beanJavaLangObjectNull) {
        bean.mobilePhone = bSetMobilePhone;
      }
    }
  };
  /**
   * Verification-code counterpart; etVerificationCode is private, so outside code reaches this
   * text only through bean.verificationCode.
   */
  private InverseBindingListener etVerificationCodeAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // writes the edited text back into bean.verificationCode
      String bSetVerificationCode = TextViewBindingAdapter.getTextString(etVerificationCode);
      RegisterBean bean = mBean;
      boolean beanJavaLangObjectNull = false;
      beanJavaLangObjectNull = (bean) != (null);
      if (beanJavaLangObjectNull) {
        bean.verificationCode = bSetVerificationCode;
      }
    }
  };

  public FragmentRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Ten slots: root at 0, five views with expressions at 1 to 5 and four id-mapped views at 6 to
    // 9.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.etPassword = (EditText) bindings[3];
    this.etPassword.setTag(null);
    this.etPhone = (EditText) bindings[1];
    this.etPhone.setTag(null);
    this.ivPhoneClean = (ImageView) bindings[6];
    this.ivShowPassword = (ImageView) bindings[4];
    this.ivShowPassword.setTag(null);
    this.llService = (LinearLayout) bindings[8];
    this.flRoot = (FrameLayout) bindings[0];
    this.flRoot.setTag(null);
    this.etVerificationCode = (EditText) bindings[2];
    this.etVerificationCode.setTag(null);
    this.tvProtocolName = (TextView) bindings[9];
    this.tvRegister = (TextView) bindings[5];
    this.tvRegister.setTag(null);
    this.tvSendCode = (TextView) bindings[7];
    setRootTag(root);
    // listeners
    mCallback2 = new AfterTextChanged(this, 2);
    // Each callback routes back into _internalCallbackAfterTextChanged on this binding and carries
    // its own source id.
    mCallback1 = new AfterTextChanged(this, 1);
    mCallback3 = new AfterTextChanged(this, 3);
    // Schedules the first pass; hasPendingBindings stays true until it runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Only 0x10 is set, yet every mask in executeBindings includes it, so a full pass
            // recomputes every expression and reattaches the watchers.
            mDirtyFlags = 0x10L;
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
    // Each id is the one its setter passes to notifyPropertyChanged; an unknown id leaves all
    // state unchanged and returns false, and a value of the wrong type throws ClassCastException
    // at the cast.
    if (17 == variableId) {
      setIsCanRegister((Boolean) variable);
    }
    else if (29 == variableId) {
      setIsShowPassword((Boolean) variable);
    }
    else if (9 == variableId) {
      setFragment((RegisterFragment) variable);
    }
    else if (3 == variableId) {
      setBean((RegisterBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setIsCanRegister(@Nullable Boolean IsCanRegister) {
    this.mIsCanRegister = IsCanRegister;
    synchronized(this) {
      // Example: after the first pass, setIsCanRegister(true) leaves flags at 0x1, which matches
      // only the 0x11 mask, so the next pass changes just the register button background.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  @Nullable
  public Boolean getIsCanRegister() {
    return mIsCanRegister;
  }
  public void setIsShowPassword(@Nullable Boolean IsShowPassword) {
    this.mIsShowPassword = IsShowPassword;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }
  @Nullable
  public Boolean getIsShowPassword() {
    return mIsShowPassword;
  }
  public void setFragment(@Nullable RegisterFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
      // No mask in executeBindings matches 0x4 alone, so this bit schedules a pass that updates no
      // view.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  @Nullable
  public RegisterFragment getFragment() {
    return mFragment;
  }
  public void setBean(@Nullable RegisterBean Bean) {
    this.mBean = Bean;
    synchronized(this) {
      // Bit 0x8 matches only the 0x18 mask, so a new bean rewrites all three field texts while the
      // watchers already attached stay in place.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Nullable
  public RegisterBean getBean() {
    return mBean;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean isCanRegister = mIsCanRegister;
    java.lang.Boolean isShowPassword = mIsShowPassword;
    Drawable tvRegisterBackground = null;
    Drawable ivShowPasswordDrawable = null;
    cn.dratator.gtb.android.login.register.RegisterFragment fragment = mFragment;
    cn.dratator.gtb.android.login.register.RegisterBean bean = mBean;
    java.lang.String beanMobilePhone = null;
    java.lang.String beanPassword = null;
    java.lang.String beanVerificationCode = null;

    // 0x11 means isCanRegister changed or a full rebind was requested; safeUnbox turns a null
    // Boolean into false, so a null flag selects the second drawable.
    if ((dirtyFlags & 0x11L) != 0) {
        // read isCanRegister
        boolean isCanRegister1 = ViewDataBinding.safeUnbox(isCanRegister);
        if ((dirtyFlags & 0x11L) != 0) {
          if(isCanRegister1) {
            dirtyFlags |= 0x100L;
          }
          else {
            dirtyFlags |= 0x80L;
          }
        }

        // read isCanRegister ? (R.drawable.shape_solid_radius_8_3483eb) : (R.drawable.shape_solid_radius_8_ccd1d6)
        if(isCanRegister1) {
            tvRegisterBackground = getDrawableFromResource(tvRegister, R.drawable.shape_solid_radius_8_3483eb);
        }
        else {
            tvRegisterBackground = getDrawableFromResource(tvRegister, R.drawable.shape_solid_radius_8_ccd1d6);
        }
    }
    // Same scheme for the password icon under mask 0x12: true selects login_show, while false or
    // null selects login_hide.
    if ((dirtyFlags & 0x12L) != 0) {
        // read isShowPassword
        boolean isShowPassword1 = ViewDataBinding.safeUnbox(isShowPassword);
        if ((dirtyFlags & 0x12L) != 0) {
          if(isShowPassword1) {
            dirtyFlags |= 0x40L;
          }
          else {
            dirtyFlags |= 0x20L;
          }
        }

        // read isShowPassword ? (R.drawable.login_show) : (R.drawable.login_hide)
        if(isShowPassword1) {
            ivShowPasswordDrawable = getDrawableFromResource(ivShowPassword, R.drawable.login_show);
        }
        else {
            ivShowPasswordDrawable = getDrawableFromResource(ivShowPassword, R.drawable.login_hide);
        }
    }
    // With a null bean all three strings stay null, and the 0x18 block below still runs and writes
    // those nulls into the fields.
    if ((dirtyFlags & 0x18L) != 0) {
        if (bean != null) {
          // read bean.mobilePhone
          beanMobilePhone = bean.mobilePhone;
          // read bean.password
          beanPassword = bean.password;
          // read bean.verificationCode
          beanVerificationCode = bean.verificationCode;
        }
    }
    // On the first pass the texts are set here before the watchers are attached in the 0x10 block,
    // so the initial fill does not reach the fragment callback or the inverse listeners.
    if ((dirtyFlags & 0x18L) != 0) {
      TextViewBindingAdapter.setText(this.etPassword, beanPassword);
      TextViewBindingAdapter.setText(this.etPhone, beanMobilePhone);
      TextViewBindingAdapter.setText(this.etVerificationCode, beanVerificationCode);
    }
    // Only invalidateAll sets 0x10, so watchers are attached on the first pass and again only
    // after another full invalidation, never by an ordinary setter.
    if ((dirtyFlags & 0x10L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, this.mCallback3, etPasswordAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, this.mCallback1, etPhoneAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.etVerificationCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, this.mCallback2, etVerificationCodeAttrChanged);
    }
    // Guarded by the same 0x12 mask as the computation above, so the drawable is never applied
    // while it still holds its null default.
    if ((dirtyFlags & 0x12L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.ivShowPassword, ivShowPasswordDrawable);
    }
    // Same pairing with the 0x11 mask for the register button background.
    if ((dirtyFlags & 0x11L) != 0) {
      ViewBindingAdapter.setBackground(this.tvRegister, tvRegisterBackground);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackAfterTextChanged(int sourceId , Editable callbackArg_0) {
    // localize variables for thread safety
    RegisterFragment fragment = mFragment;
    boolean fragmentJavaLangObjectNull = false;
    // All three source ids lead to the same fragment.afterTextChanged() call, so the fragment
    // cannot tell which field changed; an unknown id or a null fragment does nothing.
    switch(sourceId) {
      case 2: {
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
          fragment.afterTextChanged();
        }
        break;
      }
      case 1: {
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
          fragment.afterTextChanged();
        }
        break;
      }
      case 3: {
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
          fragment.afterTextChanged();
        }
        break;
      }
    }
    return;
  }
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (FragmentRegisterBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_register, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and routes through bind, so the tag check there applies to this path
    // too.
    return bind(inflater.inflate(R.layout.fragment_register, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A root whose tag is different, including a null tag, throws here before the constructor
    // runs.
    if (!"layout/fragment_register_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentRegisterBinding(bindingComponent, view);
  }

}
