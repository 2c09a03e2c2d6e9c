/*
 * Binds the SMS-login layout: the phone field two ways to the phone variable, the login button's
 * background to isCanNext, and the field's after-text-changed event to the fragment variable.
 * Setters store a value, set a dirty bit and request a rebind, and executeBindings applies only
 * the parts whose bits are set. Edits to etPhone flow back through etPhoneAttrChanged into
 * setPhone. The same text watcher also calls fragment.afterTextChanged through
 * _internalCallbackAfterTextChanged. The watcher is installed only on a full invalidate, which the
 * constructor performs after creating callback.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.login.smslogin.SMSLoginFragment;

public class FragmentSmsLoginBinding extends ViewDataBinding implements AfterTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 hold etPhone and tvLogin, taken by position; the four id'd views listed
        // here sit at slots 3 to 6.
        sViewsWithIds.put(R.id.iv, 3);
        sViewsWithIds.put(R.id.ivPhoneClean, 4);
        sViewsWithIds.put(R.id.tvAccountLogin, 5);
        sViewsWithIds.put(R.id.tvRegister, 6);
    }

    @NonNull
    public final EditText etPhone;
    @NonNull
    public final ImageView iv;
    @NonNull
    public final ImageView ivPhoneClean;
    @NonNull
    public final TextView tvAccountLogin;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvRegister;
    @Nullable
    private String mPhone;
    @Nullable
    private Boolean mIsCanNext;
    @Nullable
    private SMSLoginFragment mFragment;
    @NonNull
    private final LinearLayout rootView;
    /**
     * Wraps this binding as an AfterTextChanged listener with source id 1; its events come back to
     * _internalCallbackAfterTextChanged.
     */
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged callback;
    /**
     * Fires when etPhone's text changes and copies the current string into the phone variable
     * through setPhone, which sets bit 0x1 so the next pass writes the field again.
     */
    private InverseBindingListener etPhoneAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // two-way binding: copy the edited text back into phone
            String etPhoneText = TextViewBindingAdapter.getTextString(etPhone);
            java.lang.String phone = mPhone;
            boolean bindingNotNull = (cn.dratator.gtb.android.databinding.FragmentSmsLoginBinding.this != null);

            if (bindingNotNull) {
                setPhone(etPhoneText);
            }

        }
    };
    /**
     * All bits start set; invalidateAll then narrows them to 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentSmsLoginBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        final Object[] bindings = mapBindings(component, root, 7, sIncludes, sViewsWithIds);
        this.etPhone = (EditText) bindings[1];
        this.etPhone.setTag(null);
        this.iv = (ImageView) bindings[3];
        this.ivPhoneClean = (ImageView) bindings[4];
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.tvAccountLogin = (TextView) bindings[5];
        this.tvLogin = (TextView) bindings[2];
        this.tvLogin.setTag(null);
        this.tvRegister = (TextView) bindings[6];
        setRootTag(root);
        // listeners
        callback = new AfterTextChanged(this, 1);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-refresh bit: it falls inside the 0x9 and 0xa masks, and on its own
            // it selects the 0x8 check that installs the text watcher, so the watcher is attached
            // only on a full refresh.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged; any other id returns
        // false and stores nothing. A value of the wrong type throws ClassCastException.
        if (34 == variableId) {
            setPhone((java.lang.String) variable);
        } else if (16 == variableId) {
            setIsCanNext((java.lang.Boolean) variable);
        } else if (9 == variableId) {
            setFragment((cn.dratator.gtb.android.login.smslogin.SMSLoginFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    public void setPhone(@Nullable String phone) {
        this.mPhone = phone;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public
    @Nullable
    String getPhone() {
        return mPhone;
    }

    public void setIsCanNext(@Nullable Boolean isCanNext) {
        this.mIsCanNext = isCanNext;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public
    @Nullable
    Boolean getIsCanNext() {
        return mIsCanNext;
    }

    public void setFragment(@Nullable SMSLoginFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            // Bit 0x4 appears in no mask of executeBindings, so changing the fragment rewrites no
            // view; the callback reads the current fragment each time it fires.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public
    @Nullable
    SMSLoginFragment getFragment() {
        return mFragment;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String phone = mPhone;
        java.lang.Boolean isCanNext = mIsCanNext;
        cn.dratator.gtb.android.login.smslogin.SMSLoginFragment fragment = mFragment;
        android.graphics.drawable.Drawable tvLoginIsCanNextTvLoginAndroidDrawableShapeRadius8Solid3483ebTvLoginAndroidDrawableShapeRadius8SolidCcd1d6 = null;

        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox turns a null isCanNext into false, so an unset flag picks
            // shape_radius_8_solid_ccd1d6. For example, setIsCanNext(true) gives flags 0x2, 0x2 &
            // 0xa is nonzero, and shape_radius_8_solid_3483eb is loaded.
            boolean safeUnboxIsCanNext = safeUnbox(isCanNext);

            if ((dirtyFlags & 0xaL) != 0) {
                if (safeUnboxIsCanNext) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // read safeUnbox(isCanNext) ? @drawable/shape_radius_8_solid_3483eb : @drawable/shape_radius_8_solid_ccd1d6
            tvLoginIsCanNextTvLoginAndroidDrawableShapeRadius8Solid3483ebTvLoginAndroidDrawableShapeRadius8SolidCcd1d6 = getDrawableFromResource(this.tvLogin, safeUnboxIsCanNext ? R.drawable.shape_radius_8_solid_3483eb : R.drawable.shape_radius_8_solid_ccd1d6);
        }
        // 0x9 is the phone bit 0x1 or the full-refresh bit 0x8; each edit in etPhone reaches here
        // through setPhone.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.etPhone, phone);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only afterTextChanged and the two-way listener are passed; the before-text and
            // on-text hooks are null.
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, callback, etPhoneAttrChanged);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingAdapter.setBackground(this.tvLogin, tvLoginIsCanNextTvLoginAndroidDrawableShapeRadius8Solid3483ebTvLoginAndroidDrawableShapeRadius8SolidCcd1d6);
        }
    }

    // Listener Callback: 1
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId, Editable callbackArg_0) {
        // localize variables for thread safety
        cn.dratator.gtb.android.login.smslogin.SMSLoginFragment fragment = mFragment;
        // With no fragment set, the text-change event is dropped.
        boolean fragmentJavaLangObjectNull = (fragment != null);


        if (fragmentJavaLangObjectNull) {
            fragment.afterTextChanged();
        }
    }

    @NonNull
    public static FragmentSmsLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSmsLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentSmsLoginBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_sms_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSmsLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSmsLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the view through bind, so the tag check applies here
        // as well.
        return bind(inflater.inflate(R.layout.fragment_sms_login, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSmsLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSmsLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout name is accepted; otherwise a RuntimeException names
        // the tag it found.
        if (!"layout/fragment_sms_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSmsLoginBinding(bindingComponent, view);
    }

}
