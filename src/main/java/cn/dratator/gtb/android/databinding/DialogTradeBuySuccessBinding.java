/*
 * Wraps a dialog layout and exposes its stock name, entrust count, entrust price, sure and cancel
 * text views as public fields. Instances come from inflate or bind, and bind rejects any view that
 * lacks this layout's root tag. The three variable setters only store references, and
 * executeBindings only clears the dirty flags. As a result, this class writes no view text, and
 * the views show what the layout defines unless they are changed through the public fields.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.trade.tradewaitdeal.RevokeAffirmDialog;
import cn.dratator.gtb.android.trade.tradewaitdeal.TradeWaitDealBean;
import cn.dratator.gtb.android.trade.tradewaitdeal.bean.TradeConsignationDataBean;

public class DialogTradeBuySuccessBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All five child views are found by id and get slots 1 to 5, with sure at 4 and cancel at 5.
     * Slot 0 is the root, so mapBindings is asked for 6 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.stockName, 1);
        sViewsWithIds.put(R.id.entrustCount, 2);
        sViewsWithIds.put(R.id.entrustPrice, 3);
        sViewsWithIds.put(R.id.textviewSure, 4);
        sViewsWithIds.put(R.id.textviewCancel, 5);
    }
    @NonNull
    public final android.widget.TextView entrustCount;
    @NonNull
    public final android.widget.TextView entrustPrice;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView stockName;
    @NonNull
    public final android.widget.TextView textviewCancel;
    @NonNull
    public final android.widget.TextView textviewSure;
    /**
     * Kept only for getDatabean, since executeBindings reads no variable.
     */
    @Nullable
    private TradeConsignationDataBean mDatabean;
    @Nullable
    private RevokeAffirmDialog mDialog;
    @Nullable
    private TradeWaitDealBean mBean;
    // Dirty flag value
    private long mDirtyFlags = -1L;

    /**
     * Only the root's tag is cleared, because the children are matched by id rather than by tag.
     * setRootTag ties this binding to the root, and invalidateAll schedules the first pass.
     */
    public DialogTradeBuySuccessBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.entrustCount = (android.widget.TextView) bindings[2];
        this.entrustPrice = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stockName = (android.widget.TextView) bindings[1];
        this.textviewCancel = (android.widget.TextView) bindings[5];
        this.textviewSure = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with 0x8. No bit is tested during the pass, so the value
            // only keeps hasPendingBindings true until a pass runs.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // No setter here sets a bit, so this is true from construction until the first
            // executeBindings pass clears the flags, and false after that unless invalidateAll
            // runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts variable ids 7, 8 and 3 and returns false for any other id. A value of the wrong
        // type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (7 == variableId) {
            setDatabean((TradeConsignationDataBean) variable);
        } else if (8 == variableId) {
            setDialog((RevokeAffirmDialog) variable);
        } else if (3 == variableId) {
            setBean((TradeWaitDealBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the bean without setting a dirty bit or scheduling a rebind, so the views are
     * untouched.
     */
    public void setDatabean(@Nullable TradeConsignationDataBean Databean) {
        this.mDatabean = Databean;
    }

    @Nullable
    public TradeConsignationDataBean getDatabean() {
        return mDatabean;
    }

    public void setDialog(@Nullable RevokeAffirmDialog Dialog) {
        this.mDialog = Dialog;
    }

    @Nullable
    public RevokeAffirmDialog getDialog() {
        return mDialog;
    }

    public void setBean(@Nullable TradeWaitDealBean Bean) {
        this.mBean = Bean;
    }

    @Nullable
    public TradeWaitDealBean getBean() {
        return mBean;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock is the pass's only effect, and it ends the pending
        // state that hasPendingBindings reports.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogTradeBuySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTradeBuySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the dialog_trade_buy_success layout into this binding type, and adds it to root
        // only when attachToRoot is true.
        return (DialogTradeBuySuccessBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_trade_buy_success, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogTradeBuySuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTradeBuySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag check still applies.
        return bind(inflater.inflate(R.layout.dialog_trade_buy_success, null, false), bindingComponent);
    }

    @NonNull
    public static DialogTradeBuySuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTradeBuySuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose root tag is not this layout's marker string causes a RuntimeException that
        // includes the tag it found.
        if (!"layout/dialog_trade_buy_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogTradeBuySuccessBinding(bindingComponent, view);
    }

    /**
     * Returns false because no observable fields are registered; the constructor passes 0 to the
     * superclass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
