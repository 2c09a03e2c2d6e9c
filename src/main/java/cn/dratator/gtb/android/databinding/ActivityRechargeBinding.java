/*
 * Binds the recharge screen layout, whose only bound value is an amount text taken from a
 * UserMoneyBean. The constructor maps 20 view slots once and exposes checkboxes, layouts, a
 * RecyclerView, an EditText and a CountdownView as public fields. It also attaches the included
 * common head. setMoneyBean and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the instance lock, writes the amount when the
 * bean bit or full-invalidation bit is set, then runs the head's bindings. Static inflate and bind
 * methods create instances, and bind checks the root's layout tag.
 */
package cn.dratator.gtb.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.ui.countdownview.CountdownView;
import cn.dratator.gtb.android.user.UserMoneyBean;

public class ActivityRechargeBinding extends ViewDataBinding {
    /**
     * The included common head fills slot 2 of the 20-slot array and sits under the root at index
     * 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids of views with no bound expression, mapped to slots 3 to 19 so mapBindings can place
     * them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CheckBox cbBank;
    @NonNull
    public final CheckBox cbOffLine;
    @NonNull
    public final CheckBox cbWX;
    @NonNull
    public final CheckBox cbZFB;
    @NonNull
    public final CountdownView cdv;
    @NonNull
    public final EditText et;
    /**
     * Registered as a contained binding, so its pending updates run from this binding's
     * executeBindings.
     */
    @Nullable
    public final IncludeCommonHeadBinding head;
    @NonNull
    public final LinearLayout llInputMoney;
    @NonNull
    public final LinearLayout llOffLine;
    @NonNull
    public final LinearLayout llWX;
    @NonNull
    public final LinearLayout llYL;
    @NonNull
    public final LinearLayout llZFB;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView textviewXHCX;
    @NonNull
    public final TextView tvCardInfo;
    @NonNull
    public final TextView tvChangeCard;
    @NonNull
    public final TextView tvFirstRechargeInfo;
    @NonNull
    public final TextView tvRecharge;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The only view whose content is set from data: it receives the amount text.
     */
    @NonNull
    private final TextView mboundView1;
    @Nullable
    private UserMoneyBean mMoneyBean;
    /**
     * Bits: 0x1 means the head changed, 0x2 means the money bean was set, and 0x4 means a full
     * invalidation. Only the 0x6 bits lead to the amount view being rewritten.
     */
    private long mDirtyFlags;

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(20)).setIncludes(0, new String[]{"include_common_head"}, new int[]{2}, new int[]{R.layout.include_common_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvFirstRechargeInfo, 3);
        sViewsWithIds.put(R.id.cdv, 4);
        sViewsWithIds.put(R.id.rv, 5);
        sViewsWithIds.put(R.id.llInputMoney, 6);
        sViewsWithIds.put(R.id.et, 7);
        sViewsWithIds.put(R.id.llYL, 8);
        sViewsWithIds.put(R.id.tvCardInfo, 9);
        sViewsWithIds.put(R.id.tvChangeCard, 10);
        sViewsWithIds.put(R.id.cbBank, 11);
        sViewsWithIds.put(R.id.llZFB, 12);
        sViewsWithIds.put(R.id.cbZFB, 13);
        sViewsWithIds.put(R.id.llWX, 14);
        sViewsWithIds.put(R.id.cbWX, 15);
        sViewsWithIds.put(R.id.llOffLine, 16);
        sViewsWithIds.put(R.id.cbOffLine, 17);
        sViewsWithIds.put(R.id.tvRecharge, 18);
        sViewsWithIds.put(R.id.textviewXHCX, 19);
    }

    public ActivityRechargeBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One observed local field, id 0, is reserved for the head include.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Slot map: 0 is the root, 1 the amount text, 2 the head include and 3 to 19 the views
        // from sViewsWithIds; each cast below depends on it.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 20, ActivityRechargeBinding.sIncludes, ActivityRechargeBinding.sViewsWithIds);
        this.cbBank = (CheckBox)mapBindings[11];
        this.cbOffLine = (CheckBox)mapBindings[17];
        this.cbWX = (CheckBox)mapBindings[15];
        this.cbZFB = (CheckBox)mapBindings[13];
        this.cdv = (CountdownView)mapBindings[4];
        this.et = (EditText)mapBindings[7];
        this.head = (IncludeCommonHeadBinding)mapBindings[2];
        // Follows the head assignment so the child is tracked before invalidateAll forwards to it.
        this.setContainedBinding(this.head);
        this.llInputMoney = (LinearLayout)mapBindings[6];
        this.llOffLine = (LinearLayout)mapBindings[16];
        this.llWX = (LinearLayout)mapBindings[14];
        this.llYL = (LinearLayout)mapBindings[8];
        this.llZFB = (LinearLayout)mapBindings[12];
        (this.mboundView0 = (LinearLayout)mapBindings[0]).setTag((Object)null);
        (this.mboundView1 = (TextView)mapBindings[1]).setTag((Object)null);
        this.rv = (RecyclerView)mapBindings[5];
        this.textviewXHCX = (TextView)mapBindings[19];
        this.tvCardInfo = (TextView)mapBindings[9];
        this.tvChangeCard = (TextView)mapBindings[10];
        this.tvFirstRechargeInfo = (TextView)mapBindings[3];
        this.tvRecharge = (TextView)mapBindings[18];
        // Stores this binding on the root view so it can later be looked up from that view.
        this.setRootTag(root);
        // Sets the flags to 0x4, invalidates the head and schedules the first bind, replacing the
        // -1 set before mapping.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // Forwards the invalidation so the head also rebinds all of its views on the next pass.
        this.head.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when this binding's own flags are clear; pending work in the head still
        // counts.
        return this.head.hasPendingBindings();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean b = true;
        // Id 31 is the money bean variable, matching the id setMoneyBean sends to
        // notifyPropertyChanged. Any other id returns false.
        if (31 == variableId) {
            this.setMoneyBean((UserMoneyBean) variable);
        }
        else {
            b = false;
        }
        return b;
    }

    public void setMoneyBean(@Nullable final UserMoneyBean mMoneyBean) {
        // The field is stored before the dirty bit is set, so the pass requested below reads the
        // new bean.
        this.mMoneyBean = mMoneyBean;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(31);
        // Schedules executeBindings instead of running it at once, so several setter calls can
        // share one pass.
        super.requestRebind();
    }

    @Nullable
    public UserMoneyBean getMoneyBean() {
        return this.mMoneyBean;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The head gets the same owner so both bindings share one lifecycle.
        this.head.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object o, final int n) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeHead((IncludeCommonHeadBinding)o, n);
            }
        }
    }

    private boolean onChangeHead(final IncludeCommonHeadBinding includeCommonHeadBinding, final int n) {
        // Only change id 0 sets the 0x1 bit; any other id is ignored and returns false.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock; bits set while the views update stay for
            // the next pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String amount = null;
        final UserMoneyBean mMoneyBean = this.mMoneyBean;
        // Example: with flags 0x2 and a bean, getAmount supplies the text. With a null bean,
        // amount stays null.
        if ((mDirtyFlags & 0x6L) != 0x0L && mMoneyBean != null) {
            amount = mMoneyBean.getAmount();
        }
        // Checked apart from the bean so a null bean still writes null to the amount view.
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView1, amount);
        }
        // Runs the head's pending bindings on every pass, after this layout's own view.
        executeBindingsOn(this.head);
    }

    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // Attaches to viewGroup only when the boolean is true, and casts the binding
        // DataBindingUtil returns.
        return (ActivityRechargeBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_recharge, viewGroup, b, dataBindingComponent);
    }

    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and attach set to false, then passes the root to bind for the
        // tag check.
        return bind(layoutInflater.inflate(R.layout.activity_recharge, (ViewGroup)null, false), dataBindingComponent);
    }

    @NonNull
    public static ActivityRechargeBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRechargeBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Any other tag, or none at all, makes bind throw with the tag found in the message.
        if ("layout/activity_recharge_0".equals(view.getTag())) {
            return new ActivityRechargeBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
