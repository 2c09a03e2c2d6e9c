/*
 * Binds an SMS code entry screen: an EditText holding the code, a next button whose background
 * follows an enabled flag, and an included header binding. Typing in the EditText writes the code
 * back through setSmsCode and also calls the activity's afterTextChanged hook. Each setter records
 * a bit in mDirtyFlags and requests a rebind. executeBindings then takes a snapshot of the bits,
 * clears them, updates the views those bits cover, and always asks the header binding to run its
 * own pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner forward to the
 * header.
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

public class ActivitySmsLoginTwoBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.AfterTextChanged.Listener {

    /**
     * Describes the single included layout: a header placed under root slot 0, with its binding
     * stored in slot 3.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_common_head_no_line"},
            new int[] {3},
            new int[] {cn.dratator.gtb.android.R.layout.include_common_head_no_line});
        // Slots 4 to 6 hold views with ids. Slots 0 to 2 are the bound views, and slot 3 is the
        // included header.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvShowPhone, 4);
        sViewsWithIds.put(R.id.tvSendCode, 5);
        sViewsWithIds.put(R.id.tvAlert, 6);
    }
    // views
    @Nullable
    public final cn.dratator.gtb.android.databinding.IncludeCommonHeadNoLineBinding head;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Two-way bound to smsCode: the binding writes the code into it, and its text changes flow
     * back through mboundView1androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    public final android.widget.TextView tvAlert;
    /**
     * Only its background is bound, chosen by the isCanNext flag.
     */
    @NonNull
    public final android.widget.TextView tvNext;
    @NonNull
    public final android.widget.TextView tvSendCode;
    @NonNull
    public final android.widget.TextView tvShowPhone;
    // variables
    @Nullable
    private cn.dratator.gtb.android.login.smslogintwo.SmsLoginTwoActivity mActivity;
    /**
     * Stored and returned only. executeBindings never reads it.
     */
    @Nullable
    private java.lang.String mHeadUrl;
    /**
     * A null value unboxes to false, which selects the disabled background.
     */
    @Nullable
    private Boolean mIsCanNext;
    @Nullable
    private java.lang.String mSmsCode;
    // listeners
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback41;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of smsCode
            //         is setSmsCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // smsCode
            java.lang.String smsCode = mSmsCode;

            // Writes the typed text into mSmsCode and sets dirty bit 0x10, so the next pass pushes
            // the code back into the same EditText.
            setSmsCode(((java.lang.String) (callbackArg_0)));
        }
    };

    public ActivitySmsLoginTwoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves local observable field 0 for the header binding, which onFieldChange
        // handles.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.head = (cn.dratator.gtb.android.databinding.IncludeCommonHeadNoLineBinding) bindings[3];
        // Registers the header as a child, so its own bindings run as part of this binding's
        // passes.
        setContainedBinding(this.head);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.tvAlert = (android.widget.TextView) bindings[6];
        this.tvNext = (android.widget.TextView) bindings[2];
        this.tvNext.setTag(null);
        this.tvSendCode = (android.widget.TextView) bindings[5];
        this.tvShowPhone = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // listeners
        mCallback41 = new android.databinding.generated.callback.AfterTextChanged(this, 1);
        // mCallback41 is created just above, before invalidateAll requests the first full pass;
        // that pass installs it on the EditText as its after-text-changed listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. It lies in every mask in executeBindings (0x28,
                // 0x30 and 0x20), so the next pass rebinds everything, including the text watcher.
                mDirtyFlags = 0x20L;
        }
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
        // Pending work in the header also counts, so a fully bound parent still reports true while
        // the header waits.
        if (head.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match those passed to notifyPropertyChanged, apart from the head URL, which has
        // no notification. An unknown id returns false and changes nothing.
        if (2 == variableId) {
            setActivity((cn.dratator.gtb.android.login.smslogintwo.SmsLoginTwoActivity) variable);
        }
        else if (10 == variableId) {
            setHeadUrl((java.lang.String) variable);
        }
        else if (16 == variableId) {
            setIsCanNext((Boolean) variable);
        }
        else if (37 == variableId) {
            setSmsCode((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable cn.dratator.gtb.android.login.smslogintwo.SmsLoginTwoActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Sets bit 0x2, which no mask in executeBindings tests. The activity is read only when
            // the text callback fires.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public cn.dratator.gtb.android.login.smslogintwo.SmsLoginTwoActivity getActivity() {
        return mActivity;
    }
    /**
     * Sets no dirty bit and requests no rebind, so calling it changes nothing on screen.
     */
    public void setHeadUrl(@Nullable java.lang.String HeadUrl) {
        this.mHeadUrl = HeadUrl;
    }
    @Nullable
    public java.lang.String getHeadUrl() {
        return mHeadUrl;
    }
    public void setIsCanNext(@Nullable Boolean IsCanNext) {
        this.mIsCanNext = IsCanNext;
        synchronized(this) {
            // Bit 0x8 falls under mask 0x28, which recomputes and reapplies the next button's
            // background.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Nullable
    public Boolean getIsCanNext() {
        return mIsCanNext;
    }
    public void setSmsCode(@Nullable java.lang.String SmsCode) {
        this.mSmsCode = SmsCode;
        synchronized(this) {
            // Bit 0x10 falls under mask 0x30, which rewrites the EditText text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getSmsCode() {
        return mSmsCode;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded so the included header observes the same owner as this
        // binding.
        head.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the header. When it reports a change to all of its properties, bit 0x1 is set
        // and the change is accepted; any other field or id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHead((cn.dratator.gtb.android.databinding.IncludeCommonHeadNoLineBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHead(cn.dratator.gtb.android.databinding.IncludeCommonHeadNoLineBinding Head, int fieldId) {
        if (fieldId == cn.dratator.gtb.android.BR._all) {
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
        // The bits are read and cleared under the same lock, so setter bits that arrive during a
        // pass wait for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.dratator.gtb.android.login.smslogintwo.SmsLoginTwoActivity activity = mActivity;
        java.lang.Boolean isCanNext = mIsCanNext;
        java.lang.String smsCode = mSmsCode;
        android.graphics.drawable.Drawable tvNextBackground = null;

        // Example: setIsCanNext(true) gives 0x8 & 0x28 != 0, so the blue-named drawable is loaded.
        // false or null loads the grey-named one.
        if ((dirtyFlags & 0x28L) != 0) {
            boolean isCanNextUnboxed = android.databinding.ViewDataBinding.safeUnbox(isCanNext);
            if((dirtyFlags & 0x28L) != 0) {
                if(isCanNextUnboxed) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // enabled and disabled backgrounds of the next button
            tvNextBackground = isCanNextUnboxed ?
                    getDrawableFromResource(tvNext, R.drawable.shape_solid_radius_8_3483eb) :
                    getDrawableFromResource(tvNext, R.drawable.shape_solid_radius_8_ccd1d6);
        }
        // Runs for a code change (0x10) or a full refresh (0x20), including the echo that follows
        // each keystroke through the inverse listener.
        if ((dirtyFlags & 0x30L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, smsCode);
        }
        // Only a full refresh reinstalls the watcher, so ordinary code or flag changes leave the
        // listeners in place.
        if ((dirtyFlags & 0x20L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback41, mboundView1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvNext, tvNextBackground);
        }
        // Runs every pass, whatever bits are set, so header updates are never skipped.
        executeBindingsOn(head);
    }
    // callback impls
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        cn.dratator.gtb.android.login.smslogintwo.SmsLoginTwoActivity activity = mActivity;


        // The activity field may be unset when the text changes. In that case the event is
        // dropped, and the sourceId and Editable arguments are not used.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {



            activity.afterTextChanged();
        }
    }

    @NonNull
    public static ActivitySmsLoginTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. DataBindingUtil builds the instance, which arrives
        // at the constructor through bind.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySmsLoginTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySmsLoginTwoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_sms_login_two, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySmsLoginTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySmsLoginTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the returned root is not attached to any view group.
        return bind(inflater.inflate(R.layout.activity_sms_login_two, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySmsLoginTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySmsLoginTwoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout. Any other view, or one with no tag, throws a
        // RuntimeException that shows the tag it found.
        if (!"layout/activity_sms_login_two_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySmsLoginTwoBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
