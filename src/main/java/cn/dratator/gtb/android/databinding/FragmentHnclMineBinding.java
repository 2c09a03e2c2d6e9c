/*
 * Wraps the inflated fragment_hncl_mine view tree and keeps its id-carrying views as fields. It
 * also tracks two variables: an isLogin Boolean and a UserBean. The constructor walks the tree
 * once into an array of 29 slots and casts each slot to its field, then marks everything dirty.
 * Setters record a dirty bit and request a rebind rather than touching views. executeBindings
 * later takes and clears the bits under the lock and derives the results from isLogin. It shows
 * either the logged-in views or tvLogin, and puts the nickname or a login prompt into mboundView2.
 * The inflate overloads end in DataBindingUtil or in bind, which checks the root tag before
 * constructing.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.user.UserBean;

public class FragmentHnclMineBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each id-only view to its slot in the bindings array, slots 5 to 28. Slots 0 to 4 are
    // absent because those views are found by their binding tag instead. The highest slot, 28, is
    // why mapBindings is asked for 29 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.flHead, 5);
    sViewsWithIds.put(R.id.fragment_mine_kf, 6);
    sViewsWithIds.put(R.id.fragment_mine_ss, 7);
    sViewsWithIds.put(R.id.ivHead, 8);
    sViewsWithIds.put(R.id.tvRecharge, 9);
    sViewsWithIds.put(R.id.tvWithdrawal, 10);
    sViewsWithIds.put(R.id.flLevel, 11);
    sViewsWithIds.put(R.id.layoutLevel, 12);
    sViewsWithIds.put(R.id.textviewLevel, 13);
    sViewsWithIds.put(R.id.tvLevelEmpty, 14);
    sViewsWithIds.put(R.id.flMyInteger, 15);
    sViewsWithIds.put(R.id.tvInteger, 16);
    sViewsWithIds.put(R.id.flVoucher, 17);
    sViewsWithIds.put(R.id.tvVoucherNumber, 18);
    sViewsWithIds.put(R.id.llShare, 19);
    sViewsWithIds.put(R.id.tvInvitePeople, 20);
    sViewsWithIds.put(R.id.llShop, 21);
    sViewsWithIds.put(R.id.tvSignIn, 22);
    sViewsWithIds.put(R.id.tvBankCard, 23);
    sViewsWithIds.put(R.id.tvMessage, 24);
    sViewsWithIds.put(R.id.tvKf, 25);
    sViewsWithIds.put(R.id.tvAboutUs, 26);
    sViewsWithIds.put(R.id.tvCheckVersion, 27);
    sViewsWithIds.put(R.id.tvShare, 28);
  }
  // views
  @NonNull
  public final LinearLayout flHead;
  @NonNull
  public final FrameLayout flLevel;
  @NonNull
  public final FrameLayout flMyInteger;
  @NonNull
  public final FrameLayout flVoucher;
  @NonNull
  public final ImageView fragmentMineKf;
  @NonNull
  public final ImageView fragmentMineSs;
  @NonNull
  public final ImageView ivHead;
  @NonNull
  public final FrameLayout layoutLevel;
  @NonNull
  public final LinearLayout llLoginSuccess;
  @NonNull
  public final LinearLayout llShare;
  @NonNull
  public final LinearLayout llShop;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  public final TextView textviewLevel;
  @NonNull
  public final TextView tvAboutUs;
  @NonNull
  public final TextView tvBankCard;
  @NonNull
  public final TextView tvCheckVersion;
  @NonNull
  public final TextView tvInteger;
  @NonNull
  public final TextView tvInvitePeople;
  @NonNull
  public final TextView tvKf;
  @NonNull
  public final TextView tvLevelEmpty;
  @NonNull
  public final TextView tvLogin;
  @NonNull
  public final TextView tvMessage;
  @NonNull
  public final TextView tvRecharge;
  @NonNull
  public final TextView tvShare;
  @NonNull
  public final TextView tvSignIn;
  @NonNull
  public final TextView tvVoucherNumber;
  @NonNull
  public final TextView tvWithdrawal;
  // variables
  @Nullable
  private Boolean mIsLogin;
  /**
   * Of this bean, only nickName is read, and only while isLogin is true.
   */
  @Nullable
  private UserBean mUserBean;

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4. Bits 0x1,
   * 0x2 and 0x4 follow the mapping at the end of the class; larger bits are only ever set on a
   * local copy.
   */
  private long mDirtyFlags = -1L;
  public FragmentHnclMineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Fills one array with every view of the tree, placed at the slot given by its tag or by
    // sViewsWithIds, so each field below is a cast of one fixed index.
    final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
    this.flHead = (LinearLayout) bindings[5];
    this.flLevel = (FrameLayout) bindings[11];
    this.flMyInteger = (FrameLayout) bindings[15];
    this.flVoucher = (FrameLayout) bindings[17];
    this.fragmentMineKf = (ImageView) bindings[6];
    this.fragmentMineSs = (ImageView) bindings[7];
    this.ivHead = (ImageView) bindings[8];
    this.layoutLevel = (FrameLayout) bindings[12];
    this.llLoginSuccess = (LinearLayout) bindings[4];
    // Views located by their binding tag (slots 0 to 4) have that tag cleared once captured;
    // id-only views keep theirs.
    this.llLoginSuccess.setTag(null);
    this.llShare = (LinearLayout) bindings[19];
    this.llShop = (LinearLayout) bindings[21];
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.textviewLevel = (TextView) bindings[13];
    this.tvAboutUs = (TextView) bindings[26];
    this.tvBankCard = (TextView) bindings[23];
    this.tvCheckVersion = (TextView) bindings[27];
    this.tvInteger = (TextView) bindings[16];
    this.tvInvitePeople = (TextView) bindings[20];
    this.tvKf = (TextView) bindings[25];
    this.tvLevelEmpty = (TextView) bindings[14];
    this.tvLogin = (TextView) bindings[3];
    this.tvLogin.setTag(null);
    this.tvMessage = (TextView) bindings[24];
    this.tvRecharge = (TextView) bindings[9];
    this.tvShare = (TextView) bindings[28];
    this.tvSignIn = (TextView) bindings[22];
    this.tvVoucherNumber = (TextView) bindings[18];
    this.tvWithdrawal = (TextView) bindings[10];
    // Attaches this binding to the root so it can be looked up from that view later.
    setRootTag(root);
    // Forces a first pass, so with no variables set the logged-out state (isLogin null, read as
    // false) is applied.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Assigns instead of ORing, but 0x4 alone still passes the 0x7 and 0x5 masks in
        // executeBindings, so every view binding reruns.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        // Any set bit counts as pending; there are no child bindings to ask.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 20 and 38 are the same ones the setters pass to notifyPropertyChanged. A value of the
    // wrong type throws ClassCastException from the cast, and any other id returns false with
    // nothing stored.
    if (20 == variableId) {
      setIsLogin((Boolean) variable);
    }
    else if (38 == variableId) {
      setUserBean((UserBean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Stores the value and sets bit 0x1, then notifies and schedules a rebind. The views change only
   * when executeBindings later runs.
   */
  public void setIsLogin(@Nullable Boolean IsLogin) {
    this.mIsLogin = IsLogin;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }
  @Nullable
  public Boolean getIsLogin() {
    return mIsLogin;
  }
  /**
   * Sets bit 0x2, which reruns only the text binding: visibility is gated by 0x5 and ignores this
   * bit.
   */
  public void setUserBean(@Nullable UserBean UserBean) {
    this.mUserBean = UserBean;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }
  @Nullable
  public UserBean getUserBean() {
    return mUserBean;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags in one locked step. A setter called while the views are being
    // updated then sets a bit for the next pass instead of having it wiped.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Boolean isLogin = mIsLogin;
    UserBean userBean = mUserBean;
    String userBeanNickName = null;
    boolean isLoginBoolean = false;
    int isLoginViewVISIBLEViewGONE = 0;
    int isLoginViewGONEViewVISIBLE = 0;
    int isLoginViewVISIBLEViewGONE2 = 0;
    int isLoginViewGONEViewVISIBLE2 = 0;
    java.lang.String mboundView2JavaLangObjectNull = null;

    // Any of isLogin, userBean or invalidateAll being dirty (0x7) means the boolean must be read
    // again.
    if ((dirtyFlags & 0x7L) != 0) {


        // read isLogin.booleanValue()
        isLoginBoolean = ViewDataBinding.safeUnbox(isLogin);
        // Records on the local copy which visibility branch applies: 0x10 and 0x40 for true, 0x8
        // and 0x20 for false.
        if((dirtyFlags & 0x5L) != 0) {
            if(isLoginBoolean) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
        }
        // Bit 0x100 marks that the nickname is needed. For example, with isLogin true, a call to
        // setUserBean gives 0x2, which passes 0x7, so 0x100 is set and nickName is read below.
        if((dirtyFlags & 0x7L) != 0) {
            if(isLoginBoolean) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }


        // read isLogin.booleanValue() ? View.VISIBLE : View.GONE
        isLoginViewVISIBLEViewGONE = ((isLoginBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read isLogin.booleanValue() ? View.GONE : View.VISIBLE
        isLoginViewGONEViewVISIBLE = ((isLoginBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read isLogin.booleanValue() ? View.VISIBLE : View.GONE
        isLoginViewVISIBLEViewGONE2 = ((isLoginBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read isLogin.booleanValue() ? View.GONE : View.VISIBLE
        isLoginViewGONEViewVISIBLE2 = ((isLoginBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x100L) != 0) {

        // With a null bean the name stays null, so a logged-in user gets empty text rather than
        // the prompt.
        if (userBean != null) {
            // read userBean.nickName
            userBeanNickName = userBean.nickName;
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

            // read isLogin ? userBean.nickName : @string/textRegisterLogin
            mboundView2JavaLangObjectNull = isLoginBoolean ? userBeanNickName : mboundView2.getResources().getString(R.string.textRegisterLogin);
    }

    // Runs only when isLogin or invalidateAll is dirty (0x5). For true, llLoginSuccess,
    // mboundView1 and mboundView2 become VISIBLE and tvLogin GONE; for false or null, it is the
    // reverse.
    if ((dirtyFlags & 0x5L) != 0) {

            // read isLogin ? View.VISIBLE : View.GONE
        this.llLoginSuccess.setVisibility(isLoginViewVISIBLEViewGONE);
        // read isLogin ? View.VISIBLE : View.GONE
        this.mboundView1.setVisibility(isLoginViewVISIBLEViewGONE2);
        // read isLogin ? View.VISIBLE : View.GONE
        this.mboundView2.setVisibility(isLoginViewVISIBLEViewGONE);
        // read isLogin ? View.GONE : View.VISIBLE
        this.tvLogin.setVisibility(isLoginViewGONEViewVISIBLE2);
    }
    // Gated by 0x7 rather than 0x5, so a new UserBean alone still refreshes the shown name.
    if ((dirtyFlags & 0x7L) != 0) {
            // read isLogin ? userBean.nickName : @string/textRegisterLogin
            TextViewBindingAdapter.setText(this.mboundView2, mboundView2JavaLangObjectNull);
    }
  }
  @NonNull
  public static FragmentHnclMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentHnclMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates with the given parent, so the root gets that parent's layout
    // parameters.
    return DataBindingUtil.<FragmentHnclMineBinding>inflate(inflater, R.layout.fragment_hncl_mine, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentHnclMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentHnclMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then goes through bind and its tag check.
    return bind(inflater.inflate(R.layout.fragment_hncl_mine, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentHnclMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentHnclMineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root must carry the tag written for this layout; any other view throws RuntimeException
    // before a binding is built.
    if (!"layout/fragment_hncl_mine_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentHnclMineBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): isLogin
      flag 1 (0x2L): userBean
      flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
