/*
 * Binds the account login layout to five variables (a show-password flag, phone text, password
 * text, the owning activity and a can-login flag) and to an included header binding. Each setter
 * stores its value, sets one bit in mDirtyFlags, notifies observers and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose bits are set.
 * Typing in the two EditTexts flows back through inverse listeners into setPhone or setPassword,
 * and also fires an after-text-changed callback that calls the activity's afterTextChanged. The
 * dirty bits are shared between setters and the binding pass and are always read or written under
 * this object's lock.
 */
package cn.dratator.gtb.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.login.accountlogin.AccountLoginActivity;

public class ActivityAccountLoginBinding extends ViewDataBinding implements AfterTextChanged.Listener {

    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback15;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback16;
    /**
     * Two-way binding for the password field: each edit copies the current text into mPassword
     * through setPassword, which marks bit 0x10 and schedules another binding pass.
     */
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into the password variable
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPassword);
            ActivityAccountLoginBinding.this.setPassword(callbackArg_0);
        }
    };
    /**
     * Same as the password listener but for the phone field, marking bit 0x4 through setPhone.
     */
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into the phone variable
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
            ActivityAccountLoginBinding.this.setPhone(callbackArg_0);
        }
    };
    // views
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etPhone;
    @Nullable
    public final IncludeCommonHeadNoLineBinding head;
    @NonNull
    public final ImageView iv;
    @NonNull
    public final ImageView ivPhoneClean;
    @NonNull
    public final ImageView ivShowPassword;
    @NonNull
    public final TextView tvForgetPassword;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvRegister;
    @NonNull
    public final TextView tvSmsLogin;
    // variables
    @Nullable
    private Boolean mIsShowPassword;
    @Nullable
    private String mPhone;
    @Nullable
    private AccountLoginActivity mActivity;
    @Nullable
    private String mPassword;
    @Nullable
    private Boolean mIsCanLogin;
    @NonNull
    private final LinearLayout rootLayout;

    // holder for pending changes
    private long mDirtyFlags = -1L;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eleven binding slots. Slot 0 is the root, and the header layout is included into it and
        // stored at slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
                        new String[]{"include_common_head_no_line"}, new int[]{5}, new int[]{R.layout.include_common_head_no_line});
        // Views listed here are found only by id (slots 6 to 10) and have no binding expressions.
        // Slots 1 to 4 come from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 6);
        sViewsWithIds.put(R.id.ivPhoneClean, 7);
        sViewsWithIds.put(R.id.tvForgetPassword, 8);
        sViewsWithIds.put(R.id.tvSmsLogin, 9);
        sViewsWithIds.put(R.id.tvRegister, 10);
    }


    public ActivityAccountLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observable local field, which is the header binding
        // watched as localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.etPassword = (EditText) bindings[2];
        // Clearing the binding tag leaves the view's tag free after mapping. Only the tagged views
        // (slots 0 to 4) are cleared.
        this.etPassword.setTag(null);
        this.etPhone = (EditText) bindings[1];
        this.etPhone.setTag(null);
        this.head = (IncludeCommonHeadNoLineBinding) bindings[5];
        setContainedBinding(this.head);
        this.iv = (ImageView) bindings[6];
        this.ivPhoneClean = (ImageView) bindings[7];
        this.ivShowPassword = (ImageView) bindings[3];
        this.ivShowPassword.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvForgetPassword = (TextView) bindings[8];
        this.tvLogin = (TextView) bindings[4];
        this.tvLogin.setTag(null);
        this.tvRegister = (TextView) bindings[10];
        this.tvSmsLogin = (TextView) bindings[9];
        setRootTag(root);
        // listeners
        mCallback15 = new AfterTextChanged(this, 1);
        mCallback16 = new AfterTextChanged(this, 2);
        // Marks everything dirty so the first binding pass sets every view and attaches the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit. Every mask tested in executeBindings includes it
                // (0x42, 0x44, 0x50, 0x60), so this one bit forces all views to update.
                mDirtyFlags = 0x40L;
        }
        // The header keeps its own dirty state, so it has to be invalidated separately.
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
        // Pending work in the included header also counts as pending for this binding.
        if (head.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The numeric ids select the variable: 29 show-password, 34 phone, 2 activity, 33
        // password, 15 can-login. An unknown id returns false and changes nothing, and a value of
        // the wrong type fails the cast.
        if (29 == variableId) {
            setIsShowPassword((Boolean) variable);
        }
        else if (34 == variableId) {
            setPhone((String) variable);
        }
        else if (2 == variableId) {
            setActivity((AccountLoginActivity) variable);
        }
        else if (33 == variableId) {
            setPassword((String) variable);
        }
        else if (15 == variableId) {
            setIsCanLogin((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsShowPassword(@Nullable Boolean IsShowPassword) {
        this.mIsShowPassword = IsShowPassword;
        synchronized(this) {
            // Bit 0x2 drives the show-password icon.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable

    public Boolean getIsShowPassword() {
        return mIsShowPassword;
    }

    public void setPhone(@Nullable String Phone) {
        this.mPhone = Phone;
        synchronized(this) {
            // Bit 0x4 drives etPhone's text. This setter is also reached from etPhone's inverse
            // listener on every edit.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Nullable

    public String getPhone() {
        return mPhone;
    }

    public void setActivity(@Nullable AccountLoginActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x8 is never tested in executeBindings. The activity is read only when a text
            // callback fires, so changing it needs no view update.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable

    public AccountLoginActivity getActivity() {
        return mActivity;
    }

    public void setPassword(@Nullable String Password) {
        this.mPassword = Password;
        synchronized(this) {
            // Bit 0x10 drives etPassword's text. This setter is also reached from the password
            // inverse listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Nullable

    public String getPassword() {
        return mPassword;
    }

    public void setIsCanLogin(@Nullable Boolean IsCanLogin) {
        this.mIsCanLogin = IsCanLogin;
        synchronized(this) {
            // Bit 0x20 drives the login button background.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Nullable

    public Boolean getIsCanLogin() {
        return mIsCanLogin;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header receives the same lifecycle owner so its bindings follow the same lifecycle.
        head.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header binding. Changes from any other field are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeHead((IncludeCommonHeadNoLineBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHead(IncludeCommonHeadNoLineBinding Head, int fieldId) {
        // fieldId 0 means the whole header object reported a change. Bit 0x1 is set and true is
        // returned so a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a setter called during this pass sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so every view in this pass sees one consistent
        // set of values.
        Boolean localIsShowPassword = mIsShowPassword;
        String localPhone = mPhone;
        AccountLoginActivity localActivity = mActivity;
        String localPassword = mPassword;
        Boolean localIsCanLogin = mIsCanLogin;
        Drawable showPasswordDrawable = null;
        Drawable loginBackground = null;

        // Example: setIsShowPassword(true) sets 0x2, and 0x2 & 0x42 is nonzero, so login_show is
        // chosen. A null flag unboxes to false and gives login_hide.
        if ((dirtyFlags & 0x42L) != 0) {

            // read isShowPassword
            boolean isShowPasswordValue = ViewDataBinding.safeUnbox(localIsShowPassword);
            if ((dirtyFlags & 0x42L) != 0) {
                if (isShowPasswordValue) {
                    // Records which branch was taken in the local copy of the flags.
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }

            // read isShowPassword ? @drawable/login_show : @drawable/login_hide
            showPasswordDrawable = getDrawableFromResource(ivShowPassword, isShowPasswordValue ? R.drawable.login_show : R.drawable.login_hide);
        }
        // Example: setIsCanLogin(false) sets 0x20, and 0x20 & 0x60 is nonzero, so the ccd1d6 shape
        // is chosen. Null also unboxes to false.
        if ((dirtyFlags & 0x60L) != 0) {

            // read isCanLogin
            boolean isCanLoginValue = ViewDataBinding.safeUnbox(localIsCanLogin);
            if ((dirtyFlags & 0x60L) != 0) {
                if (isCanLoginValue) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }

            // read isCanLogin ? @drawable/shape_solid_radius_8_3483eb : @drawable/shape_solid_radius_8_ccd1d6
            loginBackground = getDrawableFromResource(tvLogin, isCanLoginValue ? R.drawable.shape_solid_radius_8_3483eb : R.drawable.shape_solid_radius_8_ccd1d6);
        }
        // batch finished
        if ((dirtyFlags & 0x50L) != 0) {
            // Runs when the password changed (0x10) or on a full refresh (0x40).
            TextViewBindingAdapter.setText(this.etPassword, localPassword);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Watchers are attached only on a full refresh, which here means the first pass after
            // construction or invalidateAll. Each watcher combines the after-text callback with
            // the inverse listener that writes the text back.
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, mCallback16, etPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, mCallback15, etPhoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // Runs when the phone changed (0x4) or on a full refresh.
            TextViewBindingAdapter.setText(this.etPhone, localPhone);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivShowPassword, showPasswordDrawable);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            ViewBindingAdapter.setBackground(this.tvLogin, loginBackground);
        }
        // The header's bindings run after this layout's own views are updated.
        executeBindingsOn(head);
    }

    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , Editable callbackArg_0) {
        // localize variables for thread safety
        AccountLoginActivity activity = mActivity;
        // The activity is taken as a snapshot at event time. If none is set, edits still update
        // phone and password but trigger no activity call.
        boolean activityNotNull = (activity) != (null);

        switch(sourceId) {
            // Both fields call the same activity method, so sourceId affects nothing here beyond
            // matching a case.
            case 1: {
                if (activityNotNull) {
                    activity.afterTextChanged();
                }
                break;
            }
            case 2: {
                if (activityNotNull) {
                    activity.afterTextChanged();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. The four-argument overload inflates the layout and returns
        // its binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAccountLoginBinding)DataBindingUtil.<ActivityAccountLoginBinding>inflate(inflater, R.layout.activity_account_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, so the tag check in bind applies.
        return bind(inflater.inflate(R.layout.activity_account_login, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAccountLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAccountLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view throws rather than being cast into
        // the wrong slots.
        if (!"layout/activity_account_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAccountLoginBinding(bindingComponent, view);
    }
}
