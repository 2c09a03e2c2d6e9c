/*
 * Exposes the stock name, entrust count, entrust price, cancel and sure text views of a dialog
 * layout as public fields. Callers create it through inflate or bind, and bind throws if the view
 * lacks this layout's root tag. The setters only record the databean, dialog and bean references,
 * and the binding pass only resets mDirtyFlags. As a result, this class writes no view text, and
 * the displayed text comes from the layout unless it is changed through the public fields.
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

public class DialogTradeSellOpenCloseBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 hold the five child views found by id, with cancel at 4 and sure at 5. Slot 0
     * is the root, so 6 slots are requested.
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
     * Held only so getDatabean can return it, because the binding pass reads no variable.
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
     * The children are matched by id, so only the root's tag is cleared. setRootTag then links
     * this binding to the root, and invalidateAll requests the first pass.
     */
    public DialogTradeSellOpenCloseBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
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
            // Sets the flags to exactly 0x8, replacing -1. No bit is checked during the pass, so
            // the value only signals pending work.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the first pass clears the flags, and afterwards only after invalidateAll,
            // because the setters leave the flags alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Handles ids 7, 8 and 3 and returns false for any other id. The casts throw
        // ClassCastException for a value of the wrong type.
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
     * Only records the bean. No dirty bit is set and no rebind is scheduled, so the views stay
     * unchanged.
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
        // Clears the flags atomically with the read. With no bound expressions, this reset is all
        // the pass does.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogTradeSellOpenCloseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTradeSellOpenCloseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates dialog_trade_sell_open_close into this binding type, and attaches it to root
        // only when attachToRoot is true.
        return (DialogTradeSellOpenCloseBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_trade_sell_open_close, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogTradeSellOpenCloseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTradeSellOpenCloseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, then passes the view to bind so the tag check is not
        // skipped.
        return bind(inflater.inflate(R.layout.dialog_trade_sell_open_close, null, false), bindingComponent);
    }

    @NonNull
    public static DialogTradeSellOpenCloseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTradeSellOpenCloseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not this layout's marker string, throwing a
        // RuntimeException with the tag it found.
        if (!"layout/dialog_trade_sell_open_close_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogTradeSellOpenCloseBinding(bindingComponent, view);
    }

    /**
     * Always false, because the constructor registers 0 observable fields and so there is nothing
     * to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
