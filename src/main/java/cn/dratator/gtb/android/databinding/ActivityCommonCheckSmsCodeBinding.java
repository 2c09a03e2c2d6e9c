/*
 * Connects the SMS-code check layout to a CommonCheckSmsCodeActivity and three values: phone, SMS
 * code and an isCanNext flag. The phone goes into a TextView, and the code into an EditText bound
 * both ways. The flag picks the Next button's background drawable. Each setter ORs in one dirty
 * bit: 2 phone, 4 activity, 8 isCanNext, 16 smsCode. Bit 1 marks a head change and bit 32 a full
 * refresh. executeBindings tests masks that pair one value's bit with 32. Edits to the code come
 * back through an inverse listener that calls setSmsCode and through a callback that calls the
 * activity's afterTextChanged.
 */
package cn.dratator.gtb.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.mine.commonchecksmscode.CommonCheckSmsCodeActivity;

public class ActivityCommonCheckSmsCodeBinding extends ViewDataBinding implements AfterTextChanged.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private CommonCheckSmsCodeActivity mActivity;
    @Nullable
    private Boolean mIsCanNext;
    @Nullable
    private String mPhone;
    @Nullable
    private String mSmsCode;
    /**
     * Copies the EditText's text into setSmsCode, so mSmsCode follows what the user types and bit
     * 16 schedules the text pass.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String mboundView2 = TextViewBindingAdapter.getTextString(ActivityCommonCheckSmsCodeBinding.this.mboundView2);
            String SmsCode = mSmsCode;
            if (ActivityCommonCheckSmsCodeBinding.this != null) {

                ActivityCommonCheckSmsCodeBinding.this.setSmsCode(mboundView2);
            }
        }
    };
    /**
     * Starts with all bits set until the constructor's invalidateAll leaves only bit 32.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    public final IncludeCommonHeadNoLineBinding head;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    public final TextView tvAlert;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvSendCode;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback11;

    static {
        // Seven slots: slot 0 is the root, 1 the phone TextView, 2 the code EditText and 3 tvNext,
        // all found by tag. Slot 4 is the header include, and slots 5 and 6 are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"include_common_head_no_line"}, new int[]{4}, new int[]{R.layout.include_common_head_no_line});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSendCode, 5);
        sViewsWithIds.put(R.id.tvAlert, 6);
    }

    public ActivityCommonCheckSmsCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the head, which onFieldChange receives as id 0.
        super(bindingComponent, root, 1);


        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);


        this.head = (IncludeCommonHeadNoLineBinding) bindings[4];
        setContainedBinding(this.head);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tags once each tag-bound view is captured. tvSendCode and tvAlert are
        // found by id instead.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.tvAlert = (TextView) bindings[6];
        this.tvNext = (TextView) bindings[3];
        this.tvNext.setTag(null);
        this.tvSendCode = (TextView) bindings[5];


        setRootTag(root);


        // Callback source id 1. invalidateAll comes last so the first pass applies every value and
        // attaches the text watcher.
        this.mCallback11 = new AfterTextChanged(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 alone is enough, because every mask tested in executeBindings contains it.
            this.mDirtyFlags = 32L;
        }
        this.head.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.head.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        if (34 == variableId) {
            setPhone((String) variableValue);
        } else if (2 == variableId) {
            setActivity((CommonCheckSmsCodeActivity) variableValue);
        } else if (16 == variableId) {
            setIsCanNext((Boolean) variableValue);
        } else if (37 == variableId) {
            setSmsCode((String) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPhone(@Nullable String Phone) {
        this.mPhone = Phone;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Nullable
    public String getPhone() {
        return this.mPhone;
    }

    public void setActivity(@Nullable CommonCheckSmsCodeActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public CommonCheckSmsCodeActivity getActivity() {
        return this.mActivity;
    }

    /**
     * Null is allowed; executeBindings unboxes it with safeUnbox, which treats null as false.
     */
    public void setIsCanNext(@Nullable Boolean IsCanNext) {
        this.mIsCanNext = IsCanNext;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsCanNext() {
        return this.mIsCanNext;
    }

    /**
     * Called both by outside code and by the inverse listener when the user types.
     */
    public void setSmsCode(@Nullable String SmsCode) {
        this.mSmsCode = SmsCode;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public String getSmsCode() {
        return this.mSmsCode;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.head.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the head, is handled; its field-0 change sets bit 1 and returns true so
     * a rebind follows.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHead((IncludeCommonHeadNoLineBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHead(IncludeCommonHeadNoLineBinding HeadBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Flags are copied and zeroed under the lock. The masks are 40 = 32|8 for the background, 48 =
     * 32|16 for the code text, 32 for the watcher and 34 = 32|2 for the phone. Example:
     * setIsCanNext(true) leaves flags at 8. Then 8 & 40 is nonzero, so the background changes,
     * while 8 & 48 and 8 & 34 are zero, so no text is rewritten.
     */
    protected void executeBindings() {
        long dirtyFlags;
        String Phone;
        CommonCheckSmsCodeActivity Activity;
        Boolean IsCanNext;
        String SmsCode;
        boolean IsCanNextJavaLangBooleanFalse;
        Drawable ActivityTvNextAndroidDrawableHelperResolveDrawableTvNextAndroidDrawableDrawable1 = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Phone = this.mPhone;
        Activity = this.mActivity;
        IsCanNext = this.mIsCanNext;
        SmsCode = this.mSmsCode;
        if ((dirtyFlags & 40L) != 0L) {
            IsCanNextJavaLangBooleanFalse = ViewDataBinding.safeUnbox(IsCanNext);
            if ((dirtyFlags & 40L) != 0L) {
                if (IsCanNextJavaLangBooleanFalse) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            // True picks the first drawable; false or null picks the second. Both are resolved
            // through tvNext's resources.
            ActivityTvNextAndroidDrawableHelperResolveDrawableTvNextAndroidDrawableDrawable1 = IsCanNextJavaLangBooleanFalse ? getDrawableFromResource(this.tvNext, R.drawable.shape_solid_radius_8_3483eb) : getDrawableFromResource(this.tvNext, R.drawable.shape_solid_radius_8_ccd1d6);
        }
        if ((dirtyFlags & 48) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, SmsCode);
        }
        if ((dirtyFlags & 32) != 0L) {
            // Attached only on a full refresh, so the watcher is not added again each time the
            // code changes.
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, this.mCallback11, this.mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 40) != 0L) {
            ViewBindingAdapter.setBackground(this.tvNext, ActivityTvNextAndroidDrawableHelperResolveDrawableTvNextAndroidDrawableDrawable1);
        }
        if ((dirtyFlags & 34) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, Phone);
        }
        // The header's pass runs after this layout's own views are updated.
        executeBindingsOn(this.head);
    }


    /**
     * sourceId is ignored; edits made while mActivity is null reach no activity.
     */
    public final void _internalCallbackAfterTextChanged(int sourceId, Editable callbackArg_0) {
        boolean Activity = this.mActivity != null ? true : false;
        if (Activity) {
            this.mActivity.afterTextChanged();
        }
    }

    @NonNull
    public static ActivityCommonCheckSmsCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCommonCheckSmsCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCommonCheckSmsCodeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_common_check_sms_code, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCommonCheckSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCommonCheckSmsCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and relies on bind to check the root tag.
        return bind(inflater.inflate(R.layout.activity_common_check_sms_code, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCommonCheckSmsCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCommonCheckSmsCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag string is accepted; any other root throws
        // RuntimeException showing the tag it found.
        if ("layout/activity_common_check_sms_code_0".equals(view.getTag())) {
            return new ActivityCommonCheckSmsCodeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }


}
