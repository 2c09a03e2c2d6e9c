/*
 * Connects the withdrawal screen's views to three bound values: a WithdrawalActivity, a nullable
 * Boolean canCommit and a money string. Each setter stores its value, ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits, updates only the views
 * whose bits are set, and then rebinds the included header. Text typed into etMoney flows back in
 * two ways: an inverse listener pushes it into setMoney, and an after-text callback calls the
 * activity's afterTextChanged. The inflate and bind factories end in the public constructor, which
 * maps the views and runs invalidateAll.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.InverseBindingListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Implementing AfterTextChanged.Listener lets mCallback17 route etMoney's after-text events into
 * _internalCallbackAfterTextChanged.
 */
public class ActivityWithdrawalBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.AfterTextChanged.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twenty-four binding slots, matching the count passed to mapBindings. Slot 0,
        // the root layout, holds include_common_head, whose binding is placed in slot 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"include_common_head"},
            new int[] {3},
            new int[] {cn.dratator.gtb.android.R.layout.include_common_head});
        // Maps views that have ids but no binding expression to slots 4 through 23, so mapBindings
        // fills them as well. Slots 1 and 2 hold etMoney and tvCommit, whose tags the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.id_layout, 4);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.textviewTotal, 5);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.id_line, 6);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.layoutMarketOut, 7);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.layoutMarket, 8);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.textviewMarket, 9);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.textviewMarketTitle, 10);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.imageMarketSelect, 11);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.layoutTicket, 12);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.textviewTicket, 13);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.textviewTicketTitle, 14);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.imageTicketSelect, 15);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.llChooseType, 16);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.tvType, 17);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.tvAvailableMoney, 18);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.tvMoneyTag, 19);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.textviewType, 20);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.llChangeCard, 21);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.tvBankName, 22);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.tvBankHint, 23);
    }
    // views
    @NonNull
    public final android.widget.EditText etMoney;
    /**
     * The header binding is also observed as local field 0, so its changes reach onFieldChange.
     */
    @Nullable
    public final cn.dratator.gtb.android.databinding.IncludeCommonHeadBinding head;
    @NonNull
    public final android.widget.LinearLayout idLayout;
    @NonNull
    public final android.view.View idLine;
    @NonNull
    public final android.widget.ImageView imageMarketSelect;
    @NonNull
    public final android.widget.ImageView imageTicketSelect;
    @NonNull
    public final android.widget.LinearLayout layoutMarket;
    @NonNull
    public final android.widget.RelativeLayout layoutMarketOut;
    @NonNull
    public final android.widget.LinearLayout layoutTicket;
    @NonNull
    public final android.widget.LinearLayout llChangeCard;
    @NonNull
    public final android.widget.LinearLayout llChooseType;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView textviewMarket;
    @NonNull
    public final android.widget.TextView textviewMarketTitle;
    @NonNull
    public final android.widget.TextView textviewTicket;
    @NonNull
    public final android.widget.TextView textviewTicketTitle;
    @NonNull
    public final android.widget.TextView textviewTotal;
    @NonNull
    public final android.widget.TextView textviewType;
    @NonNull
    public final android.widget.TextView tvAvailableMoney;
    @NonNull
    public final android.widget.TextView tvBankHint;
    @NonNull
    public final android.widget.TextView tvBankName;
    @NonNull
    public final android.widget.TextView tvCommit;
    @NonNull
    public final android.widget.TextView tvMoneyTag;
    @NonNull
    public final android.widget.TextView tvType;
    // variables
    @Nullable
    private cn.dratator.gtb.android.mine.withdrawal.WithdrawalActivity mActivity;
    /**
     * A null value is bound as false when choosing the commit button's background.
     */
    @Nullable
    private java.lang.Boolean mCanCommit;
    /**
     * This string is both written into etMoney and updated from it.
     */
    @Nullable
    private java.lang.String mMoney;
    // listeners
    private InverseBindingListener etMoneyandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when etMoney's text changes. It reads the current text and stores it through
        // setMoney, which marks bit 0x8 and schedules a rebind that writes the same string back
        // into etMoney.
        @Override
        public void onChange() {
            // Inverse of money is setMoney((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etMoney);
            // localize variables for thread safety
            // money
            java.lang.String money = mMoney;

            if ((ActivityWithdrawalBinding.this) != (null)) {
                setMoney(callbackArg_0);
            }
        }
    };
    /**
     * Starts as -1L with every bit set, but the constructor's invalidateAll overwrites it with
     * 0x10 before any binding runs. Every read and write of it happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // Listeners
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback17;

    /**
     * Maps the inflated hierarchy into the 24-slot array, then hands that array to the private
     * constructor.
     */
    public ActivityWithdrawalBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawalBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull java.lang.Object[] bindings) {
        // The 1 is the number of observed local fields; only the header is observed, as field 0.
        super(bindingComponent, root, 1);
        this.etMoney = (android.widget.EditText) bindings[1];
        // The tag is cleared once the view has been taken from the bindings array.
        this.etMoney.setTag(null);
        this.head = (cn.dratator.gtb.android.databinding.IncludeCommonHeadBinding) bindings[3];
        // Registers the header as a child binding, so its pending state and rebinding are tied to
        // this binding.
        setContainedBinding(this.head);
        this.idLayout = (android.widget.LinearLayout) bindings[4];
        this.idLine = (android.view.View) bindings[6];
        this.imageMarketSelect = (android.widget.ImageView) bindings[11];
        this.imageTicketSelect = (android.widget.ImageView) bindings[15];
        this.layoutMarket = (android.widget.LinearLayout) bindings[8];
        this.layoutMarketOut = (android.widget.RelativeLayout) bindings[7];
        this.layoutTicket = (android.widget.LinearLayout) bindings[12];
        this.llChangeCard = (android.widget.LinearLayout) bindings[21];
        this.llChooseType = (android.widget.LinearLayout) bindings[16];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textviewMarket = (android.widget.TextView) bindings[9];
        this.textviewMarketTitle = (android.widget.TextView) bindings[10];
        this.textviewTicket = (android.widget.TextView) bindings[13];
        this.textviewTicketTitle = (android.widget.TextView) bindings[14];
        this.textviewTotal = (android.widget.TextView) bindings[5];
        this.textviewType = (android.widget.TextView) bindings[20];
        this.tvAvailableMoney = (android.widget.TextView) bindings[18];
        this.tvBankHint = (android.widget.TextView) bindings[23];
        this.tvBankName = (android.widget.TextView) bindings[22];
        this.tvCommit = (android.widget.TextView) bindings[2];
        this.tvCommit.setTag(null);
        this.tvMoneyTag = (android.widget.TextView) bindings[19];
        this.tvType = (android.widget.TextView) bindings[17];
        // Tags the root with this binding so the binding can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback17 = new android.databinding.generated.callback.AfterTextChanged(this, 1);
        // This must run last, because invalidateAll dereferences head, which stays null until it
        // is assigned above. It also schedules the first full binding under flag 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any bits already set are replaced by 0x10,
                // and every branch in executeBindings tests 0x10.
                mDirtyFlags = 0x10L;
        }
        // The header keeps its own flags, so it has to be invalidated separately.
        head.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A pending state exists if this binding has dirty bits or the header still has unbound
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
        boolean variableSet = true;
        if (2 == variableId) {
            setActivity((cn.dratator.gtb.android.mine.withdrawal.WithdrawalActivity) variable);
        }
        else if (4 == variableId) {
            setCanCommit((java.lang.Boolean) variable);
        }
        else if (30 == variableId) {
            setMoney((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * executeBindings never tests bit 0x2, so a new activity changes no views; the activity is
     * read only when the next text callback fires.
     */
    public void setActivity(@Nullable cn.dratator.gtb.android.mine.withdrawal.WithdrawalActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public cn.dratator.gtb.android.mine.withdrawal.WithdrawalActivity getActivity() {
        return mActivity;
    }
    /**
     * For example, setCanCommit(true) leaves bit 0x4. The next pass redraws tvCommit's background,
     * but skips etMoney's text because 0x4 & 0x18 is 0, and its watcher because 0x4 & 0x10 is 0.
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
    /**
     * Both outside callers and the inverse listener call this; in either case the next pass writes
     * the string into etMoney.
     */
    public void setMoney(@Nullable java.lang.String Money) {
        this.mMoney = Money;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getMoney() {
        return mMoney;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on so the included header shares the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        head.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header registered in the constructor; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHead((cn.dratator.gtb.android.databinding.IncludeCommonHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHead(cn.dratator.gtb.android.databinding.IncludeCommonHeadBinding Head, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change marks bit 0x1 and returns true. Any other field id
            // returns false, which reports no change.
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
        // The bits are copied and cleared in one locked step, so a setter that runs while views
        // are being updated marks bits for the next pass instead of having them erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works from one set of values.
        cn.dratator.gtb.android.mine.withdrawal.WithdrawalActivity activity = mActivity;
        java.lang.Boolean canCommit = mCanCommit;
        java.lang.String money = mMoney;
        android.graphics.drawable.Drawable tvCommitBackground = null;

        // 0x14 is canCommit (0x4) plus full refresh (0x10). safeUnbox turns a null canCommit into
        // false, so null selects the same background as false.
        if ((dirtyFlags & 0x14L) != 0) {



                // read safeUnbox(canCommit)
                boolean canCommitBoolean = android.databinding.ViewDataBinding.safeUnbox(canCommit);
            if ((dirtyFlags & 0x14L) != 0) {
                if(canCommitBoolean) {
                        // Records which drawable branch was taken, matching flags 5 and 6 in the
                        // mapping below.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // enabled commit button is blue, disabled is grey
                tvCommitBackground = ((canCommitBoolean) ? (getDrawableFromResource(tvCommit, cn.dratator.gtb.android.R.drawable.shape_radius_8_solid_3483eb)) : (getDrawableFromResource(tvCommit, cn.dratator.gtb.android.R.drawable.shape_radius_8_solid_ccd1d6)));
                }
        // 0x18 is money (0x8) plus full refresh. The text is rewritten whenever money changes,
        // including changes that came from etMoney itself through the inverse listener.
        if ((dirtyFlags & 0x18L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etMoney, money);
        }
        // Only a full refresh installs the watcher, so it is set once after construction or after
        // invalidateAll, not on every value change. It wires mCallback17 for after-text events and
        // the inverse listener for two-way money.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMoney, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback17, etMoneyandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // This uses the same 0x14 test as the block that computed tvCommitBackground, so the
            // drawable is never applied while still null.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvCommit, tvCommitBackground);
        }
        // The header is always rebound last, whatever bits were set.
        executeBindingsOn(head);
    }
    // callback impls
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.dratator.gtb.android.mine.withdrawal.WithdrawalActivity viewModel = mActivity;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mActivity is read once. If no activity has been set, the edit is dropped without error.
        // Neither sourceId nor the Editable is passed to afterTextChanged.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.afterTextChanged();
        }
    }
    @NonNull
    public static ActivityWithdrawalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWithdrawalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_withdrawal into root and returns the binding created
        // for it.
        return android.databinding.DataBindingUtil.<ActivityWithdrawalBinding>inflate(inflater, cn.dratator.gtb.android.R.layout.activity_withdrawal, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWithdrawalBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWithdrawalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout without a parent, then binds the resulting root view.
        return bind(inflater.inflate(cn.dratator.gtb.android.R.layout.activity_withdrawal, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWithdrawalBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWithdrawalBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the layout tag of activity_withdrawal. Any other tag, or no tag at
        // all, throws before any view is cast.
        if (!"layout/activity_withdrawal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWithdrawalBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): head
        flag 1 (0x2L): activity
        flag 2 (0x4L): canCommit
        flag 3 (0x8L): money
        flag 4 (0x10L): null
        flag 5 (0x20L): canCommit ? ... : R.drawable.shape_radius_8_solid_ccd1d6
        flag 6 (0x40L): canCommit ? R.drawable.shape_radius_8_solid_3483eb : ...
    flag mapping end*/
}
