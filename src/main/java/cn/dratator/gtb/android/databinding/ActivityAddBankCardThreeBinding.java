/*
 * Binds the activity_add_bank_card_three layout to a NewAddBankCardThreeActivity, an
 * AddBankCardBean and a nullable Boolean. Each setter records a bit in mDirtyFlags and requests a
 * rebind. executeBindings snapshots and clears those bits and refreshes only what they select:
 * bean.ID goes into et, bean.phone into mboundView2, and the Boolean sets the tvNext background.
 * User edits return by two paths per field: an inverse listener copies the text into the bean, and
 * an after-text callback calls the activity's afterTextChanged. The head include shares
 * invalidation, pending checks, rebinding and the lifecycle owner with this binding.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dratator.gtb.android.R;

/**
 * Acts as the target of both AfterTextChanged callbacks, which pass a source id to tell et (1)
 * from mboundView2 (2).
 */
public class ActivityAddBankCardThreeBinding extends ViewDataBinding implements android.databinding.generated.callback.AfterTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots. The root (slot 0) contains one include, which lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"include_common_head_no_line"},
            new int[] {4},
            new int[] {cn.dratator.gtb.android.R.layout.include_common_head_no_line});
        // ivExplain has an id but no expressions, so it is given slot 5 here for the constructor
        // to read.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.ivExplain, 5);
    }
    // views
    @NonNull
    public final android.widget.EditText et;
    @Nullable
    public final cn.dratator.gtb.android.databinding.IncludeCommonHeadNoLineBinding head;
    @NonNull
    public final android.widget.ImageView ivExplain;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    public final android.widget.TextView tvNext;
    // variables
    @Nullable
    private cn.dratator.gtb.android.mine.newaddbankcardthree.NewAddBankCardThreeActivity mActivity;
    @Nullable
    private cn.dratator.gtb.android.mine.addbankcard.AddBankCardBean mBean;
    /**
     * Read through safeUnbox, so null picks the same background as false.
     */
    @Nullable
    private java.lang.Boolean mIsCanNext;
    // listeners
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback27;
    /**
     * mCallback27 carries source id 2 and is attached to mboundView2; this one carries 1 and is
     * attached to et.
     */
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback26;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Fires on et text changes and stores the text in bean.ID. mBean is copied into a local so
        // the null check and the assignment use one object; a null bean drops the text.
        @Override
        public void onChange() {
            // Inverse of bean.ID
            java.lang.String newValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(et);
            // bean != null
            boolean beanJavaLangObjectNull = false;
            // bean
            cn.dratator.gtb.android.mine.addbankcard.AddBankCardBean bean = mBean;

            beanJavaLangObjectNull = (bean) != (null);
            if (beanJavaLangObjectNull) {




                bean.ID = newValue;
            }
        }
    };
    private android.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // The same reverse path for mboundView2, storing into bean.phone; nothing is written while
        // the bean is null.
        @Override
        public void onChange() {
            // Inverse of bean.phone
            java.lang.String newValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // bean != null
            boolean beanJavaLangObjectNull = false;
            // bean
            cn.dratator.gtb.android.mine.addbankcard.AddBankCardBean bean = mBean;

            beanJavaLangObjectNull = (bean) != (null);
            if (beanJavaLangObjectNull) {




                bean.phone = newValue;
            }
        }
    };

    public ActivityAddBankCardThreeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field is declared; it is head, handled as id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Fills the 6 slots: 0–3 from binding tags in the layout, 4 from the include table, and 5
        // from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.et = (android.widget.EditText) bindings[1];
        this.et.setTag(null);
        this.head = (cn.dratator.gtb.android.databinding.IncludeCommonHeadNoLineBinding) bindings[4];
        // Makes head a contained binding, so its invalidation and pending state follow this
        // binding.
        setContainedBinding(this.head);
        this.ivExplain = (android.widget.ImageView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.tvNext = (android.widget.TextView) bindings[3];
        this.tvNext.setTag(null);
        // Associates the root view with this binding.
        setRootTag(root);
        // listeners
        mCallback27 = new android.databinding.generated.callback.AfterTextChanged(this, 2);
        mCallback26 = new android.databinding.generated.callback.AfterTextChanged(this, 1);
        // The first full-rebind pass attaches the watchers and pushes the initial texts and
        // background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x10. Because 0x14, 0x18 and 0x10 all contain that
                // bit, one pass then redoes every branch in executeBindings.
                mDirtyFlags = 0x10L;
        }
        head.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags, including the all-ones start value, mean a pass is due; otherwise
            // pending work can only come from head.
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
        // Maps ids 2, 16 and 3 to the three setters and returns false for any other id, so a
        // caller can tell an unknown variable was ignored.
        if (2 == variableId) {
            setActivity((cn.dratator.gtb.android.mine.newaddbankcardthree.NewAddBankCardThreeActivity) variable);
        }
        else if (16 == variableId) {
            setIsCanNext((java.lang.Boolean) variable);
        }
        else if (3 == variableId) {
            setBean((cn.dratator.gtb.android.mine.addbankcard.AddBankCardBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable cn.dratator.gtb.android.mine.newaddbankcardthree.NewAddBankCardThreeActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Nothing in executeBindings tests 0x2. The callbacks fetch mActivity when an edit
            // happens, so swapping the activity changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public cn.dratator.gtb.android.mine.newaddbankcardthree.NewAddBankCardThreeActivity getActivity() {
        return mActivity;
    }
    public void setIsCanNext(@Nullable java.lang.Boolean isCanNext) {
        this.mIsCanNext = isCanNext;
        synchronized(this) {
            // Alone, 0x4 matches only the 0x14 mask, so only the tvNext background is recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getIsCanNext() {
        return mIsCanNext;
    }
    public void setBean(@Nullable cn.dratator.gtb.android.mine.addbankcard.AddBankCardBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Alone, 0x8 matches only the 0x18 mask, so et and mboundView2 get fresh text while
            // the watchers stay as they are.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public cn.dratator.gtb.android.mine.addbankcard.AddBankCardBean getBean() {
        return mBean;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        head.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (head) is observed; every other id is reported unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeHead((cn.dratator.gtb.android.databinding.IncludeCommonHeadNoLineBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHead(cn.dratator.gtb.android.databinding.IncludeCommonHeadNoLineBinding HeadB, int fieldId) {
        // A head change with field id 0 marks 0x1 and returns true. No branch reads 0x1; head's
        // views are refreshed through executeBindingsOn.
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
            // The snapshot and reset happen under the same lock the setters use, so bits set
            // mid-pass survive for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.dratator.gtb.android.mine.newaddbankcardthree.NewAddBankCardThreeActivity activity = mActivity;
        java.lang.Boolean isCanNext = mIsCanNext;
        cn.dratator.gtb.android.mine.addbankcard.AddBankCardBean bean = mBean;
        android.graphics.drawable.Drawable tvNextAndroidDrawableAndroidColorTvNextRjavaLangBooleanFalse = null;
        java.lang.String beanPhone = null;
        java.lang.String beanID = null;
        boolean androidDatabindingViewDataBindingSafeUnboxIsCanNext = false;

        // Example: after setIsCanNext(false), dirtyFlags is 0x4, and 0x4 & 0x14 is non-zero.
        // safeUnbox yields false, so the _ccd1d6 drawable is chosen; true would choose _3483eb.
        if ((dirtyFlags & 0x14L) != 0) {
            androidDatabindingViewDataBindingSafeUnboxIsCanNext = android.databinding.ViewDataBinding.safeUnbox(isCanNext);
            if ((dirtyFlags & 0x14L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxIsCanNext) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            tvNextAndroidDrawableAndroidColorTvNextRjavaLangBooleanFalse = androidDatabindingViewDataBindingSafeUnboxIsCanNext
                ? getDrawableFromResource(tvNext, R.drawable.shape_solid_radius_8_3483eb)
                : getDrawableFromResource(tvNext, R.drawable.shape_solid_radius_8_ccd1d6);
        }

        // Runs for a bean change or a full rebind. When the bean is null, beanID and beanPhone
        // remain null and are passed to setText that way.
        if ((dirtyFlags & 0x18L) != 0) {



                if (bean != null) {
                    // read bean.ID
                    beanID = bean.ID;
                    // read bean.phone
                    beanPhone = bean.phone;
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.et, beanID);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanPhone);
        }
        // Watchers are attached only on full-rebind passes. et gets source id 1 and its bean.ID
        // listener; mboundView2 gets id 2 and its bean.phone listener.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.et, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)mCallback26, (android.databinding.InverseBindingListener)etandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)mCallback27, (android.databinding.InverseBindingListener)mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvNext, tvNextAndroidDrawableAndroidColorTvNextRjavaLangBooleanFalse);
        }
        // The include is brought up to date after this layout's views, on every pass.
        executeBindingsOn(head);
    }
    // callback impls
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        cn.dratator.gtb.android.mine.newaddbankcardthree.NewAddBankCardThreeActivity activity = mActivity;



        // Both source ids end in the same afterTextChanged call. The activity is read once above,
        // and a null activity means nothing is called.
        switch(sourceId) {
            case 1: {
                // activity.afterTextChanged()
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.afterTextChanged();
                }
                break;
            }
            case 2: {
                // activity.afterTextChanged()
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.afterTextChanged();
                }
                break;
            }
        }
    }

    /**
     * Inflates the view and  sets the binding.
     */
    @NonNull
    public static ActivityAddBankCardThreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view and  sets the binding.
     */
    @NonNull
    public static ActivityAddBankCardThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root is inflated detached (null parent, no attach), then checked and bound by bind.
        return bind(inflater.inflate(cn.dratator.gtb.android.R.layout.activity_add_bank_card_three, null, false), bindingComponent);
    }

    /**
     * Inflates the view, {@code attachToParent} and  sets the binding.
     */
    @NonNull
    public static ActivityAddBankCardThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view, {@code attachToParent} and  sets the binding.
     */
    @NonNull
    public static ActivityAddBankCardThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate and construct the binding; the cast matches because the
        // resource is this class's layout.
        return (ActivityAddBankCardThreeBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.dratator.gtb.android.R.layout.activity_add_bank_card_three, parent, attachToParent, bindingComponent);
    }

    /**
     * Sets the binding.
     */
    @NonNull
    public static ActivityAddBankCardThreeBinding bind(@NonNull View view) {
        // Delegates with DataBindingUtil's default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind to an already inflated view.
     */
    @NonNull
    public static ActivityAddBankCardThreeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // check tag
        if (!"layout/activity_add_bank_card_three_0".equals(view.getTag())) {

            // Any other tag means the view was not inflated from this layout, so no binding is
            // created and the found tag is reported.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // create bindings
        return new ActivityAddBankCardThreeBinding(bindingComponent, view);
    }

    // dirty bits: 0x1 head, 0x2 activity, 0x4 isCanNext, 0x8 bean, 0x10 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
