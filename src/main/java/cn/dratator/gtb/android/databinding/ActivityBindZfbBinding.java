/*
 * Backs a form with two text fields (an account in etZFB and a name in etName), a commit view
 * whose background follows isCanClick, and an included header. Data moves in both directions.
 * Setters mark dirty bits and schedule executeBindings, which writes the text and background. Each
 * edit by the user fires an inverse listener that stores the text back through setAccount or
 * setName, and also an after-text callback that forwards to the bound activity's afterTextChanged.
 * The text watchers that carry both are attached only during a full-refresh pass, so invalidateAll
 * must run before edits are tracked; the constructor does this.
 */
package cn.dratator.gtb.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.mine.bindzfb.BindZFBActivity;

public class ActivityBindZfbBinding extends ViewDataBinding implements AfterTextChanged.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are five binding slots; slot 4 is filled by the included include_common_head layout.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"include_common_head"},
        new int[] {4},
        new int[] {R.layout.include_common_head});
    // No view is located by id alone; every view in this layout is reached through the slots.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final EditText etName;
  @NonNull
  public final EditText etZFB;
  @Nullable
  public final cn.dratator.gtb.android.databinding.IncludeCommonHeadBinding head;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  public final TextView tvCommit;
  // variables
  @Nullable
  private BindZFBActivity mActivity;
  @Nullable
  private String mAccount;
  @Nullable
  private String mName;
  @Nullable
  private Boolean mIsCanClick;
  // listeners
  @Nullable
  private final TextViewBindingAdapter.AfterTextChanged mCallback39;
  @Nullable
  private final TextViewBindingAdapter.AfterTextChanged mCallback38;
  // Inverse Binding Event Handlers
  private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of name
          String nameGet = TextViewBindingAdapter.getTextString(etName);
          String name = mName;
          if (ActivityBindZfbBinding.this != null) {
              setName(nameGet);
          }
      }
  };
  /**
   * Does the same for etZFB: the typed text goes through setAccount, which sets bit 0x4 and leads
   * back to etZFB through mask 0x24.
   */
  private InverseBindingListener etZFBandroidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of account
          String accountGet = TextViewBindingAdapter.getTextString(etZFB);
          String account = mAccount;
          if (ActivityBindZfbBinding.this != null) {
              setAccount(accountGet);
          }
      }
  };

  public ActivityBindZfbBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.etName = (EditText) bindings[2];
    this.etName.setTag(null);
    // etZFB is slot 1 and etName is slot 2, in the reverse of the field order above.
    this.etZFB = (EditText) bindings[1];
    this.etZFB.setTag(null);
    this.head = (cn.dratator.gtb.android.databinding.IncludeCommonHeadBinding) bindings[4];
    setContainedBinding(this.head);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvCommit = (TextView) bindings[3];
    this.tvCommit.setTag(null);
    setRootTag(root);
    // listeners
    mCallback39 = new AfterTextChanged(this, 2);
    mCallback38 = new AfterTextChanged(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is the full-refresh bit. It intersects 0x30, 0x24 and 0x28 and is the only bit that
        // attaches the text watchers.
        mDirtyFlags = 0x20L;
    }
    head.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
    // The ids match those passed to notifyPropertyChanged. Unknown ids return false, and a value
    // of the wrong type throws at the cast.
    if (2 == variableId) {
      setActivity((BindZFBActivity) variable);
    }
    else if (1 == variableId) {
      setAccount((String) variable);
    }
    else if (12 == variableId) {
      setIsCanClick((Boolean) variable);
    }
    else if (32 == variableId) {
      setName((String) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  public void setActivity(@Nullable BindZFBActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      // No mask in executeBindings contains 0x2. The activity is read only when a text callback
      // fires, so replacing it changes no view.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Nullable
  public BindZFBActivity getActivity() {
    return mActivity;
  }
  public void setAccount(@Nullable String Account) {
    this.mAccount = Account;
    synchronized(this) {
      // Bit 0x4 makes the next pass write the account into etZFB through mask 0x24.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Nullable
  public String getAccount() {
    return mAccount;
  }
  public void setIsCanClick(@Nullable Boolean IsCanClick) {
    this.mIsCanClick = IsCanClick;
    synchronized(this) {
      // Bit 0x8 makes the next pass choose and set the commit background through mask 0x28.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }
  @Nullable
  public Boolean getIsCanClick() {
    return mIsCanClick;
  }
  public void setName(@Nullable String Name) {
    this.mName = Name;
    synchronized(this) {
      // Bit 0x10 makes the next pass write the name into etName through mask 0x30.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }
  @Nullable
  public String getName() {
    return mName;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BindZFBActivity activity = mActivity;
    String account = mAccount;
    Boolean isCanClick = mIsCanClick;
    String name = mName;
    Drawable tvCommitBackground = null;
    boolean isCanClickValue = false;

    // A null isCanClick counts as false and selects the ccd1d6 drawable; true selects the 3483eb
    // drawable.
    if ((dirtyFlags & 0x28L) != 0) {

            if (isCanClick != null) {
                // read isCanClick
                isCanClickValue = (isCanClick);
            }
        if((dirtyFlags & 0x28L) != 0) {
            if(isCanClickValue) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }


            // read isCanClick ? @drawable/shape_radius_8_solid_3483eb : @drawable/shape_radius_8_solid_ccd1d6
            tvCommitBackground = isCanClickValue ? getDrawableFromResource(tvCommit, R.drawable.shape_radius_8_solid_3483eb) : getDrawableFromResource(tvCommit, R.drawable.shape_radius_8_solid_ccd1d6);
    }
    // batch finished
    if ((dirtyFlags & 0x30L) != 0) {

        TextViewBindingAdapter.setText(this.etName, name);
    }
    // Watchers are attached only on a full refresh (0x20). Later changes to individual values skip
    // this step.
    if ((dirtyFlags & 0x20L) != 0) {

        // Each watcher joins the after-text callback with the inverse listener, so a single
        // keystroke both updates the stored value and notifies the activity.
        TextViewBindingAdapter.setTextWatcher(this.etName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, mCallback39, etNameandroidTextAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.etZFB, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, mCallback38, etZFBandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x24L) != 0) {

        // Written on an account change or a full refresh; a null account writes null.
        TextViewBindingAdapter.setText(this.etZFB, account);
    }
    if ((dirtyFlags & 0x28L) != 0) {

        ViewBindingAdapter.setBackground(this.tvCommit, tvCommitBackground);
    }
    // The included head's pending bindings run after this layout's own views are set.
    executeBindingsOn(head);
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackAfterTextChanged(int sourceId, Editable callbackArg_0) {
    // localize variables for thread safety
    // activity
    BindZFBActivity activity = mActivity;
    // activity != null
    boolean activityJavaLangObjectNull = false;
    // Both source ids lead to the same call. With no activity set, the edit still updates the
    // stored value through the inverse listener but triggers nothing else.
    switch(sourceId) {
      case 2: {
        // activity != null
        activityJavaLangObjectNull = (activity) != (null);
        // activity.afterTextChanged()
        if (activityJavaLangObjectNull) {
            activity.afterTextChanged();
        }
        break;
      }
      case 1: {
        // activity != null
        activityJavaLangObjectNull = (activity) != (null);
        // activity.afterTextChanged()
        if (activityJavaLangObjectNull) {
            activity.afterTextChanged();
        }
        break;
      }
    }
  }

  @NonNull
  public static ActivityBindZfbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityBindZfbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityBindZfbBinding) DataBindingUtil.inflate(inflater, R.layout.activity_bind_zfb, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityBindZfbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityBindZfbBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.activity_bind_zfb, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityBindZfbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityBindZfbBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root view must carry this layout's tag; any other view throws before a binding is built.
    if (!"layout/activity_bind_zfb_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityBindZfbBinding(bindingComponent, view);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): head
      flag 1 (0x2L): activity
      flag 2 (0x4L): account
      flag 3 (0x8L): isCanClick
      flag 4 (0x10L): name
      flag 5 (0x20L): null
      flag 6 (0x40L): isCanClick ? @drawable/shape_radius_8_solid_3483eb : @drawable/shape_radius_8_solid_ccd1d6
      flag 7 (0x80L): isCanClick ? @drawable/shape_radius_8_solid_3483eb : @drawable/shape_radius_8_solid_ccd1d6
  flag mapping end*/
}
