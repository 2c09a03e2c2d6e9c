/*
 * Holds the views of the password-reset screen and keeps them in step with a RegisterBean and two
 * Boolean flags kept on the binding. Setters store a value, set a bit in mDirtyFlags and request a
 * rebind. executeBindings then takes the bits and clears them under the lock, and updates only the
 * views whose bits were set. In the other direction, text typed into the phone, code and password
 * fields is copied into the bean's public fields by InverseBindingListener objects. Each edit also
 * calls ResetActivity.afterTextChanged through the AfterTextChanged callbacks. The included header
 * binding is invalidated, checked and rebound together with this one.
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
import cn.dratator.gtb.android.login.register.RegisterBean;
import cn.dratator.gtb.android.login.reset.ResetActivity;

/**
 * Implementing AfterTextChanged.Listener lets each of the three final callbacks route a field edit
 * back into _internalCallbackAfterTextChanged with its own source id of 1, 2 or 3.
 */
public class ActivityResetBinding extends ViewDataBinding implements AfterTextChanged.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The constructor creates these once with source ids 3 (mCallback25, password field), 1
     * (mCallback23, phone field mboundView1) and 2 (mCallback24, code field mboundView2). They
     * never change, so they are attached only on a full rebind.
     */
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback25;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback23;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback24;
    @NonNull
    public final EditText etPassword;
    @Nullable
    public final IncludeCommonHeadNoLineBinding head;
    @NonNull
    public final ImageView ivShowPassword;
    // two-way binding: copies the password field back into bean.password
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // bean.password
            String beanPassword = TextViewBindingAdapter.getTextString(etPassword);
            // bean
            RegisterBean bean = mBean;
            // bean != null
            boolean beanJavaLangObjectNull = (bean) != (null);
            // With no bean set, the typed text is dropped, so the field and the bean can differ
            // until the next bean is bound.
            if (beanJavaLangObjectNull) {
                // This is a plain field write, so it requests no rebind and the typed text is not
                // pushed back into the view.
                bean.password = beanPassword;
            }
        }
    };
    // two-way binding: copies the phone field back into bean.mobilePhone
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // bean.mobilePhone
            String beanMobilePhone = TextViewBindingAdapter.getTextString(mboundView1);
            // bean
            RegisterBean bean = mBean;
            // bean != null
            boolean beanJavaLangObjectNull = (bean) != (null);
            if (beanJavaLangObjectNull) {
                bean.mobilePhone = beanMobilePhone;
            }
        }
    };
    // two-way binding: copies the code field back into bean.verificationCode
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // bean.verificationCode
            String beanVerificationCode = TextViewBindingAdapter.getTextString(mboundView2);
            // bean
            RegisterBean bean = mBean;
            // bean != null
            boolean beanJavaLangObjectNull = (bean) != (null);
            if (beanJavaLangObjectNull) {
                bean.verificationCode = beanVerificationCode;
            }
        }
    };
    /**
     * May be null; executeBindings unboxes null to false.
     */
    @Nullable
    private Boolean mIsCanRegister;
    @Nullable
    private Boolean mIsShowPassword;
    @Nullable
    private ResetActivity mActivity;
    @Nullable
    private RegisterBean mBean;
    /**
     * Bit map of pending work: 0x1 header changed, 0x2 isCanRegister, 0x4 isShowPassword, 0x8
     * activity, 0x10 bean, 0x20 full rebind. It starts with all bits set, but the constructor's
     * invalidateAll replaces that with 0x20 before any pass runs. Every read and write is inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    public final TextView tvReset;
    @NonNull
    public final TextView tvSendCode;

    static {
        // Eight binding slots. Index 6 is the header include placed under the root at index 0, and
        // index 7 is tvSendCode, which is found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"include_common_head_no_line"}, new int[]{6}, new int[]{R.layout.include_common_head_no_line});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSendCode, 7);
    }

    public ActivityResetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable local field, id 0, which is used for the header (see
        // onFieldChange).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etPassword = (EditText) bindings[3];
        // Each view found through its binding tag has that tag cleared after lookup; tvSendCode,
        // found by id, keeps its tag.
        this.etPassword.setTag(null);
        this.head = (IncludeCommonHeadNoLineBinding) bindings[6];
        setContainedBinding(this.head);
        this.ivShowPassword = (ImageView) bindings[4];
        this.ivShowPassword.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.tvReset = (TextView) bindings[5];
        this.tvReset.setTag(null);
        this.tvSendCode = (TextView) bindings[7];
        setRootTag(root);
        // These source ids must match the cases in _internalCallbackAfterTextChanged, or edits
        // reach no branch.
        mCallback25 = new AfterTextChanged(this, 3);
        mCallback23 = new AfterTextChanged(this, 1);
        mCallback24 = new AfterTextChanged(this, 2);
        // Sets mDirtyFlags to 0x20, so the first executeBindings writes every view and installs
        // the text watchers.
        invalidateAll();
    }

    @NonNull
    public static ActivityResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning the binding for R.layout.activity_reset.
        return (ActivityResetBinding) DataBindingUtil.<ActivityResetBinding>inflate(inflater, R.layout.activity_reset, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityResetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the root tag check still applies.
        return bind(inflater.inflate(R.layout.activity_reset, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityResetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityResetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not the activity_reset layout tag, such as the root of a different
        // layout, is refused with a RuntimeException.
        if (!"layout/activity_reset_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ActivityResetBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites instead of ORing, because 0x20 alone is enough: every mask tested in
            // executeBindings includes it.
            mDirtyFlags = 0x20L;
        }
        // The header keeps its own flags, so it must be invalidated separately.
        head.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here too.
        if (head.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids are matched to the four setters. Any other id stores nothing and returns false.
        if (17 == variableId) {
            setIsCanRegister((Boolean) variable);
        } else if (29 == variableId) {
            setIsShowPassword((Boolean) variable);
        } else if (2 == variableId) {
            setActivity((ResetActivity) variable);
        } else if (3 == variableId) {
            setBean((RegisterBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Example: setIsCanRegister(true) sets bit 0x2, so on the next pass the 0x22 mask is non-zero
     * and tvReset gets the first of its two backgrounds.
     */
    public void setIsCanRegister(@Nullable Boolean IsCanRegister) {
        this.mIsCanRegister = IsCanRegister;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsCanRegister() {
        return this.mIsCanRegister;
    }

    public void setIsShowPassword(@Nullable Boolean IsShowPassword) {
        this.mIsShowPassword = IsShowPassword;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsShowPassword() {
        return this.mIsShowPassword;
    }

    /**
     * No branch of executeBindings tests bit 0x8, so this rebind changes no view; the activity is
     * read fresh each time a text callback fires.
     */
    public void setActivity(@Nullable ResetActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public ResetActivity getActivity() {
        return this.mActivity;
    }

    /**
     * Bit 0x10 reloads all three field texts from the new bean. The text watchers stay in place
     * because 0x20 is not set.
     */
    public void setBean(@Nullable RegisterBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public RegisterBean getBean() {
        return this.mBean;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header observes the same lifecycle.
        head.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header registered in the constructor; no other id is tracked.
        switch (localFieldId) {
            case 0:
                return onChangeHead((IncludeCommonHeadNoLineBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHead(IncludeCommonHeadNoLineBinding Head, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole header object changed. It sets 0x1, which no branch below
            // tests, while executeBindingsOn(head) runs on every pass anyway.
            case 0: {
                synchronized (this) {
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
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets fresh bits and gets another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value is read once into a local, so the whole pass works from one snapshot even if
        // a setter runs meanwhile.
        Boolean isCanRegister = mIsCanRegister;
        Boolean isShowPassword = mIsShowPassword;
        ResetActivity activity = mActivity;
        RegisterBean bean = mBean;
        String beanMobilePhone = null;
        String beanPassword = null;
        String beanVerificationCode = null;
        Drawable ivShowPasswordInt2130903155Int2130903160ContextGetDrawableIvShowPasswordAndroidDatabindingCol = null;
        Drawable tvResetInt2130903142Int2130903046ContextGetDrawableTvResetAndroidDatabindingColorGre = null;

        // Mask 0x22 means isCanRegister changed or a full rebind is pending.
        if ((dirtyFlags & 0x22L) != 0) {
            // read DynamicUtil.safeUnbox(isCanRegister)
            boolean isCanRegister1 = safeUnbox(isCanRegister);
            if ((dirtyFlags & 0x22L) != 0) {
                if (isCanRegister1) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // Example: isCanRegister true picks shape_solid_radius_8_3483eb; false or null picks
            // shape_solid_radius_8_ccd1d6.
            tvResetInt2130903142Int2130903046ContextGetDrawableTvResetAndroidDatabindingColorGre = isCanRegister1 ? getDrawableFromResource(tvReset, R.drawable.shape_solid_radius_8_3483eb) :
                    getDrawableFromResource(tvReset, R.drawable.shape_solid_radius_8_ccd1d6);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // read DynamicUtil.safeUnbox(isShowPassword)
            boolean isShowPassword0 = safeUnbox(isShowPassword);
            if ((dirtyFlags & 0x24L) != 0) {
                if (isShowPassword0) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            ivShowPasswordInt2130903155Int2130903160ContextGetDrawableIvShowPasswordAndroidDatabindingCol = isShowPassword0 ? getDrawableFromResource(ivShowPassword, R.drawable.login_show) :
                    getDrawableFromResource(ivShowPassword, R.drawable.login_hide);
        }
        // Mask 0x30 means a bean change or a full rebind. A null bean leaves all three strings
        // null, and those nulls are still written to the fields below.
        if ((dirtyFlags & 0x30L) != 0) {
            if (bean != null) {
                beanMobilePhone = bean.mobilePhone;
                beanPassword = bean.password;
                beanVerificationCode = bean.verificationCode;
            }
        }

        // On the first pass, the texts are written before the watchers are attached, so the
        // initial values do not reach the bean or the activity through the listeners.
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.etPassword, beanPassword);
            TextViewBindingAdapter.setText(this.mboundView1, beanMobilePhone);
            TextViewBindingAdapter.setText(this.mboundView2, beanVerificationCode);
        }
        // Runs only on a full rebind, because the callbacks and inverse listeners are fixed and
        // reattaching them would change nothing. Each field gets its afterTextChanged callback
        // plus its inverse listener.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, mCallback25, etPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, mCallback23, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, mCallback24, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivShowPassword, ivShowPasswordInt2130903155Int2130903160ContextGetDrawableIvShowPasswordAndroidDatabindingCol);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            ViewBindingAdapter.setBackground(this.tvReset, tvResetInt2130903142Int2130903046ContextGetDrawableTvResetAndroidDatabindingColorGre);
        }
        // The header is rebound on every pass, whatever bits were set.
        executeBindingsOn(head);
    }

    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId, Editable callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        ResetActivity activity = mActivity;

        // Source ids 1, 2 and 3 are the phone, code and password fields. All three make the same
        // call and do not pass the Editable on; a null activity or an unknown id does nothing.
        switch (sourceId) {
            case 1: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.afterTextChanged();
                }
                break;
            }
            case 2: {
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
        }
    }
}
