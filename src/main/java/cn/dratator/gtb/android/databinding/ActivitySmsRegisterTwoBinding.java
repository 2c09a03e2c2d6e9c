/*
 * Binds a layout holding an EditText for a code, a next button, three id-only text views and an
 * included header to three variables: activity, can-next flag and code. Setters record what
 * changed as bits in mDirtyFlags and request a rebind. executeBindings clears those bits under the
 * lock and refreshes only the matching views, then binds the header. Edits in the EditText return
 * to setSmsCode through an inverse listener, and the activity is notified after each text change.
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
import cn.dratator.gtb.android.login.smsregister.smsregistertwo.SmsRegisterTwoActivity;

public class ActivitySmsRegisterTwoBinding extends ViewDataBinding implements AfterTextChanged.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Slots 4 to 6 of the mapped array hold views with ids but no expressions; these entries let
     * mapBindings find them for the public fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final EditText mboundView1;
    // variables
    @Nullable
    private SmsRegisterTwoActivity mActivity;
    @Nullable
    private Boolean mIsCanNext;
    @Nullable
    private String mSmsCode;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of smsCode: write the edited text back into the binding variable
            String smsCodeJavaLangStringTrue = null;
            smsCodeJavaLangStringTrue = TextViewBindingAdapter.getTextString(mboundView1);

            setSmsCode(smsCodeJavaLangStringTrue);
        }
    };
    // End Inverse Binding Event Handlers

    @Nullable
    public final IncludeCommonHeadNoLineBinding head;
    @NonNull
    public final TextView tvAlert;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvSendCode;
    @NonNull
    public final TextView tvShowPhone;
    /**
     * Passed as the after-text-changed hook when the watcher is installed. Source id 1 routes
     * events to _internalCallbackAfterTextChanged.
     */
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback14;
    /**
     * Bits: 0x1 header, 0x2 activity, 0x4 can-next, 0x8 code, 0x10 full refresh. The initial -1 is
     * replaced by 0x10 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // Seven slots: root at 0, EditText at 1, next button at 2, and the header included from
        // the root at 3.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"include_common_head_no_line"}, new int[]{3}, new int[]{R.layout.include_common_head_no_line});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvShowPhone, 4);
        sViewsWithIds.put(R.id.tvSendCode, 5);
        sViewsWithIds.put(R.id.tvAlert, 6);
    }

    public ActivitySmsRegisterTwoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Each cast below relies on the slot numbers fixed in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        head = (IncludeCommonHeadNoLineBinding) bindings[3];
        setContainedBinding(head);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (EditText) bindings[1];
        mboundView1.setTag(null);
        tvAlert = (TextView) bindings[6];
        tvNext = (TextView) bindings[2];
        tvNext.setTag(null);
        tvSendCode = (TextView) bindings[5];
        tvShowPhone = (TextView) bindings[4];
        setRootTag(root);
        // listeners
        mCallback14 = new AfterTextChanged(this, 1);
        // The first full bind installs mCallback14, so mCallback14 has to be assigned before this
        // call.
        invalidateAll();
    }

    @NonNull
    public static ActivitySmsRegisterTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySmsRegisterTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySmsRegisterTwoBinding>inflate(inflater, R.layout.activity_sms_register_two, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySmsRegisterTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySmsRegisterTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Builds the view with no parent, then validates and wraps it through bind.
        return bind(inflater.inflate(R.layout.activity_sms_register_two, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySmsRegisterTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySmsRegisterTwoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry this layout's root tag; views from other layouts throw here instead
        // of failing later on a bad cast.
        if (!"layout/activity_sms_register_two_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySmsRegisterTwoBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 0x10 alone enables every branch of
            // executeBindings. The header is invalidated as well.
            mDirtyFlags = 0x10L;
        }
        head.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while this binding or its header still has unprocessed bits.
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare. A value of the wrong type throws
        // ClassCastException, while null is accepted.
        if (2 == variableId) {
            setActivity((SmsRegisterTwoActivity) variable);
        } else if (16 == variableId) {
            setIsCanNext((Boolean) variable);
        } else if (37 == variableId) {
            setSmsCode((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable SmsRegisterTwoActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // No branch in executeBindings checks 0x2; the activity is only consulted when a
            // text-change event arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public SmsRegisterTwoActivity getActivity() {
        return mActivity;
    }

    public void setIsCanNext(@Nullable Boolean IsCanNext) {
        this.mIsCanNext = IsCanNext;
        synchronized (this) {
            // Bit 0x4 sets off the can-next background step.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsCanNext() {
        return mIsCanNext;
    }

    public void setSmsCode(@Nullable String SmsCode) {
        this.mSmsCode = SmsCode;
        synchronized (this) {
            // Bit 0x8 sets off the step that writes the code into the EditText.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public String getSmsCode() {
        return mSmsCode;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed down to the header binding.
        head.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHead((IncludeCommonHeadNoLineBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHead(IncludeCommonHeadNoLineBinding HeadObj, int fieldId) {
        // Field id 0 from the header sets bit 0x1 and returns true; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under one lock means a setter racing this pass leaves its own
            // bit set for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // isCanNext
        Boolean currentVMIsCanNext = null;
        // isCanNext == false
        boolean currentVMIsCanNextFalse = false;
        // isCanNext ? shape_solid_radius_8_3483eb : shape_solid_radius_8_ccd1d6
        Drawable isCanNextBooleanBackgroundDrawableTvNextAndroidGraphicsDrawableDrawableTvNewDrawableShapeSolidRadius83xA3eb13xBackgroundDrawableTvNextAndroidGraphicsDrawableDrawableTvNewDrawableShapeSolidRadius8xccd1dx = null;
        // smsCode
        String currentVMSmsCode = null;
        // safeUnbox(isCanNext)
        boolean currentVMIsCanNextBoolean = false;

        currentVMIsCanNext = mIsCanNext;
        currentVMSmsCode = mSmsCode;

        // 0x14 is can-next (0x4) or full refresh (0x10). A null flag unboxes to false. Example:
        // setIsCanNext(null) makes currentVMIsCanNextFalse true, so shape_solid_radius_8_ccd1d6 is
        // used.
        if ((dirtyFlags & 0x14L) != 0) {
            currentVMIsCanNextBoolean = safeUnbox(currentVMIsCanNext);
            if (currentVMIsCanNextBoolean) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
            // read isCanNext == false
            currentVMIsCanNextFalse = (currentVMIsCanNextBoolean) == (false);
            // read isCanNext == false ? shape_solid_radius_8_ccd1d6 : shape_solid_radius_8_3483eb
            isCanNextBooleanBackgroundDrawableTvNextAndroidGraphicsDrawableDrawableTvNewDrawableShapeSolidRadius83xA3eb13xBackgroundDrawableTvNextAndroidGraphicsDrawableDrawableTvNewDrawableShapeSolidRadius8xccd1dx = ((currentVMIsCanNextFalse) ? (getDrawableFromResource(tvNext, R.drawable.shape_solid_radius_8_ccd1d6)) : (getDrawableFromResource(tvNext, R.drawable.shape_solid_radius_8_3483eb)));
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {

            ViewBindingAdapter.setBackground(this.tvNext, isCanNextBooleanBackgroundDrawableTvNextAndroidGraphicsDrawableDrawableTvNewDrawableShapeSolidRadius83xA3eb13xBackgroundDrawableTvNextAndroidGraphicsDrawableDrawableTvNewDrawableShapeSolidRadius8xccd1dx);
        }
        // 0x18 is code (0x8) or full refresh (0x10); a change to only the activity leaves the
        // EditText untouched.
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, currentVMSmsCode);
        }
        // The watcher and inverse listener are attached only when a full refresh is pending.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, mCallback14, mboundView1androidTextAttrChanged);
        }
        // The header is bound after this layout's views on every pass.
        executeBindingsOn(head);
    }

    // callback impls
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId, Editable callbackArg_0) {
        // localize variables for thread safety
        // activity
        SmsRegisterTwoActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;


        // A local copy of mActivity keeps the null check and the call consistent if setActivity
        // runs concurrently. With no activity, nothing happens.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            activity.afterTextChanged();
        }
    }

    /* flag mapping
        flag 0 (0x1L): head
        flag 1 (0x2L): activity
        flag 2 (0x3L): isCanNext
        flag 3 (0x4L): smsCode
        flag 4 (0x5L): null
        flag 5 (0x6L): isCanNext ? shape_solid_radius_8_3483eb : shape_solid_radius_8_ccd1d6 (false)
        flag 6 (0x7L): isCanNext ? shape_solid_radius_8_3483eb : shape_solid_radius_8_ccd1d6 (true)
       flag mapping end*/
}
