/*
 * Binds the free-voucher registration dialog layout to a RegisterBean, a FreeVoucherRegisterDialog
 * and a Boolean password-visibility flag. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later reads those bits and pushes only the
 * affected values into the views. Text flows both ways: bean fields fill the phone, code and
 * password EditTexts, and inverse listeners copy user edits back into the same bean fields. Every
 * edit in those three fields also calls afterTextChanged on the current dialog, if one is set.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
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
import cn.dratator.gtb.android.main.coupon.FreeVoucherRegisterDialog;

/**
 * Implements AfterTextChanged.Listener so the three callback objects built in the constructor can
 * call back into _internalCallbackAfterTextChanged, each with its own source id.
 */
public class DialogFreeVoucherRegisterBinding extends ViewDataBinding implements AfterTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views have an id but no binding expression. The numbers are their slots in the array
     * that mapBindings returns; slots 0 to 4 hold the bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvSendCode, 5);
        sViewsWithIds.put(R.id.tvRegister, 6);
        sViewsWithIds.put(R.id.llService, 7);
        sViewsWithIds.put(R.id.ivClose, 8);
    }

    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivShowPassword;
    @NonNull
    public final LinearLayout llService;
    /**
     * These are text-change callbacks. Each one wraps this binding with a source id that
     * _internalCallbackAfterTextChanged switches on: mCallback30 has id 1, mCallback31 has id 2
     * and mCallback32 has id 3.
     */
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback30;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback32;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback31;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    public final TextView tvRegister;
    @NonNull
    public final TextView tvSendCode;
    /**
     * This is the inverse binding for the password box. When the text changes, it copies the text
     * into bean.password. If no bean is set, the edit stays only in the view and is not stored
     * anywhere.
     */
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String etPasswordandroidText = TextViewBindingAdapter.getTextString(etPassword);

            RegisterBean bean = mBean;
            if (bean != null) {

                bean.password = etPasswordandroidText;
            }
        }
    };
    /**
     * Does the same for the phone box, writing into bean.mobilePhone.
     */
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String etPhoneandroidText = TextViewBindingAdapter.getTextString(etPhone);

            RegisterBean bean = mBean;
            if (bean != null) {

                bean.mobilePhone = etPhoneandroidText;
            }
        }
    };
    /**
     * Does the same for the code box at slot 2, writing into bean.verificationCode.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String mboundView2androidText = TextViewBindingAdapter.getTextString(mboundView2);

            RegisterBean bean = mBean;
            if (bean != null) {

                bean.verificationCode = mboundView2androidText;
            }
        }
    };
    /**
     * Bit 0x1 tracks isShowPassword, 0x2 the fragment, 0x4 the bean and 0x8 a full rebind. The
     * starting value of -1 marks everything dirty until the constructor's invalidateAll narrows it
     * to 0x8.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private FreeVoucherRegisterDialog mFragment;
    @Nullable
    private Boolean mIsShowPassword;
    @Nullable
    private RegisterBean mBean;

    public DialogFreeVoucherRegisterBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);

        // Walks the view tree once and returns 9 slots. Bound views sit at their layout index, 0
        // to 4, and id-only views sit at the indexes given in sViewsWithIds.
        final Object[] bindings = mapBindings(component, root, 9, sIncludes, sViewsWithIds);
        this.etPassword = (EditText) bindings[3];
        // Clears the tag that the layout used so binding could find this view.
        this.etPassword.setTag(null);
        this.etPhone = (EditText) bindings[1];
        this.etPhone.setTag(null);
        this.ivClose = (ImageView) bindings[8];
        this.ivShowPassword = (ImageView) bindings[4];
        this.ivShowPassword.setTag(null);
        this.llService = (LinearLayout) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.tvRegister = (TextView) bindings[6];
        this.tvSendCode = (TextView) bindings[5];
        setRootTag(root);

        // Source ids 1, 2 and 3 later identify the phone, code and password fields in that order.
        // The field names do not follow that order, as the setTextWatcher calls in executeBindings
        // show.
        mCallback30 = new AfterTextChanged(this, 1);
        mCallback32 = new AfterTextChanged(this, 3);
        mCallback31 = new AfterTextChanged(this, 2);
        // Marks a full rebind, so the first executeBindings fills the text, sets the icon and
        // attaches the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 0x8 alone passes every mask tested in executeBindings (0x9, 0xc and 0x8),
            // so everything is redone.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means that a setter or invalidateAll has run since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These ids are the ones each setter passes to notifyPropertyChanged. An unknown id
        // returns false, and a value of the wrong type fails at the cast with a
        // ClassCastException.
        if (29 == variableId) {
            setIsShowPassword((Boolean) variable);
        } else if (9 == variableId) {
            setFragment((FreeVoucherRegisterDialog) variable);
        } else if (3 == variableId) {
            setBean((RegisterBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsShowPassword(@Nullable Boolean IsShowPassword) {
        this.mIsShowPassword = IsShowPassword;
        synchronized (this) {
            // Only the show-password icon depends on this bit, so the text fields and watchers are
            // left untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    public
    @Nullable
    Boolean getIsShowPassword() {
        return mIsShowPassword;
    }

    public void setFragment(@Nullable FreeVoucherRegisterDialog Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // No view reads the fragment during binding. The text callbacks read mFragment at the
            // moment they fire, so a new fragment is used for the next text change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public
    @Nullable
    FreeVoucherRegisterDialog getFragment() {
        return mFragment;
    }

    public void setBean(@Nullable RegisterBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            // The rebind refreshes all three EditTexts from the new bean, or empties them when the
            // bean is null. Later edits are written into this same object by the inverse
            // listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public
    @Nullable
    RegisterBean getBean() {
        return mBean;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock. A setter that runs while bindings are
            // executing therefore sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isShowPassword = mIsShowPassword;
        FreeVoucherRegisterDialog fragment = mFragment;
        RegisterBean bean = mBean;
        String beanMobilePhone = null;
        Drawable androidxDatabindingViewDataBindingSafeUnboxIsShowPasswordGetDrawableFromResourceIvShowPasswordAndroidDrawableIconShowLightIvShowPasswordAndroidDrawableIconHintLight = null;
        String beanPassword = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowPassword1 = false;
        String beanVerificationCode = null;

        if ((dirtyFlags & 0x9L) != 0) {


            // safeUnbox turns a null Boolean into false, so an unset flag shows icon_hint_light.
            // For example, setIsShowPassword(true) gives flags 0x1. Since 0x1 & 0x9 is nonzero,
            // the icon becomes icon_show_light. Since 0x1 & 0xc is zero, the text already typed is
            // not overwritten.
            androidxDatabindingViewDataBindingSafeUnboxIsShowPassword1 = ViewDataBinding.safeUnbox(isShowPassword);
            if ((dirtyFlags & 0x9L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxIsShowPassword1) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            androidxDatabindingViewDataBindingSafeUnboxIsShowPasswordGetDrawableFromResourceIvShowPasswordAndroidDrawableIconShowLightIvShowPasswordAndroidDrawableIconHintLight = androidxDatabindingViewDataBindingSafeUnboxIsShowPassword1 ? getDrawableFromResource(this.ivShowPassword, R.drawable.icon_show_light) : getDrawableFromResource(this.ivShowPassword, R.drawable.icon_hint_light);
        }
        if ((dirtyFlags & 0xcL) != 0) {



            // With a null bean, all three strings stay null and the setText calls below receive
            // null.
            if (bean != null) {
                // read bean.mobilePhone
                beanMobilePhone = bean.mobilePhone;
                // read bean.password
                beanPassword = bean.password;
                // read bean.verificationCode
                beanVerificationCode = bean.verificationCode;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.etPassword, beanPassword);
            TextViewBindingAdapter.setText(this.etPhone, beanMobilePhone);
            TextViewBindingAdapter.setText(this.mboundView2, beanVerificationCode);
        }
        // Only a full rebind attaches the watchers. They need no refresh when the bean or fragment
        // changes, because the listeners read mBean and mFragment each time they fire.
        if ((dirtyFlags & 0x8L) != 0) {

            // Each watcher carries two things: the after-text callback that notifies the dialog,
            // and the inverse listener that writes the text into the bean.
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, mCallback32, etPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, mCallback30, etPhoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, mCallback31, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivShowPassword, androidxDatabindingViewDataBindingSafeUnboxIsShowPasswordGetDrawableFromResourceIvShowPasswordAndroidDrawableIconShowLightIvShowPasswordAndroidDrawableIconHintLight);
        }
    }

    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId, Editable callbackArg_0) {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        FreeVoucherRegisterDialog fragment = mFragment;

        // All three source ids do the same thing: they call afterTextChanged on the dialog if one
        // is set, and otherwise ignore the change.
        switch (sourceId) {
            case 1: {

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.afterTextChanged();
                }
                break;
            }
            case 2: {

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
    }

    @NonNull
    public static DialogFreeVoucherRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogFreeVoucherRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding for its root view.
        return (DialogFreeVoucherRegisterBinding) DataBindingUtil.<DialogFreeVoucherRegisterBinding>inflate(inflater, R.layout.dialog_free_voucher_register, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogFreeVoucherRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogFreeVoucherRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent, then binds the root view; bind checks the root's tag
        // first.
        return bind(inflater.inflate(R.layout.dialog_free_voucher_register, null, false), bindingComponent);
    }

    @NonNull
    public static DialogFreeVoucherRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogFreeVoucherRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag on the root identifies this layout. Any other view is rejected with a
        // RuntimeException rather than having its children cast into the wrong slots.
        if (!"layout/dialog_free_voucher_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogFreeVoucherRegisterBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
