/*
 * Connects the withdrawal-with-card screen's views to a WithdrawalHaveCardActivity and a nullable
 * Boolean canCommit, using the same dirty-bit scheme. Setters OR a bit into mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits, updates tvCommit's background and
 * installs etMoney's watcher as needed, then rebinds the included header. No money value is bound,
 * so etMoney's edits reach the activity only through the after-text callback. The inflate and bind
 * factories end in the public constructor, which checks nothing itself; bind checks the root's tag
 * first.
 */
package cn.dratator.gtb.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Implementing this listener lets mCallback12 route etMoney's after-text events into
 * _internalCallbackAfterTextChanged.
 */
public class ActivityWithdrawalHaveCardBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.AfterTextChanged.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nine slots: the root at 0, etMoney and tvCommit at 1 and 2, the header binding
        // at 3, and views that have ids only at 4 through 8.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"include_common_head"},
            new int[] {3},
            new int[] {cn.dratator.gtb.android.R.layout.include_common_head});
        // These five views have ids but no binding expression; mapBindings places them in slots 4
        // to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.tvAvailableMoney, 4);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.tvGetAllMoney, 5);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.tvBank, 6);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.tvBankNumber, 7);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.tvChangeCard, 8);
    }
    // views
    @NonNull
    public final android.widget.EditText etMoney;
    /**
     * The header binding is observed as local field 0, so its changes reach onFieldChange.
     */
    @Nullable
    public final cn.dratator.gtb.android.databinding.IncludeCommonHeadBinding head;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvAvailableMoney;
    @NonNull
    public final android.widget.TextView tvBank;
    @NonNull
    public final android.widget.TextView tvBankNumber;
    @NonNull
    public final android.widget.TextView tvChangeCard;
    @NonNull
    public final android.widget.TextView tvCommit;
    @NonNull
    public final android.widget.TextView tvGetAllMoney;
    // variables
    @Nullable
    private cn.dratator.gtb.android.mine.withdrawalhavecard.WithdrawalHaveCardActivity mActivity;
    /**
     * A null value is bound as false.
     */
    @Nullable
    private java.lang.Boolean mCanCommit;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8. Here
     * 0x8 is the full-refresh bit, because no money variable takes it.
     */
    private long mDirtyFlags = -1L;
    // Listeners
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback12;

    public ActivityWithdrawalHaveCardBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills the nine-slot array from the inflated hierarchy.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawalHaveCardBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull java.lang.Object[] bindings) {
        // There is one observed local field: the header, as field 0.
        super(bindingComponent, root, 1);
        this.etMoney = (android.widget.EditText) bindings[1];
        this.etMoney.setTag(null);
        this.head = (cn.dratator.gtb.android.databinding.IncludeCommonHeadBinding) bindings[3];
        // Ties the header's pending state and rebinding to this binding.
        setContainedBinding(this.head);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAvailableMoney = (android.widget.TextView) bindings[4];
        this.tvBank = (android.widget.TextView) bindings[6];
        this.tvBankNumber = (android.widget.TextView) bindings[7];
        this.tvChangeCard = (android.widget.TextView) bindings[8];
        this.tvCommit = (android.widget.TextView) bindings[2];
        this.tvCommit.setTag(null);
        this.tvGetAllMoney = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // listeners
        mCallback12 = new android.databinding.generated.callback.AfterTextChanged(this, 1);
        // This must come last because it dereferences head, which is only assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any existing bits with 0x8, which both checks in executeBindings
                // include.
                mDirtyFlags = 0x8L;
        }
        head.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has dirty bits or the header still has unbound
        // changes.
        synchronized(this) {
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
        // Only ids 2 and 4 are accepted. Id 30, which the other withdrawal binding uses for money,
        // returns false here.
        boolean variableSet = true;
        if (2 == variableId) {
            setActivity((cn.dratator.gtb.android.mine.withdrawalhavecard.WithdrawalHaveCardActivity) variable);
        }
        else if (4 == variableId) {
            setCanCommit((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * executeBindings never tests bit 0x2, so changing the activity redraws nothing; it is read
     * only when the text callback fires.
     */
    public void setActivity(@Nullable cn.dratator.gtb.android.mine.withdrawalhavecard.WithdrawalHaveCardActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public cn.dratator.gtb.android.mine.withdrawalhavecard.WithdrawalHaveCardActivity getActivity() {
        return mActivity;
    }
    /**
     * For example, setCanCommit(false) sets 0x4. Because 0x4 & 0xc is nonzero, the next pass
     * unboxes false and applies the second drawable; because 0x4 & 0x8 is 0, the watcher is left
     * alone.
     */
    public void setCanCommit(@Nullable java.lang.Boolean CanCommit) {
        this.mCanCommit = CanCommit;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getCanCommit() {
        return mCanCommit;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on so the header shares the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        head.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHead((cn.dratator.gtb.android.databinding.IncludeCommonHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHead(cn.dratator.gtb.android.databinding.IncludeCommonHeadBinding Head, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change sets bit 0x1 and returns true.
            case cn.dratator.gtb.android.BR._all: {
                synchronized(this) {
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
        // Copying and clearing the bits in one locked step keeps setters that run during the pass
        // from having their bits erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.dratator.gtb.android.mine.withdrawalhavecard.WithdrawalHaveCardActivity activity = mActivity;
        java.lang.Boolean canCommit = mCanCommit;
        android.graphics.drawable.Drawable tvCommitBackground = null;

        // 0xc is canCommit (0x4) plus full refresh (0x8), and a null canCommit unboxes to false.
        if ((dirtyFlags & 0xcL) != 0) {



                // read safeUnbox(canCommit)
                boolean canCommitBoolean = android.databinding.ViewDataBinding.safeUnbox(canCommit);
            if ((dirtyFlags & 0xcL) != 0) {
                if(canCommitBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // enabled commit button is blue, disabled is grey
                tvCommitBackground = ((canCommitBoolean) ? (getDrawableFromResource(tvCommit, cn.dratator.gtb.android.R.drawable.shape_radius_8_solid_3483eb)) : (getDrawableFromResource(tvCommit, cn.dratator.gtb.android.R.drawable.shape_radius_8_solid_ccd1d6)));
                }
        // The watcher is installed only on a full refresh. The inverse listener argument is null,
        // so typing never updates a bound value here; only mCallback12 reacts.
        if ((dirtyFlags & 0x8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMoney, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback12, (android.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // This uses the same 0xc test as the block that computed tvCommitBackground, so the
            // drawable is always set before it is applied.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvCommit, tvCommitBackground);
        }
        // The header is always rebound last.
        executeBindingsOn(head);
    }
    // callback impls
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.dratator.gtb.android.mine.withdrawalhavecard.WithdrawalHaveCardActivity viewModel = mActivity;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mActivity is read once. With no activity set, the edit is dropped, and the edited text
        // is not passed to afterTextChanged.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.afterTextChanged();
        }
    }
    @NonNull
    public static ActivityWithdrawalHaveCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWithdrawalHaveCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_withdrawal_have_card into root and returns its
        // binding.
        return android.databinding.DataBindingUtil.<ActivityWithdrawalHaveCardBinding>inflate(inflater, cn.dratator.gtb.android.R.layout.activity_withdrawal_have_card, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWithdrawalHaveCardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWithdrawalHaveCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout without a parent, then binds the resulting root view.
        return bind(inflater.inflate(cn.dratator.gtb.android.R.layout.activity_withdrawal_have_card, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWithdrawalHaveCardBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWithdrawalHaveCardBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag does not match this layout, including one with no tag, throws before
        // any view is cast.
        if (!"layout/activity_withdrawal_have_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWithdrawalHaveCardBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): head
        flag 1 (0x2L): activity
        flag 2 (0x4L): canCommit
        flag 3 (0x8L): null
        flag 4 (0x10L): canCommit ? ... : R.drawable.shape_radius_8_solid_ccd1d6
        flag 5 (0x20L): canCommit ? R.drawable.shape_radius_8_solid_3483eb : ...
    flag mapping end*/
}
