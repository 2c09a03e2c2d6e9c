/*
 * Binds the activity_new_register layout: it maps the phone, verification-code and password
 * EditTexts, the show-password icon, the register button and an included head layout to fields,
 * and keeps them in step with four variables, isCanRegister, isShowPassword, activity and bean.
 * Each setter stores a value, sets its bit in mDirtyFlags and requests a rebind; executeBindings
 * snapshots and clears the flags and updates only the views whose bits are set. Text flows both
 * ways: bean fields are pushed into the EditTexts, and inverse listeners copy edits back into
 * bean. After each edit in any of the three fields, activity.afterTextChanged() is called when
 * activity is set.
 */
package cn.dratator.gtb.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.AfterTextChanged;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.login.register.RegisterBean;
import cn.dratator.gtb.android.login.register.newregister.NewRegisterActivity;

public class ActivityNewRegisterBinding extends ViewDataBinding implements AfterTextChanged.Listener {
    private static final  IncludedLayouts sIncludes;
    private static final  SparseIntArray sViewsWithIds;
    static {
        // 12 slots: 0 to 5 hold tagged views, 6 holds the include, and 7 to 11 hold the id-only
        // views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"include_common_head_no_line"},
            new int[] {6},
            new int[] {cn.dratator.gtb.android.R.layout.include_common_head_no_line});
        // These views have ids but no expressions, at fixed slots 7 to 11 that the constructor's
        // casts rely on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.ivPhoneClean, 7);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.tvSendCode, 8);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.llService, 9);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.tvProtocolName, 10);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.tvPhoneRegister, 11);
    }
    // views
    @NonNull
    public final android.widget.EditText etPassword;
    @NonNull
    public final android.widget.EditText etPhone;
    @Nullable
    public final cn.dratator.gtb.android.databinding.IncludeCommonHeadNoLineBinding head;
    @NonNull
    public final android.widget.ImageView ivPhoneClean;
    @NonNull
    public final android.widget.ImageView ivShowPassword;
    @NonNull
    public final android.widget.LinearLayout llService;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    public final android.widget.TextView tvPhoneRegister;
    @NonNull
    public final android.widget.TextView tvProtocolName;
    @NonNull
    public final android.widget.TextView tvRegister;
    @NonNull
    public final android.widget.TextView tvSendCode;
    // variables
    @Nullable
    private Boolean mIsCanRegister;
    @Nullable
    private Boolean mIsShowPassword;
    @Nullable
    private NewRegisterActivity mActivity;
    @Nullable
    private RegisterBean mBean;
    // listeners
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback19;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback20;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback18;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when etPassword's text changes and copies it into bean.password.
        @Override
        public void onChange() {
            // Inverse of bean.password
            //         is bean.password = callbackArg_0
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // bean
            RegisterBean bean = mBean;
            // bean != null
            boolean beanJavaLangObjectNull = false;



            beanJavaLangObjectNull = (bean) != (null);
            // With no bean set, the typed password is dropped and kept nowhere else.
            if (beanJavaLangObjectNull) {




                // The field is written directly, with no setter or dirty bit, so this does not
                // cause a rebind that would push the text back into etPassword.
                bean.password = callbackArg_0;
            }
        }
    };
    private android.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of bean.mobilePhone
            //         is bean.mobilePhone = callbackArg_0
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // bean
            RegisterBean bean = mBean;
            // bean != null
            boolean beanJavaLangObjectNull = false;



            beanJavaLangObjectNull = (bean) != (null);
            // A null bean likewise discards the typed phone number.
            if (beanJavaLangObjectNull) {




                bean.mobilePhone = callbackArg_0;
            }
        }
    };
    private android.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of bean.verificationCode
            //         is bean.verificationCode = callbackArg_0
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // bean
            RegisterBean bean = mBean;
            // bean != null
            boolean beanJavaLangObjectNull = false;



            beanJavaLangObjectNull = (bean) != (null);
            // mboundView2 is the verification-code field; with no bean, its edits are discarded.
            if (beanJavaLangObjectNull) {




                bean.verificationCode = callbackArg_0;
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): head
        flag 1 (0x2L): isCanRegister
        flag 2 (0x4L): isShowPassword
        flag 3 (0x8L): activity
        flag 4 (0x10L): bean
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): isShowPassword is false
        flag 7 (0x80L): isShowPassword is true
        flag 8 (0x100L): isCanRegister is false
        flag 9 (0x200L): isCanRegister is true
    flag mapping end*/
    public ActivityNewRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, local field 0, for head.
        super(bindingComponent, root, 1);
        // mapBindings fills a 12-slot array indexed as sIncludes and sViewsWithIds define, so each
        // cast below depends on those numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.etPassword = (android.widget.EditText) bindings[3];
        // Each tagged view has the tag mapBindings used to find it cleared; views found by id need
        // no clearing.
        this.etPassword.setTag(null);
        this.etPhone = (android.widget.EditText) bindings[1];
        this.etPhone.setTag(null);
        this.head = (cn.dratator.gtb.android.databinding.IncludeCommonHeadNoLineBinding) bindings[6];
        // Registers head as contained so its rebinds are driven from this binding.
        setContainedBinding(this.head);
        this.ivPhoneClean = (android.widget.ImageView) bindings[7];
        this.ivShowPassword = (android.widget.ImageView) bindings[4];
        this.ivShowPassword.setTag(null);
        this.llService = (android.widget.LinearLayout) bindings[9];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.tvPhoneRegister = (android.widget.TextView) bindings[11];
        this.tvProtocolName = (android.widget.TextView) bindings[10];
        this.tvRegister = (android.widget.TextView) bindings[5];
        this.tvRegister.setTag(null);
        this.tvSendCode = (android.widget.TextView) bindings[8];
        // Attaches this binding to root so DataBindingUtil can retrieve it from the view.
        setRootTag(root);
        // listeners
        mCallback19 = new AfterTextChanged(this, 2);
        mCallback20 = new AfterTextChanged(this, 3);
        mCallback18 = new AfterTextChanged(this, 1);
        // Replaces the all-ones starting flags with 0x20, so the first pass binds every view and
        // installs the text watchers.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is needed, because each group in executeBindings
                // tests a mask that includes 0x20 (0x22, 0x24, 0x30).
                mDirtyFlags = 0x20L;
        }
        head.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any bit set, or else if head has pending work.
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
        // Ids not listed return false, telling the caller this binding has no such variable; a
        // value of the wrong type throws ClassCastException in the cast.
        if (17 == variableId) {
            setIsCanRegister((Boolean) variable);
        }
        else if (29 == variableId) {
            setIsShowPassword((Boolean) variable);
        }
        else if (2 == variableId) {
            setActivity((NewRegisterActivity) variable);
        }
        else if (3 == variableId) {
            setBean((RegisterBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, sets bit 0x2, notifies property 17 and schedules a rebind; null is allowed
     * and is later read as false.
     */
    public void setIsCanRegister(@Nullable Boolean IsCanRegister) {
        this.mIsCanRegister = IsCanRegister;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Nullable
    public Boolean getIsCanRegister() {
        return mIsCanRegister;
    }
    /**
     * Same pattern with bit 0x4 and property 29.
     */
    public void setIsShowPassword(@Nullable Boolean IsShowPassword) {
        this.mIsShowPassword = IsShowPassword;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public Boolean getIsShowPassword() {
        return mIsShowPassword;
    }
    /**
     * Bit 0x8 is set, but no view reads activity during binding; the text callbacks read mActivity
     * when they fire.
     */
    public void setActivity(@Nullable NewRegisterActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public NewRegisterActivity getActivity() {
        return mActivity;
    }
    /**
     * Bit 0x10 makes the next pass copy the bean's three fields into the EditTexts; with null, the
     * pass hands null strings to each EditText's setText adapter.
     */
    public void setBean(@Nullable RegisterBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public RegisterBean getBean() {
        return mBean;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding uses the same lifecycle owner.
        head.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one, held by head; other ids return false and nothing is marked.
        switch (localFieldId) {
            case 0 :
                return onChangeHead((cn.dratator.gtb.android.databinding.IncludeCommonHeadNoLineBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHead(cn.dratator.gtb.android.databinding.IncludeCommonHeadNoLineBinding Head, int fieldId) {
        switch (fieldId) {
            // any property of the included binding
            case 0: {
                synchronized(this) {
                        // Marks head dirty; returning true lets the caller schedule a rebind.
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
        // Flags are read and cleared under the lock, so a setter that runs mid-pass sets its bit
        // again and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isCanRegister = mIsCanRegister;
        java.lang.Boolean isShowPassword = mIsShowPassword;
        cn.dratator.gtb.android.login.register.newregister.NewRegisterActivity activity = mActivity;
        cn.dratator.gtb.android.login.register.RegisterBean bean = mBean;
        java.lang.String beanVerificationCode = null;
        java.lang.String beanMobilePhone = null;
        java.lang.String beanPassword = null;
        android.graphics.drawable.Drawable isCanRegisterTvRegisterBackground = null;
        android.graphics.drawable.Drawable isShowPasswordIvShowPasswordDrawable = null;

        // Example: after setIsCanRegister(true) only 0x2 is set; 0x22 matches, the value unboxes
        // to true and shape_solid_radius_8_3483eb is chosen (false or null gives
        // shape_solid_radius_8_ccd1d6), while the 0x24 and 0x30 groups are skipped, leaving the
        // icon and texts untouched.
        if ((dirtyFlags & 0x22L) != 0) {
                // read isCanRegister, null counts as false
                boolean isCanRegisterUnboxed = safeUnbox(isCanRegister);
            if ((dirtyFlags & 0x22L) != 0) {
                if (isCanRegisterUnboxed) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
                isCanRegisterTvRegisterBackground = (isCanRegisterUnboxed) ? (getDrawableFromResource(tvRegister, R.drawable.shape_solid_radius_8_3483eb)) : (getDrawableFromResource(tvRegister, R.drawable.shape_solid_radius_8_ccd1d6));
        }
        // Chooses the ivShowPassword image when bit 0x4 or 0x20 is set: login_show for true,
        // login_hide for false or null.
        if ((dirtyFlags & 0x24L) != 0) {
                // read isShowPassword, null counts as false
                boolean isShowPasswordUnboxed = safeUnbox(isShowPassword);
            if ((dirtyFlags & 0x24L) != 0) {
                if (isShowPasswordUnboxed) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
                isShowPasswordIvShowPasswordDrawable = (isShowPasswordUnboxed) ? (getDrawableFromResource(ivShowPassword, R.drawable.login_show)) : (getDrawableFromResource(ivShowPassword, R.drawable.login_hide));
        }
        // Bean fields are read only when bean or everything is dirty; a null bean leaves all three
        // strings null.
        if ((dirtyFlags & 0x30L) != 0) {



                if (bean != null) {
                    // read bean.verificationCode
                    beanVerificationCode = bean.verificationCode;
                    // read bean.mobilePhone
                    beanMobilePhone = bean.mobilePhone;
                    // read bean.password
                    beanPassword = bean.password;
                }
        }
        // The same bits push the three strings into their EditTexts.
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.etPassword, beanPassword);
            TextViewBindingAdapter.setText(this.etPhone, beanMobilePhone);
            TextViewBindingAdapter.setText(this.mboundView2, beanVerificationCode);
        }
        // Watchers are installed only on invalidate-all, that is, the first pass and later
        // invalidateAll calls; each links its EditText to the after-text callback and the inverse
        // listener that writes back into bean.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, mCallback20, etPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, mCallback18, etPhoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, mCallback19, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivShowPassword, isShowPasswordIvShowPasswordDrawable);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // tvRegister's background changes only when 0x2 or 0x20 was set.
            ViewBindingAdapter.setBackground(this.tvRegister, isCanRegisterTvRegisterBackground);
        }
        // Runs head's pending bindings on every pass, whether or not bit 0x1 is set.
        executeBindingsOn(head);
    }
    // callback impls
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , Editable callbackArg_0) {
        // localize variables for thread safety
        // activity
        NewRegisterActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // Ids 1, 2 and 3 come from mCallback18, mCallback19 and mCallback20; each calls
        // activity.afterTextChanged() with no arguments, so the Editable is not passed on, and a
        // null activity makes the edit a no-op.
        switch(sourceId) {
            case 2: {
                // mActivity was copied into a local, so the null check and the call use the same
                // reference even if setActivity runs meanwhile.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.afterTextChanged();
                }
                break;
            }
            case 3: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.afterTextChanged();
                }
                break;
            }
            case 1: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.afterTextChanged();
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivityNewRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_new_register and returns the binding for it, attaching
        // to root only when attachToRoot is true.
        return (ActivityNewRegisterBinding) DataBindingUtil.inflate(inflater, R.layout.activity_new_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNewRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.activity_new_register, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityNewRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_new_register carries this tag; any other view throws with the
        // tag it had.
        if (!"layout/activity_new_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewRegisterBinding(bindingComponent, view);
    }
}
