/*
 * Binds a profile screen to two values, a login flag and a user object, and drives one name text
 * view and one login view from them. The constructor maps the layout's views into fields, then
 * requests a full bind. Each setter records a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes a snapshot of those bits, clears them, and updates only the views
 * whose inputs changed: the name text, and the visibilities of mboundView2 and tvLogin. The static
 * inflate and bind methods are the only routes to an instance, and bind rejects views whose root
 * tag does not match this layout.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dratator.gtb.android.R;

public class ActivitySlclMineBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the array that mapBindings fills (slots 3 to 20). Slots 0 to 2
     * are not listed here; the constructor reads those views from the same array and clears their
     * tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.flHead, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.set, 5);
        sViewsWithIds.put(R.id.mjb_mine_title, 6);
        sViewsWithIds.put(R.id.ivHead, 7);
        sViewsWithIds.put(R.id.flMyInteger, 8);
        sViewsWithIds.put(R.id.tvSignIn, 9);
        sViewsWithIds.put(R.id.zxg, 10);
        sViewsWithIds.put(R.id.yqhy, 11);
        sViewsWithIds.put(R.id.xx, 12);
        sViewsWithIds.put(R.id.tvMessage, 13);
        sViewsWithIds.put(R.id.tvMyHome, 14);
        sViewsWithIds.put(R.id.llShare, 15);
        sViewsWithIds.put(R.id.invite_next, 16);
        sViewsWithIds.put(R.id.tvKf, 17);
        sViewsWithIds.put(R.id.service_next, 18);
        sViewsWithIds.put(R.id.tvCheckVersion, 19);
        sViewsWithIds.put(R.id.tvShare, 20);
    }
    // views
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.widget.LinearLayout flHead;
    @NonNull
    public final android.widget.TextView flMyInteger;
    @NonNull
    public final android.widget.ImageView inviteNext;
    @NonNull
    public final cn.dratator.gtb.android.mjb.RoundRectImageView ivHead;
    @NonNull
    public final android.widget.RelativeLayout llShare;
    /**
     * Root of the layout, taken from slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the user's nick name when logged in and a register/login prompt otherwise; it is
     * visible only while the login flag is true.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.RelativeLayout mjbMineTitle;
    @NonNull
    public final android.widget.ImageView serviceNext;
    @NonNull
    public final android.widget.ImageView set;
    @NonNull
    public final android.widget.RelativeLayout tvCheckVersion;
    @NonNull
    public final android.widget.RelativeLayout tvKf;
    /**
     * Its visibility is always the opposite of mboundView2: GONE when logged in, VISIBLE
     * otherwise.
     */
    @NonNull
    public final android.widget.TextView tvLogin;
    @NonNull
    public final android.widget.RelativeLayout tvMessage;
    @NonNull
    public final android.widget.RelativeLayout tvMyHome;
    @NonNull
    public final android.widget.RelativeLayout tvShare;
    @NonNull
    public final android.widget.TextView tvSignIn;
    @NonNull
    public final android.widget.TextView xx;
    @NonNull
    public final android.widget.TextView yqhy;
    @NonNull
    public final android.widget.TextView zxg;
    // variables
    @Nullable
    private Boolean mIsLogin;
    /**
     * Read only for its nickName, and only on a logged-in pass; a null bean leaves the name text
     * null.
     */
    @Nullable
    private cn.dratator.gtb.android.user.UserBean mUserBean;

    public ActivitySlclMineBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 21 slots, indices 0 to 20, so the highest index in sViewsWithIds (20) must stay
        // below this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.back = (android.widget.ImageView) bindings[4];
        this.flHead = (android.widget.LinearLayout) bindings[3];
        this.flMyInteger = (android.widget.TextView) bindings[8];
        this.inviteNext = (android.widget.ImageView) bindings[16];
        this.ivHead = (cn.dratator.gtb.android.mjb.RoundRectImageView) bindings[7];
        this.llShare = (android.widget.RelativeLayout) bindings[15];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags on the bound views (slots 0 to 2) are cleared once they have been located, so each
        // tag is used only for lookup.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mjbMineTitle = (android.widget.RelativeLayout) bindings[6];
        this.serviceNext = (android.widget.ImageView) bindings[18];
        this.set = (android.widget.ImageView) bindings[5];
        this.tvCheckVersion = (android.widget.RelativeLayout) bindings[19];
        this.tvKf = (android.widget.RelativeLayout) bindings[17];
        this.tvLogin = (android.widget.TextView) bindings[1];
        this.tvLogin.setTag(null);
        this.tvMessage = (android.widget.RelativeLayout) bindings[13];
        this.tvMyHome = (android.widget.RelativeLayout) bindings[14];
        this.tvShare = (android.widget.RelativeLayout) bindings[20];
        this.tvSignIn = (android.widget.TextView) bindings[9];
        this.xx = (android.widget.TextView) bindings[12];
        this.yqhy = (android.widget.TextView) bindings[11];
        this.zxg = (android.widget.TextView) bindings[10];
        setRootTag(root);
        // Clears the all-ones initial value of mDirtyFlags, replacing it with the full-refresh
        // bit, and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 lies inside both masks 0x7 and 0x5, so the next
                // pass refreshes the text and both visibilities whatever was pending.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Only this binding's own flags count, because this layout has no included bindings.
     */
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
        // The ids match the ones each setter passes to notifyPropertyChanged. An unknown id, or
        // any id other than these two, returns false and changes nothing. A value of the wrong
        // type fails the cast.
        if (20 == variableId) {
            setIsLogin((Boolean) variable);
        }
        else if (38 == variableId) {
            setUserBean((cn.dratator.gtb.android.user.UserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 falls in both masks, 0x7 and 0x5, so a login change updates the text and both
     * visibilities.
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
     * Bit 0x2 falls in 0x7 but not in 0x5. Example: only setUserBean called gives 0x2, so 0x2 &
     * 0x5 = 0, and only the name text is rewritten while the visibilities stay as they were.
     */
    public void setUserBean(@Nullable cn.dratator.gtb.android.user.UserBean UserBean) {
        this.mUserBean = UserBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Nullable
    public cn.dratator.gtb.android.user.UserBean getUserBean() {
        return mUserBean;
    }

    /**
     * Always false, since the constructor passes 0 observable fields to the superclass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the same lock. A setter that runs after this point
        // sets fresh bits, which trigger a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLogin = mIsLogin;
        cn.dratator.gtb.android.user.UserBean userBean = mUserBean;
        boolean isLoginUnboxed = false;
        int mboundView2Visibility = 0;
        int tvLoginVisibility = 0;
        java.lang.String userBeanNickName = null;
        java.lang.String nameText = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // read safeUnbox(isLogin)
            isLoginUnboxed = android.databinding.ViewDataBinding.safeUnbox(isLogin);
            if((dirtyFlags & 0x5L) != 0) {
                if(isLoginUnboxed) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // Bit 0x100 marks the logged-in case and gates the nick name read below, so the user
            // bean is not touched while logged out.
            if((dirtyFlags & 0x7L) != 0) {
                if(isLoginUnboxed) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                    // Example: isLogin true gives VISIBLE for the name view and GONE for tvLogin.
                    // false or null gives the reverse.
                    mboundView2Visibility = ((isLoginUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    tvLoginVisibility = ((isLoginUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // 0x100 is set only on this pass, after isLoginUnboxed was found true, so the nick name is
        // read only when it will be shown.
        if ((dirtyFlags & 0x100L) != 0) {
            if (userBean != null) {
                    // read userBean.nickName
                    userBeanNickName = userBean.nickName;
            }
        }
        // isLoginUnboxed keeps its default false if the 0x7 block was skipped, but this block runs
        // under the same mask, so it always sees the value computed above.
        if ((dirtyFlags & 0x7L) != 0) {
            // logged in shows the nick name, otherwise the register/login prompt
            nameText = isLoginUnboxed ? userBeanNickName : mboundView2.getResources().getString(R.string.textRegisterLogin);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, nameText);
        }
        // Runs for the login bit (0x1) or a full refresh (0x4), and not for a user-bean-only
        // change.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView2.setVisibility(mboundView2Visibility);
            this.tvLogin.setVisibility(tvLoginVisibility);
        }
    }

    @NonNull
    public static ActivitySlclMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. DataBindingUtil then builds the instance, which
        // arrives at the constructor through bind.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySlclMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySlclMineBinding) DataBindingUtil.inflate(inflater, R.layout.activity_slcl_mine, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySlclMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySlclMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the returned root is not attached to any view group.
        return bind(inflater.inflate(R.layout.activity_slcl_mine, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySlclMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySlclMineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag identifies this layout. A view from another layout, or one without the tag,
        // throws a RuntimeException that reports the tag it found.
        if (!"layout/activity_slcl_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySlclMineBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
