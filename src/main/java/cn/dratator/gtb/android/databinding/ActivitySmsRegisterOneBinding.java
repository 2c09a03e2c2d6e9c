/*
 * Binds a layout to three variables: an activity, a can-next flag, and a code string edited in an
 * EditText, which also has a next button and an included header. Each setter stores its value,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits under the object's lock, updates only the views those bits touch, and rebinds the header.
 * Typing in the EditText flows back into setPhone through an inverse listener, and each
 * afterTextChanged event is passed on to the activity.
 */
package cn.dratator.gtb.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.dratator.gtb.android.R;

public class ActivitySmsRegisterOneBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.AfterTextChanged.Listener {

    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback13;
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array from mapBindings has seven slots: slot 0 is the root, and the root includes
        // the header layout, which lands in slot 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"include_common_head_no_line"}, new int[]{3}, new int[]{R.layout.include_common_head_no_line});
        // Views in slots 4 to 6 carry ids but no bound expressions. Listing them lets mapBindings
        // place them, so the public fields can be filled.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llService, 4);
        sViewsWithIds.put(R.id.tvProtocolName, 5);
        sViewsWithIds.put(R.id.tvAccountRegister, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    // variables
    @Nullable
    private java.lang.String mPhone;
    @Nullable
    private cn.dratator.gtb.android.login.smsregister.smsregisterone.SmsRegisterOneActivity mActivity;
    @Nullable
    private java.lang.Boolean mIsCanNext;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of phone: write the edited text back into the binding variable
            java.lang.String phoneJavaLangStringTrue = null;
            phoneJavaLangStringTrue = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);

