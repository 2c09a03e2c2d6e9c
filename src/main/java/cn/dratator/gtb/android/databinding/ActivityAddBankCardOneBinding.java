/*
 * Binds the activity_add_bank_card_one layout to a NewAddBankCardOneActivity, an AddBankCardBean
 * and a nullable Boolean. Each setter stores its value, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits and refreshes only the views they
 * select: the bean's name and bankCard go into the two EditTexts, and the Boolean sets the tvNext
 * background. Edits flow back two ways. Each EditText's inverse listener writes its text into the
 * bean, and its after-text callback calls the activity's afterTextChanged. The included head
 * binding is invalidated, checked, rebound and given the lifecycle owner along with this one.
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
 * Implements the AfterTextChanged listener, so both EditText watchers arrive at
 * _internalCallbackAfterTextChanged and are told apart only by their source id.
 */
public class ActivityAddBankCardOneBinding extends ViewDataBinding implements android.databinding.generated.callback.AfterTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Root slot 0 holds one include, bound into slot 4. The size 7 matches the seven slots
        // that mapBindings fills in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_common_head_no_line"},
            new int[] {4},
            new int[] {cn.dratator.gtb.android.R.layout.include_common_head_no_line});
        // Views that have ids but no expressions still get binding slots (ivExplain at 5,
        // tvBankCheck at 6), so the constructor reads them from the same array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.ivExplain, 5);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.tvBankCheck, 6);
    }
    // views
    @Nullable
    public final cn.dratator.gtb.android.databinding.IncludeCommonHeadNoLineBinding head;
    @NonNull
    public final android.widget.ImageView ivExplain;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    public final android.widget.TextView tvBankCheck;
    @NonNull
    public final android.widget.TextView tvNext;
    // variables
    @Nullable
    private cn.dratator.gtb.android.mine.newaddbankcardone.NewAddBankCardOneActivity mActivity;
    @Nullable
    private cn.dratator.gtb.android.mine.addbankcard.AddBankCardBean mBean;
    /**
     * A null here is treated as false when the background is chosen, because executeBindings reads
     * it through safeUnbox.
     */
    @Nullable
    private java.lang.Boolean mIsCanNext;
    // listeners
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback9;
    /**
     * mCallback9 is built with source id 1 and attached to mboundView1. This one is built with 2
     * and attached to mboundView2. Both end in the same activity call.
     */
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback10;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when mboundView1's text changes and copies it into bean.name. mBean is read once
        // into a local, so the null check and the write see the same object; with no bean the edit
        // is dropped.
        @Override
        public void onChange() {
            // Inverse of bean.name
            java.lang.String newValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // bean != null
            boolean beanJavaLangObjectNull = false;
            // bean
            cn.dratator.gtb.android.mine.addbankcard.AddBankCardBean bean = mBean;

            beanJavaLangObjectNull = (bean) != (null);
            if (beanJavaLangObjectNull) {




                bean.name = newValue;
            }
        }
    };
    /**
     * The same reverse path for mboundView2, writing into bean.bankCard. A null bean discards the
     * text.
     */
    private android.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of bean.bankCard
            java.lang.String newValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // bean != null
            boolean beanJavaLangObjectNull = false;
            // bean
            cn.dratator.gtb.android.mine.addbankcard.AddBankCardBean bean = mBean;

            beanJavaLangObjectNull = (bean) != (null);
            if (beanJavaLangObjectNull) {




                bean.bankCard = newValue;
            }
        }
    };

    public ActivityAddBankCardOneBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields; onFieldChange handles its only id, 0, which
        // is head.
        super(bindingComponent, root, 1);
        // mapBindings walks the view tree and fills 7 slots: 0–3 from the layout's binding tags, 4
        // from sIncludes, and 5–6 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.head = (cn.dratator.gtb.android.databinding.IncludeCommonHeadNoLineBinding) bindings[4];
        // Registers head as a child binding, so its pending state and rebinds are tracked together
        // with this one.
        setContainedBinding(this.head);
        this.ivExplain = (android.widget.ImageView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.tvBankCheck = (android.widget.TextView) bindings[6];
        this.tvNext = (android.widget.TextView) bindings[3];
        this.tvNext.setTag(null);
        // Tags the root with this binding so it can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback9 = new android.databinding.generated.callback.AfterTextChanged(this, 1);
        mCallback10 = new android.databinding.generated.callback.AfterTextChanged(this, 2);
        // Starts with a full-rebind pass, so the watchers get attached and every view receives its
        // first value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-rebind bit 0x10 rather than OR-ing into them.
                // Every mask tested in executeBindings includes 0x10, so the next pass refreshes
                // the texts, the background and the watchers together.
                mDirtyFlags = 0x10L;
        }
        head.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a pass is pending;
            // otherwise the included head decides.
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
        // Ids 2, 16 and 3 route to the activity, isCanNext and bean setters. Any other id returns
        // false, telling the caller the variable does not belong to this layout.
        if (2 == variableId) {
            setActivity((cn.dratator.gtb.android.mine.newaddbankcardone.NewAddBankCardOneActivity) variable);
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

    public void setActivity(@Nullable cn.dratator.gtb.android.mine.newaddbankcardone.NewAddBankCardOneActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // No branch in executeBindings tests bit 0x2. The text callbacks read mActivity at the
            // moment they fire, so a new activity needs no view refresh.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public cn.dratator.gtb.android.mine.newaddbankcardone.NewAddBankCardOneActivity getActivity() {
        return mActivity;
    }
    public void setIsCanNext(@Nullable java.lang.Boolean isCanNext) {
        this.mIsCanNext = isCanNext;
        synchronized(this) {
            // Bit 0x4 alone selects only the tvNext background branch.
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
            // Bit 0x8 alone selects only the two setText calls; the watchers are not re-attached.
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
        // Local field 0 is head; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHead((cn.dratator.gtb.android.databinding.IncludeCommonHeadNoLineBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHead(cn.dratator.gtb.android.databinding.IncludeCommonHeadNoLineBinding HeadB, int fieldId) {
        // Only field id 0 from head sets bit 0x1 and counts as a change. executeBindings has no
        // branch for 0x1 and leaves head's views to executeBindingsOn.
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
            // Flags are copied and cleared under the lock, so a setter running during the pass
            // sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.dratator.gtb.android.mine.newaddbankcardone.NewAddBankCardOneActivity activity = mActivity;
        java.lang.Boolean isCanNext = mIsCanNext;
        cn.dratator.gtb.android.mine.addbankcard.AddBankCardBean bean = mBean;
        android.graphics.drawable.Drawable tvNextAndroidDrawableAndroidColorTvNextRjavaLangBooleanFalse = null;
        java.lang.String beanBankCard = null;
        java.lang.String beanName = null;
        boolean androidDatabindingViewDataBindingSafeUnboxIsCanNext = false;

        // Mask 0x14 means isCanNext (0x4) or a full rebind (0x10). Example: setIsCanNext(true)
        // sets 0x4, and 0x4 & 0x14 = 0x4, so the _3483eb drawable is loaded. With
        // setIsCanNext(null), safeUnbox gives false and the _ccd1d6 drawable is loaded.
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

        // Mask 0x18 means bean (0x8) or a full rebind. With a null bean, both strings stay null
        // and reach setText as null.
        if ((dirtyFlags & 0x18L) != 0) {



                if (bean != null) {
                    // read bean.bankCard
                    beanBankCard = bean.bankCard;
                    // read bean.name
                    beanName = bean.name;
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanBankCard);
        }
        // Watchers are set only on passes carrying the full-rebind bit, not on ordinary bean or
        // isCanNext changes. Each watcher drives both the activity callback and the inverse
        // listener.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)mCallback9, (android.databinding.InverseBindingListener)mboundView1androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)mCallback10, (android.databinding.InverseBindingListener)mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvNext, tvNextAndroidDrawableAndroidColorTvNextRjavaLangBooleanFalse);
        }
        // Runs head's pending bindings after this layout's own, on every pass.
        executeBindingsOn(head);
    }
    // callback impls
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        cn.dratator.gtb.android.mine.newaddbankcardone.NewAddBankCardOneActivity activity = mActivity;



        // Source ids 1 and 2 come from the two EditText watchers and call the same activity
        // method. A null activity turns the edit into a no-op here.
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
    public static ActivityAddBankCardOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view and  sets the binding.
     */
    @NonNull
    public static ActivityAddBankCardOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the root to bind for the tag
        // check.
        return bind(inflater.inflate(cn.dratator.gtb.android.R.layout.activity_add_bank_card_one, null, false), bindingComponent);
    }

    /**
     * Inflates the view, {@code attachToParent} and  sets the binding.
     */
    @NonNull
    public static ActivityAddBankCardOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view, {@code attachToParent} and  sets the binding.
     */
    @NonNull
    public static ActivityAddBankCardOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding itself; the cast holds
        // because the layout resource is this class's own.
        return (ActivityAddBankCardOneBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.dratator.gtb.android.R.layout.activity_add_bank_card_one, parent, attachToParent, bindingComponent);
    }

    /**
     * Sets the binding.
     */
    @NonNull
    public static ActivityAddBankCardOneBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind to an already inflated view.
     */
    @NonNull
    public static ActivityAddBankCardOneBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // check tag
        if (!"layout/activity_add_bank_card_one_0".equals(view.getTag())) {

            // A root whose tag is not this layout's marker cannot be mapped to this class's views,
            // so binding stops and the message shows the tag that was found.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // create bindings
        return new ActivityAddBankCardOneBinding(bindingComponent, view);
    }

    // dirty bits: 0x1 head, 0x2 activity, 0x4 isCanNext, 0x8 bean, 0x10 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
