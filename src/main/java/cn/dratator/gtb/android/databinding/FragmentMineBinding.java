/*
 * Binds the fragment_mine layout. The constructor maps sixty-five views into fields, and the one
 * computed binding sets the text of mboundView1 from the login state and the user's nickname. The
 * isLogin and userBean setters store the value, set a dirty bit, fire a property change and
 * request a rebind. executeBindings later reads and clears the bits under the lock and rewrites
 * the text only when a relevant bit is set. A third variable, bean, is stored and returned but not
 * read during binding, and the static inflate and bind methods build instances after bind checks
 * the root's layout tag.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.user.UserBean;
import cn.dratator.gtb.android.user.UserMoneyBean;

public class FragmentMineBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id maps to a slot in the array mapBindings fills. Slots 0 and 1 belong to the root
        // and mboundView1, which are not in this map and are located by their tags, so id-mapped
        // views start at 2. The constructor casts bindings[n] with the same numbers, so adding or
        // moving a view means changing both places.
        sViewsWithIds.put(R.id.flHead, 2);
        sViewsWithIds.put(R.id.imageSignin, 3);
        sViewsWithIds.put(R.id.ivHead, 4);
        sViewsWithIds.put(R.id.imageJiantou, 5);
        sViewsWithIds.put(R.id.layoutLevel, 6);
        sViewsWithIds.put(R.id.textviewLevel, 7);
        sViewsWithIds.put(R.id.textviewLevelTitle, 8);
        sViewsWithIds.put(R.id.layoutValue, 9);
        sViewsWithIds.put(R.id.progressbarLevel, 10);
        sViewsWithIds.put(R.id.textviewValueTitle, 11);
        sViewsWithIds.put(R.id.textviewScoreBegin, 12);
        sViewsWithIds.put(R.id.textviewScoreMiddle, 13);
        sViewsWithIds.put(R.id.textviewScoreEnd, 14);
        sViewsWithIds.put(R.id.textviewLevelUp, 15);
        sViewsWithIds.put(R.id.textviewValue, 16);
        sViewsWithIds.put(R.id.imageviewRegisterTips, 17);
        sViewsWithIds.put(R.id.layoutScoreVoucher, 18);
        sViewsWithIds.put(R.id.llScore, 19);
        sViewsWithIds.put(R.id.tvScore, 20);
        sViewsWithIds.put(R.id.textviewTX, 21);
        sViewsWithIds.put(R.id.textviewCZ, 22);
        sViewsWithIds.put(R.id.llVoucher, 23);
        sViewsWithIds.put(R.id.tvVoucher, 24);
        sViewsWithIds.put(R.id.tvMarketKey, 25);
        sViewsWithIds.put(R.id.textviewMarketValue, 26);
        sViewsWithIds.put(R.id.tvCash, 27);
        sViewsWithIds.put(R.id.tv_recharge, 28);
        sViewsWithIds.put(R.id.llBalance, 29);
        sViewsWithIds.put(R.id.tv_balance, 30);
        sViewsWithIds.put(R.id.llPrincipal, 31);
        sViewsWithIds.put(R.id.tv_principal, 32);
        sViewsWithIds.put(R.id.llTicketBalance, 33);
        sViewsWithIds.put(R.id.tv_ticket_balance, 34);
        sViewsWithIds.put(R.id.llMoneyRecord, 35);
        sViewsWithIds.put(R.id.tvMoneyRecord, 36);
        sViewsWithIds.put(R.id.llScoreMarket, 37);
        sViewsWithIds.put(R.id.tv_score, 38);
        sViewsWithIds.put(R.id.llMyVoucher, 39);
        sViewsWithIds.put(R.id.tv_my_ticket, 40);
        sViewsWithIds.put(R.id.layoutTicketNum, 41);
        sViewsWithIds.put(R.id.textviewTicketNum, 42);
        sViewsWithIds.put(R.id.llBankCard, 43);
        sViewsWithIds.put(R.id.tvCard, 44);
        sViewsWithIds.put(R.id.layouytMoneyRecord, 45);
        sViewsWithIds.put(R.id.textviewMoneyRecord, 46);
        sViewsWithIds.put(R.id.llKF, 47);
        sViewsWithIds.put(R.id.tv_kf, 48);
        sViewsWithIds.put(R.id.layoutMessageCenter, 49);
        sViewsWithIds.put(R.id.tv_message_center, 50);
        sViewsWithIds.put(R.id.layoutMesssageNum, 51);
        sViewsWithIds.put(R.id.textviewMessageNum, 52);
        sViewsWithIds.put(R.id.layoutSign, 53);
        sViewsWithIds.put(R.id.tvSign, 54);
        sViewsWithIds.put(R.id.tvKf, 55);
        sViewsWithIds.put(R.id.tvMessageCenter, 56);
        sViewsWithIds.put(R.id.tvInvite, 57);
        sViewsWithIds.put(R.id.tvBankCard, 58);
        sViewsWithIds.put(R.id.tvMyVoucher, 59);
        sViewsWithIds.put(R.id.tvShare, 60);
        sViewsWithIds.put(R.id.tvAboutUs, 61);
        sViewsWithIds.put(R.id.vRed, 62);
        sViewsWithIds.put(R.id.llContact, 63);
        sViewsWithIds.put(R.id.tvConnection, 64);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout flHead;
    @NonNull
    public final android.widget.ImageView imageJiantou;
    @NonNull
    public final android.widget.ImageView imageSignin;
    @NonNull
    public final android.widget.ImageView imageviewRegisterTips;
    @NonNull
    public final android.widget.ImageView ivHead;
    @NonNull
    public final android.widget.FrameLayout layoutLevel;
    @NonNull
    public final android.widget.LinearLayout layoutMessageCenter;
    @NonNull
    public final android.widget.FrameLayout layoutMesssageNum;
    @NonNull
    public final android.widget.LinearLayout layoutScoreVoucher;
    @NonNull
    public final android.widget.LinearLayout layoutSign;
    @NonNull
    public final android.widget.FrameLayout layoutTicketNum;
    @NonNull
    public final android.widget.LinearLayout layoutValue;
    @NonNull
    public final android.widget.LinearLayout layouytMoneyRecord;
    @NonNull
    public final android.widget.LinearLayout llBalance;
    @NonNull
    public final android.widget.LinearLayout llBankCard;
    @NonNull
    public final android.widget.LinearLayout llContact;
    @NonNull
    public final android.widget.LinearLayout llKF;
    @NonNull
    public final android.widget.LinearLayout llMoneyRecord;
    @NonNull
    public final android.widget.LinearLayout llMyVoucher;
    @NonNull
    public final android.widget.LinearLayout llPrincipal;
    @NonNull
    public final android.widget.LinearLayout llScore;
    @NonNull
    public final android.widget.LinearLayout llScoreMarket;
    @NonNull
    public final android.widget.LinearLayout llTicketBalance;
    @NonNull
    public final android.widget.LinearLayout llVoucher;
    @NonNull
    public final android.widget.ProgressBar progressbarLevel;
    @NonNull
    public final android.widget.Button textviewCZ;
    @NonNull
    public final android.widget.TextView textviewLevel;
    @NonNull
    public final android.widget.TextView textviewLevelTitle;
    @NonNull
    public final android.widget.TextView textviewLevelUp;
    @NonNull
    public final android.widget.TextView textviewMarketValue;
    @NonNull
    public final android.widget.TextView textviewMessageNum;
    @NonNull
    public final android.widget.ImageView textviewMoneyRecord;
    @NonNull
    public final android.widget.TextView textviewScoreBegin;
    @NonNull
    public final android.widget.TextView textviewScoreEnd;
    @NonNull
    public final android.widget.TextView textviewScoreMiddle;
    @NonNull
    public final android.widget.Button textviewTX;
    @NonNull
    public final android.widget.TextView textviewTicketNum;
    @NonNull
    public final android.widget.TextView textviewValue;
    @NonNull
    public final android.widget.TextView textviewValueTitle;
    @NonNull
    public final android.widget.TextView tvAboutUs;
    @NonNull
    public final android.widget.TextView tvBalance;
    @NonNull
    public final android.widget.TextView tvBankCard;
    @NonNull
    public final android.widget.ImageView tvCard;
    @NonNull
    public final android.widget.TextView tvCash;
    @NonNull
    public final android.widget.TextView tvConnection;
    @NonNull
    public final android.widget.TextView tvInvite;
    @NonNull
    public final android.widget.ImageView tvKf;
    @NonNull
    public final android.widget.TextView tvKf1;
    @NonNull
    public final android.widget.TextView tvMarketKey;
    @NonNull
    public final android.widget.ImageView tvMessageCenter;
    @NonNull
    public final android.widget.TextView tvMessageCenter1;
    @NonNull
    public final android.widget.ImageView tvMoneyRecord;
    @NonNull
    public final android.widget.ImageView tvMyTicket;
    @NonNull
    public final android.widget.TextView tvMyVoucher;
    @NonNull
    public final android.widget.TextView tvPrincipal;
    @NonNull
    public final android.widget.TextView tvRecharge;
    @NonNull
    public final android.widget.TextView tvScore;
    @NonNull
    public final android.widget.ImageView tvScore1;
    @NonNull
    public final android.widget.TextView tvShare;
    @NonNull
    public final android.widget.ImageView tvSign;
    @NonNull
    public final android.widget.TextView tvTicketBalance;
    @NonNull
    public final android.widget.TextView tvVoucher;
    @NonNull
    public final android.view.View vRed;
    // variables
    @Nullable
    private UserMoneyBean mBean;
    @Nullable
    private UserBean mUserBean;
    /**
     * Boxed, so it can be null; executeBindings unboxes a null value as false.
     */
    @Nullable
    private Boolean mIsLogin;

    /**
     * All bits are set at first, so hasPendingBindings is true even before invalidateAll narrows
     * the flags to 0x8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentMineBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 65 is one more than the highest slot in use, which is 64 for tvConnection.
        final Object[] bindings = mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds);
        this.flHead = (android.widget.FrameLayout) bindings[2];
        this.imageJiantou = (android.widget.ImageView) bindings[5];
        this.imageSignin = (android.widget.ImageView) bindings[3];
        this.imageviewRegisterTips = (android.widget.ImageView) bindings[17];
        this.ivHead = (android.widget.ImageView) bindings[4];
        this.layoutLevel = (android.widget.FrameLayout) bindings[6];
        this.layoutMessageCenter = (android.widget.LinearLayout) bindings[49];
        this.layoutMesssageNum = (android.widget.FrameLayout) bindings[51];
        this.layoutScoreVoucher = (android.widget.LinearLayout) bindings[18];
        this.layoutSign = (android.widget.LinearLayout) bindings[53];
        this.layoutTicketNum = (android.widget.FrameLayout) bindings[41];
        this.layoutValue = (android.widget.LinearLayout) bindings[9];
        this.layouytMoneyRecord = (android.widget.LinearLayout) bindings[45];
        this.llBalance = (android.widget.LinearLayout) bindings[29];
        this.llBankCard = (android.widget.LinearLayout) bindings[43];
        this.llContact = (android.widget.LinearLayout) bindings[63];
        this.llKF = (android.widget.LinearLayout) bindings[47];
        this.llMoneyRecord = (android.widget.LinearLayout) bindings[35];
        this.llMyVoucher = (android.widget.LinearLayout) bindings[39];
        this.llPrincipal = (android.widget.LinearLayout) bindings[31];
        this.llScore = (android.widget.LinearLayout) bindings[19];
        this.llScoreMarket = (android.widget.LinearLayout) bindings[37];
        this.llTicketBalance = (android.widget.LinearLayout) bindings[33];
        this.llVoucher = (android.widget.LinearLayout) bindings[23];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root and mboundView1 carried the marker tags that let mapBindings find them; once
        // they are in the array those markers are cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.progressbarLevel = (android.widget.ProgressBar) bindings[10];
        this.textviewCZ = (android.widget.Button) bindings[22];
        this.textviewLevel = (android.widget.TextView) bindings[7];
        this.textviewLevelTitle = (android.widget.TextView) bindings[8];
        this.textviewLevelUp = (android.widget.TextView) bindings[15];
        this.textviewMarketValue = (android.widget.TextView) bindings[26];
        this.textviewMessageNum = (android.widget.TextView) bindings[52];
        this.textviewMoneyRecord = (android.widget.ImageView) bindings[46];
        this.textviewScoreBegin = (android.widget.TextView) bindings[12];
        this.textviewScoreEnd = (android.widget.TextView) bindings[14];
        this.textviewScoreMiddle = (android.widget.TextView) bindings[13];
        this.textviewTX = (android.widget.Button) bindings[21];
        this.textviewTicketNum = (android.widget.TextView) bindings[42];
        this.textviewValue = (android.widget.TextView) bindings[16];
        this.textviewValueTitle = (android.widget.TextView) bindings[11];
        this.tvAboutUs = (android.widget.TextView) bindings[61];
        this.tvBalance = (android.widget.TextView) bindings[30];
        this.tvBankCard = (android.widget.TextView) bindings[58];
        this.tvCard = (android.widget.ImageView) bindings[44];
        this.tvCash = (android.widget.TextView) bindings[27];
        this.tvConnection = (android.widget.TextView) bindings[64];
        this.tvInvite = (android.widget.TextView) bindings[57];
        this.tvKf = (android.widget.ImageView) bindings[48];
        this.tvKf1 = (android.widget.TextView) bindings[55];
        this.tvMarketKey = (android.widget.TextView) bindings[25];
        this.tvMessageCenter = (android.widget.ImageView) bindings[50];
        this.tvMessageCenter1 = (android.widget.TextView) bindings[56];
        this.tvMoneyRecord = (android.widget.ImageView) bindings[36];
        this.tvMyTicket = (android.widget.ImageView) bindings[40];
        this.tvMyVoucher = (android.widget.TextView) bindings[59];
        this.tvPrincipal = (android.widget.TextView) bindings[32];
        this.tvRecharge = (android.widget.TextView) bindings[28];
        this.tvScore = (android.widget.TextView) bindings[20];
        this.tvScore1 = (android.widget.ImageView) bindings[38];
        this.tvShare = (android.widget.TextView) bindings[60];
        this.tvSign = (android.widget.ImageView) bindings[54];
        this.tvTicketBalance = (android.widget.TextView) bindings[34];
        this.tvVoucher = (android.widget.TextView) bindings[24];
        this.vRed = (android.view.View) bindings[62];
        // Stores this binding on the root view, then invalidateAll makes the first pass bind the
        // text.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. It lies inside the 0xb mask that executeBindings
                // tests, so a full invalidate re-evaluates the text even when neither variable has
                // been set.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever any bit is set, including the lone 0x8 after construction.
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
        // Dispatch by variable id: 20 goes to isLogin, 38 to userBean and 3 to bean. Any other id
        // returns false so the caller knows this layout has no such variable. The ids 20 and 38
        // are also the ones the setters pass to notifyPropertyChanged.
        if (20 == variableId) {
            setIsLogin((Boolean) variable);
        }
        else if (38 == variableId) {
            setUserBean((UserBean) variable);
        }
        else if (3 == variableId) {
            setBean((UserMoneyBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable UserMoneyBean Bean) {
        // Only stores the field; unlike the other two setters it raises no flag and requests no
        // rebind.
        this.mBean = Bean;
    }
    @Nullable
    public UserMoneyBean getBean() {
        return mBean;
    }
    public void setUserBean(@Nullable UserBean UserBean) {
        this.mUserBean = UserBean;
        // The bit is set under the same lock that executeBindings uses to read and clear the
        // flags, so a change is either seen by the pass in progress or left set for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that userBean changed; requestRebind then schedules
        // executeBindings rather than running it immediately.
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Nullable
    public UserBean getUserBean() {
        return mUserBean;
    }
    public void setIsLogin(@Nullable Boolean IsLogin) {
        this.mIsLogin = IsLogin;
        synchronized(this) {
            // Bit 0x1 is isLogin. Like 0x2 it falls inside the 0xb mask, so either setter re-runs
            // the text expression.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public Boolean getIsLogin() {
        return mIsLogin;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so bits raised by a setter after this point
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works from a single value of
        // each.
        java.lang.Boolean isLogin = mIsLogin;
        cn.dratator.gtb.android.user.UserBean userBean = mUserBean;
        java.lang.String nickNameUserBeanJava = null;
        boolean isLoginBoolean = false;


        // 0xb is 0x1 | 0x2 | 0x8, meaning isLogin, userBean or a full invalidate. Any of these
        // means the text must be recomputed, so isLogin is unboxed and one branch bit is added:
        // 0x20 when logged in and 0x10 otherwise.
        if ((dirtyFlags & 0xbL) != 0) {
            isLoginBoolean = android.databinding.ViewDataBinding.safeUnbox(isLogin);
            if((dirtyFlags & 0xbL) != 0) {
                if(isLoginBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // Only the logged-in branch reads the nickname. Example: setIsLogin(true) gives dirty 0x1,
        // which becomes 0x21, so nickName is read. If userBean is null the local stays null and
        // that null is what reaches setText.
        if ((dirtyFlags & 0x20L) != 0) {

                if (userBean != null) {
                    // read userBean.nickName
                    nickNameUserBeanJava = userBean.nickName;
                }
        }

        // Example: after the constructor dirty is 0x8 and isLogin is still null, so isLoginBoolean
        // is false, 0x10 is added, nickName is skipped and the TextView shows the
        // textRegisterLogin string. A later setUserBean on its own (0x2) also lands here and
        // re-reads isLogin.
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, isLoginBoolean ? nickNameUserBeanJava : mboundView1.getResources().getString(R.string.textRegisterLogin));
        }
    }
    /** flag mapping
        flag 0 (0x1L): isLogin
        flag 1 (0x2L): userBean
        flag 2 (0x4L): bean
        flag 3 (0x8L): null
        flag 4 (0x10L): isLogin ? userBean.nickName : @string/textRegisterLogin
        flag 5 (0x20L): isLogin ? userBean.nickName : @string/textRegisterLogin
    flag mapping end*/

    @NonNull
    public static FragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil. With a parent and an attach
        // flag, inflation is left to DataBindingUtil.inflate, which is given this layout id.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentMineBinding>inflate(inflater, R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same default component, but inflated with no parent.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent and not attached; the result still goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.fragment_mine, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMineBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout carries this marker tag; passing a view from another layout
        // throws with the tag the view actually had.
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMineBinding(bindingComponent, view);
    }
}