            setPhone(phoneJavaLangStringTrue);
        }
    };
    // End Inverse Binding Event Handlers

    @Nullable
    public final cn.dratator.gtb.android.databinding.IncludeCommonHeadNoLineBinding head;
    @NonNull
    public final android.widget.LinearLayout llService;
    @NonNull
    public final android.widget.TextView tvAccountRegister;
    @NonNull
    public final android.widget.TextView tvNext;
    @NonNull
    public final android.widget.TextView tvProtocolName;
    /**
     * Bits: 0x1 header, 0x2 phone, 0x4 activity, 0x8 can-next, 0x10 full refresh. The field starts
     * at -1 (all bits set) until the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivitySmsRegisterOneBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 1);
        // The casts below depend on these slot numbers matching the ones set up in the static
        // block.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.head = (cn.dratator.gtb.android.databinding.IncludeCommonHeadNoLineBinding) bindings[3];
        setContainedBinding(this.head);
        this.llService = (android.widget.LinearLayout) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.tvAccountRegister = (android.widget.TextView) bindings[6];
        this.tvNext = (android.widget.TextView) bindings[2];
        this.tvNext.setTag(null);
        this.tvProtocolName = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // listeners
        mCallback13 = new android.databinding.generated.callback.AfterTextChanged(this, 1);
        // Schedules the first full bind. It must run after mCallback13 is assigned, because the
        // full refresh installs that callback on the EditText.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: bit 0x10 on its own selects every branch in
                // executeBindings, so any other pending bits add nothing.
                mDirtyFlags = 0x10L;
        }
        head.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if either this binding or the header still has bits set.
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
        // An unmatched id leaves variableSet false, telling the caller this layout has no such
        // variable. A value of the wrong type fails the cast with ClassCastException; null passes
        // through.
        if (34 == variableId) {
            setPhone((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setActivity((cn.dratator.gtb.android.login.smsregister.smsregisterone.SmsRegisterOneActivity) variable);
        }
        else if (16 == variableId) {
            setIsCanNext((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPhone(@Nullable java.lang.String Phone) {
        this.mPhone = Phone;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings push the phone text into the EditText.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getPhone() {
        return mPhone;
    }
    public void setActivity(@Nullable cn.dratator.gtb.android.login.smsregister.smsregisterone.SmsRegisterOneActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x4 drives no view update; the activity is read only when a text-change callback
            // arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public cn.dratator.gtb.android.login.smsregister.smsregisterone.SmsRegisterOneActivity getActivity() {
        return mActivity;
    }
    public void setIsCanNext(@Nullable java.lang.Boolean IsCanNext) {
        this.mIsCanNext = IsCanNext;
        synchronized(this) {
            // Bit 0x8 causes the next button's background to be chosen again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getIsCanNext() {
        return mIsCanNext;
    }

    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header shares the same lifecycle owner as this binding.
        head.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // onFieldChange treats local field 0 as the header; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHead((cn.dratator.gtb.android.databinding.IncludeCommonHeadNoLineBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHead(cn.dratator.gtb.android.databinding.IncludeCommonHeadNoLineBinding HeadObj, int fieldId) {
        // Only field id 0 from the header counts. It sets bit 0x1, which keeps hasPendingBindings
        // true until the next pass, and returns true to report the change.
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
        synchronized(this) {
            // Takes a snapshot and clears the bits under the lock. A setter that runs during the
            // bind then sets a fresh bit and schedules its own rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // phone
        java.lang.String currentVMPhone = null;
        // isCanNext ? shape_solid_radius_8_3483eb : shape_solid_radius_8_ccd1d6
        android.graphics.drawable.Drawable isCanNextBooleanBackgroundDrawableTvNextAndroidGraphicsDrawableDrawableTvNewDrawableShapeSolidRadius83xA3eb13xBackgroundDrawableTvNextAndroidGraphicsDrawableDrawableTvNewDrawableShapeSolidRadius8xccd1dx = null;
        // isCanNext
        java.lang.Boolean currentVMIsCanNext = null;
        // isCanNext == false
        boolean currentVMIsCanNextFalse = false;
        boolean currentVMIsCanNextBoolean = false;

        currentVMPhone = mPhone;
        currentVMIsCanNext = mIsCanNext;

        // 0x18 is can-next (0x8) or full refresh (0x10). safeUnbox turns a null flag into false,
        // so null gets the same background as false. Example: setIsCanNext(true) gives
        // currentVMIsCanNextFalse false, which selects shape_solid_radius_8_3483eb.
        if((dirtyFlags & 0x18L) != 0) {
            // read safeUnbox(isCanNext)
            currentVMIsCanNextBoolean = android.databinding.ViewDataBinding.safeUnbox(currentVMIsCanNext);
            if(currentVMIsCanNextBoolean) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            // read isCanNext == false
            currentVMIsCanNextFalse = (currentVMIsCanNextBoolean) == (false);
            // read isCanNext == false ? shape_solid_radius_8_ccd1d6 : shape_solid_radius_8_3483eb
            isCanNextBooleanBackgroundDrawableTvNextAndroidGraphicsDrawableDrawableTvNewDrawableShapeSolidRadius83xA3eb13xBackgroundDrawableTvNextAndroidGraphicsDrawableDrawableTvNewDrawableShapeSolidRadius8xccd1dx = ((currentVMIsCanNextFalse) ? (getDrawableFromResource(tvNext, R.drawable.shape_solid_radius_8_ccd1d6)) : (getDrawableFromResource(tvNext, R.drawable.shape_solid_radius_8_3483eb)));
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvNext, isCanNextBooleanBackgroundDrawableTvNextAndroidGraphicsDrawableDrawableTvNewDrawableShapeSolidRadius83xA3eb13xBackgroundDrawableTvNextAndroidGraphicsDrawableDrawableTvNewDrawableShapeSolidRadius8xccd1dx);
        }
        // 0x12 is phone (0x2) or full refresh (0x10). A change to only the activity or only the
        // header skips this step.
        if ((dirtyFlags & 0x12L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, currentVMPhone);
        }
        // Runs only on a full refresh, so the watcher and inverse listener are attached once for
        // each invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback13, mboundView1androidTextAttrChanged);
        }
        // The header is bound on every pass, after this layout's own views.
        executeBindingsOn(head);
    }
    // callback impls
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // activity
        cn.dratator.gtb.android.login.smsregister.smsregisterone.SmsRegisterOneActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // mActivity was copied to a local first, so a concurrent setActivity(null) cannot clear it
        // between the check and the call. With no activity the event is dropped, and the Editable
        // is not passed on.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            activity.afterTextChanged();
        }
    }

    @NonNull
    public static ActivitySmsRegisterOneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySmsRegisterOneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySmsRegisterOneBinding>inflate(inflater, cn.dratator.gtb.android.R.layout.activity_sms_register_one, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySmsRegisterOneBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySmsRegisterOneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks and wraps the view through bind.
        return bind(inflater.inflate(cn.dratator.gtb.android.R.layout.activity_sms_register_one, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySmsRegisterOneBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySmsRegisterOneBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must name this layout; a view from any other layout is rejected before its
        // children are cast.
        if (!"layout/activity_sms_register_one_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySmsRegisterOneBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): head
        flag 1 (0x2L): phone
        flag 2 (0x3L): activity
        flag 3 (0x4L): isCanNext
        flag 4 (0x5L): null
        flag 5 (0x6L): isCanNext ? shape_solid_radius_8_3483eb : shape_solid_radius_8_ccd1d6 (false)
        flag 6 (0x7L): isCanNext ? shape_solid_radius_8_3483eb : shape_solid_radius_8_ccd1d6 (true)
       flag mapping end*/
}
