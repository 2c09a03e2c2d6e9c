/*
 * Binds the fragment_login layout to five variables: phone and password text, two Boolean flags
 * and a LoginFragment. Setters store a value, set its dirty bit and request a rebind;
 * executeBindings then pushes only the dirtied values into the views. Edits in the two EditTexts
 * flow back through inverse listeners into setPhone and setPassword, and after-text callbacks on
 * three text views forward to the fragment's afterTextChanged. The constructor builds those
 * callbacks before invalidateAll, so they exist when the first full rebind attaches them.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentLoginBinding extends ViewDataBinding implements android.databinding.generated.callback.AfterTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no binding expression get the slots after the bound ones: 0 to 5
        // are bound views and 6 to 8 are these three, which is why mapBindings is asked for 9
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.ivPhoneClean, 6);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.ivPasswordClean, 7);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.tvForgetPassword, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private java.lang.String mPassword;
    @Nullable
    private java.lang.String mPhone;
    @Nullable
    private java.lang.Boolean mIsShowPassword;
    @Nullable
    private cn.dratator.gtb.android.login.login.LoginFragment mFragment;
    @Nullable
    private java.lang.Boolean mIsCanLogin;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when etPassword's text changes: the current text is read and passed to setPassword,
        // which sets bit 0x8 and schedules a rebind; the library's setText skips text equal to
        // what the view already shows, so the round trip does not loop.
        @Override
        public void onChange() {
            // writes the edited text back into the password variable
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            java.lang.String password = mPassword;
            if ((FragmentLoginBinding.this) != (null)) {
                setPassword(callbackArg_0);
            }
        }
    };
    private android.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same round trip for etPhone, through setPhone and bit 0x2.
        @Override
        public void onChange() {
            // writes the edited text back into the phone variable
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            java.lang.String phone = mPhone;
            if ((FragmentLoginBinding.this) != (null)) {
                setPhone(callbackArg_0);
            }
        }
    };
    /**
     * The id given in the constructor ties each callback to a case in
     * _internalCallbackAfterTextChanged: mCallback8 carries id 3 and watches etPassword,
     * mCallback7 id 2 on etPhone, mCallback6 id 1 on mboundView1.
     */
    private final android.databinding.generated.callback.AfterTextChanged mCallback8;
    private final android.databinding.generated.callback.AfterTextChanged mCallback7;
    private final android.databinding.generated.callback.AfterTextChanged mCallback6;
    @NonNull
    public final android.widget.EditText etPassword;
    @NonNull
    public final android.widget.EditText etPhone;
    /**
     * This view, ivPhoneClean and tvForgetPassword are reached only by id, so the constructor
     * leaves their tags untouched.
     */
    @NonNull
    public final android.widget.ImageView ivPasswordClean;
    @NonNull
    public final android.widget.ImageView ivPhoneClean;
    @NonNull
    public final android.widget.ImageView ivShowPassword;
    @NonNull
    public final android.widget.TextView tvForgetPassword;
    @NonNull
    public final android.widget.TextView tvLogin;

    /**
     * Dirty bits: 0x1 isShowPassword, 0x2 phone, 0x4 fragment, 0x8 password, 0x10 isCanLogin, 0x20
     * full rebind; the -1 start value is replaced by 0x20 in the constructor.
     */
    private long mDirtyFlags = -1L;
    public FragmentLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The nine slots are filled from the layout tags and the id table above; each cast relies
        // on the layout having that view type at that position.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.etPassword = (android.widget.EditText) bindings[3];
        this.etPassword.setTag(null);
        this.etPhone = (android.widget.EditText) bindings[2];
        this.etPhone.setTag(null);
        this.ivPasswordClean = (android.widget.ImageView) bindings[7];
        this.ivPhoneClean = (android.widget.ImageView) bindings[6];
        this.ivShowPassword = (android.widget.ImageView) bindings[4];
        this.ivShowPassword.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvForgetPassword = (android.widget.TextView) bindings[8];
        this.tvLogin = (android.widget.TextView) bindings[5];
        this.tvLogin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new android.databinding.generated.callback.AfterTextChanged(this, 3);
        mCallback7 = new android.databinding.generated.callback.AfterTextChanged(this, 2);
        mCallback6 = new android.databinding.generated.callback.AfterTextChanged(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set, and every block in executeBindings tests it, so
                // all views are refreshed and the text watchers are attached.
                mDirtyFlags = 0x20L;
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
        // Ids match the ones each setter passes to notifyPropertyChanged; any other id leaves
        // every field alone and returns false. A value of the wrong type fails its cast with a
        // ClassCastException.
        if (29 == variableId) {
            setIsShowPassword((java.lang.Boolean) variable);
        }
        else if (34 == variableId) {
            setPhone((java.lang.String) variable);
        }
        else if (9 == variableId) {
            setFragment((cn.dratator.gtb.android.login.login.LoginFragment) variable);
        }
        else if (33 == variableId) {
            setPassword((java.lang.String) variable);
        }
        else if (15 == variableId) {
            setIsCanLogin((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the value, set its dirty bit under the lock,
     * notify listeners with its id, then request a rebind that later runs executeBindings.
     */
    public void setIsShowPassword(@Nullable java.lang.Boolean IsShowPassword) {
        this.mIsShowPassword = IsShowPassword;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getIsShowPassword() {
        return mIsShowPassword;
    }
    public void setPhone(@Nullable java.lang.String Phone) {
        this.mPhone = Phone;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getPhone() {
        return mPhone;
    }
    /**
     * Bit 0x4 is tested by no block in executeBindings, so changing the fragment touches no view;
     * the callbacks read mFragment at the moment they fire.
     */
    public void setFragment(@Nullable cn.dratator.gtb.android.login.login.LoginFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public cn.dratator.gtb.android.login.login.LoginFragment getFragment() {
        return mFragment;
    }
    public void setPassword(@Nullable java.lang.String Password) {
        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getPassword() {
        return mPassword;
    }
    public void setIsCanLogin(@Nullable java.lang.Boolean IsCanLogin) {
        this.mIsCanLogin = IsCanLogin;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getIsCanLogin() {
        return mIsCanLogin;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so a setter that runs during the rest of this
        // pass sets fresh bits and causes another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals so one pass works from a consistent set of values.
        java.lang.Boolean isShowPassword = mIsShowPassword;
        java.lang.String phone = mPhone;
        cn.dratator.gtb.android.login.login.LoginFragment fragment = mFragment;
        java.lang.String password = mPassword;
        java.lang.Boolean isCanLogin = mIsCanLogin;
        boolean isShowPasswordUnboxed = false;
        android.graphics.drawable.Drawable isShowPasswordIvShowPasswordAndroidViewViewGetContextGetDrawableCnStockGtbAndroidRDrawableLoginShowCnStockGtbAndroidRDrawableLoginHide = null;
        boolean isCanLoginUnboxed = false;
        android.graphics.drawable.Drawable isCanLoginTvLoginAndroidViewViewGetContextGetDrawableCnStockGtbAndroidRDrawableShapeSolidRadius8ThreeColorCnStockGtbAndroidRDrawableShapeSolidRadius8DefaultColor = null;

        // 0x21 means isShowPassword changed or a full rebind. safeUnbox turns null into false, so
        // a null flag shows login_hide, while true shows login_show.
        if ((dirtyFlags & 0x21L) != 0) {
                isShowPasswordUnboxed = android.databinding.ViewDataBinding.safeUnbox(isShowPassword);
                if((dirtyFlags & 0x21L) != 0) {
                    if(isShowPasswordUnboxed) {
                            dirtyFlags |= 0x80L;
                    } else {
                            dirtyFlags |= 0x40L;
                    }
                }
                isShowPasswordIvShowPasswordAndroidViewViewGetContextGetDrawableCnStockGtbAndroidRDrawableLoginShowCnStockGtbAndroidRDrawableLoginHide = isShowPasswordUnboxed ? getDrawableFromResource(ivShowPassword, cn.dratator.gtb.android.R.drawable.login_show) : getDrawableFromResource(ivShowPassword, cn.dratator.gtb.android.R.drawable.login_hide);
            }
        // 0x30 means isCanLogin changed or a full rebind; true picks the _3483eb shape as
        // tvLogin's background, while false or null picks the _ccd1d6 shape.
        if ((dirtyFlags & 0x30L) != 0) {
                isCanLoginUnboxed = android.databinding.ViewDataBinding.safeUnbox(isCanLogin);
                if((dirtyFlags & 0x30L) != 0) {
                    if(isCanLoginUnboxed) {
                            dirtyFlags |= 0x200L;
                    } else {
                            dirtyFlags |= 0x100L;
                    }
                }
                isCanLoginTvLoginAndroidViewViewGetContextGetDrawableCnStockGtbAndroidRDrawableShapeSolidRadius8ThreeColorCnStockGtbAndroidRDrawableShapeSolidRadius8DefaultColor = isCanLoginUnboxed ? getDrawableFromResource(tvLogin, cn.dratator.gtb.android.R.drawable.shape_solid_radius_8_3483eb) : getDrawableFromResource(tvLogin, cn.dratator.gtb.android.R.drawable.shape_solid_radius_8_ccd1d6);
            }
        // 0x28 means password changed or a full rebind. Example: after setPassword("ab") the flags
        // are 0x8, so this block runs while the 0x22, 0x21, 0x30 and 0x20 blocks are all skipped.
        if ((dirtyFlags & 0x28L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, password);
        }
        // Watchers are attached only on a full rebind, so ordinary value changes do not re-add
        // them. mboundView1 gets only the after-text callback and no inverse listener, so its text
        // never flows back into a variable.
        if ((dirtyFlags & 0x20L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback8, etPasswordandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback7, etPhoneandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback6, (android.databinding.InverseBindingListener)null);
        }
        // 0x22 means phone changed or a full rebind.
        if ((dirtyFlags & 0x22L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, phone);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivShowPassword, isShowPasswordIvShowPasswordAndroidViewViewGetContextGetDrawableCnStockGtbAndroidRDrawableLoginShowCnStockGtbAndroidRDrawableLoginHide);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvLogin, isCanLoginTvLoginAndroidViewViewGetContextGetDrawableCnStockGtbAndroidRDrawableShapeSolidRadius8ThreeColorCnStockGtbAndroidRDrawableShapeSolidRadius8DefaultColor);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // sourceId tells which view's text changed (1 mboundView1, 2 etPhone, 3 etPassword), but
        // all three cases do the same thing: call afterTextChanged on the current fragment if one
        // is set, and nothing while mFragment is null. The Editable argument is not passed on.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.dratator.gtb.android.login.login.LoginFragment viewModel = mFragment;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.afterTextChanged();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.dratator.gtb.android.login.login.LoginFragment viewModel = mFragment;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.afterTextChanged();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.dratator.gtb.android.login.login.LoginFragment viewModel = mFragment;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.afterTextChanged();
                }
                break;
            }
        }
    }
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The short overloads fill in the default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root only when asked, and returns
        // the binding for it.
        return android.databinding.DataBindingUtil.<FragmentLoginBinding>inflate(inflater, cn.dratator.gtb.android.R.layout.fragment_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and lets bind check the root tag.
        return bind(inflater.inflate(cn.dratator.gtb.android.R.layout.fragment_login, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentLoginBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view throws before a binding is built.
        if (!"layout/fragment_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLoginBinding(bindingComponent, view);
    }

}
