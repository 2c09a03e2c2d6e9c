/*
 * Wraps a dialog layout and exposes five text views as public fields: stock name, entrust count,
 * entrust price, cancel and sure. Instances are created by inflate or bind, and bind checks the
 * root tag before construction. The databean, dialog and bean setters only store references, and
 * executeBindings only resets the dirty flags. As a result, nothing in this class changes the text
 * of any view, which stays as the layout defines it unless it is changed through the public
 * fields.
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

public class DialogTradeOpenCloseBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the five child views slots 1 to 5 by id, with cancel at 4 and sure at 5. The root
     * occupies slot 0, which makes 6 slots in total for mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.stockName, 1);
        sViewsWithIds.put(R.id.entrustCount, 2);
        sViewsWithIds.put(R.id.entrustPrice, 3);
        sViewsWithIds.put(R.id.textviewCancel, 4);
        sViewsWithIds.put(R.id.textviewSure, 5);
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
     * Only returned by getDatabean, because no binding pass reads it.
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
     * Clears only the root tag, because every child is matched by id. It then registers this
     * binding on the root and queues an initial pass through invalidateAll.
     */
    public DialogTradeOpenCloseBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.entrustCount = (android.widget.TextView) bindings[2];
        this.entrustPrice = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stockName = (android.widget.TextView) bindings[1];
        this.textviewCancel = (android.widget.TextView) bindings[4];
        this.textviewSure = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the initial -1 with 0x8. The pass tests no bits, so this only marks the
            // binding as pending until executeBindings runs.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from construction until the first pass, and afterwards only after
            // invalidateAll, since no setter marks a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes ids 7, 8 and 3 to their setters and returns false for any other id. A mismatched
        // type throws ClassCastException at the cast.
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
     * Assignment only. No dirty bit is set and no rebind is requested, so no view changes.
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
        // Reads and zeroes the flags under the lock. Nothing is bound afterwards, so the pass's
        // only effect is to clear the pending state.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogTradeOpenCloseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTradeOpenCloseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the dialog_trade_open_close layout into this binding type, and adds it to root
        // when attachToRoot is true.
        return (DialogTradeOpenCloseBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_trade_open_close, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogTradeOpenCloseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTradeOpenCloseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent view, then delegates to bind for the tag check and
        // construction.
        return bind(inflater.inflate(R.layout.dialog_trade_open_close, null, false), bindingComponent);
    }

    @NonNull
    public static DialogTradeOpenCloseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTradeOpenCloseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag it found unless the root carries this layout's
        // marker string.
        if (!"layout/dialog_trade_open_close_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogTradeOpenCloseBinding(bindingComponent, view);
    }

    /**
     * No observable fields are registered (0 is passed to the superclass), so every change
     * notification is ignored with false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
