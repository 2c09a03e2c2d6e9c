/*
 * Holds direct references to the views of the sell-success dialog layout and stores three
 * variables for it. The constructor walks the inflated tree once through mapBindings and fills
 * fixed slots, after which the view fields never change. The setters only store the references:
 * they set no dirty bit and request no rebind, and executeBindings only consumes the flags. So no
 * variable reaches the views through this binding, and callers fill the TextViews through the
 * public fields.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dratator.gtb.android.R;

public class DialogTradeSellSuccessBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {

        // Maps each view id to its slot in the bindings array, with slot 0 being the root. For
        // example, stockName goes to slot 1, and the constructor reads slot 1 back into the
        // stockName field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.stockName, 1);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.entrustCount, 2);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.entrustPrice, 3);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.textviewSure, 4);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.textviewCancel, 5);
    }
    // views
    @NonNull
    public final TextView entrustCount;
    @NonNull
    public final TextView entrustPrice;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final TextView stockName;
    @NonNull
    public final TextView textviewCancel;
    @NonNull
    public final TextView textviewSure;
    // variables
    @Nullable
    private cn.dratator.gtb.android.trade.tradewaitdeal.bean.TradeConsignationDataBean mDatabean;
    @Nullable
    private cn.dratator.gtb.android.trade.tradewaitdeal.RevokeAffirmDialog mDialog;
    @Nullable
    private cn.dratator.gtb.android.trade.tradewaitdeal.TradeWaitDealBean mBean;

    public DialogTradeSellSuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observable listener slots. It is zero because this
        // binding watches no observable fields, which matches onFieldChange returning false.
        super(bindingComponent, root, 0);
        // Six slots: the root in slot 0 plus the five id-mapped views in slots 1 to 5. A slot
        // number in sViewsWithIds at or above this size would not fit the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.entrustCount = (TextView) bindings[2];
        this.entrustPrice = (TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag from the root once it has been mapped. setRootTag then attaches
        // this binding to the root so it can be found from the view later.
        this.mboundView0.setTag(null);
        this.stockName = (TextView) bindings[1];
        this.textviewCancel = (TextView) bindings[5];
        this.textviewSure = (TextView) bindings[4];
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the single invalidate bit and
        // schedules a first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the only bit this binding sets. hasPendingBindings reports true until
            // executeBindings clears it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags is read and written under this lock in every method that touches it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches on the variable id. An unknown id returns false so the caller can tell the
        // value was not taken. A value of the wrong type throws ClassCastException at the cast,
        // and null is stored as is.
        boolean variableSet = true;
        if (7 == variableId) {
            setDatabean((cn.dratator.gtb.android.trade.tradewaitdeal.bean.TradeConsignationDataBean) variable);
        } else if (8 == variableId) {
            setDialog((cn.dratator.gtb.android.trade.tradewaitdeal.RevokeAffirmDialog) variable);
        } else if (3 == variableId) {
            setBean((cn.dratator.gtb.android.trade.tradewaitdeal.TradeWaitDealBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDatabean(@Nullable cn.dratator.gtb.android.trade.tradewaitdeal.bean.TradeConsignationDataBean Databean) {
        // Stores only. No dirty bit is set and no rebind is requested, unlike the setters in the
        // other bindings.
        this.mDatabean = Databean;
    }

    @Nullable
    public cn.dratator.gtb.android.trade.tradewaitdeal.bean.TradeConsignationDataBean getDatabean() {
        return mDatabean;
    }

    public void setDialog(@Nullable cn.dratator.gtb.android.trade.tradewaitdeal.RevokeAffirmDialog Dialog) {
        this.mDialog = Dialog;
    }

    @Nullable
    public cn.dratator.gtb.android.trade.tradewaitdeal.RevokeAffirmDialog getDialog() {
        return mDialog;
    }

    public void setBean(@Nullable cn.dratator.gtb.android.trade.tradewaitdeal.TradeWaitDealBean Bean) {
        this.mBean = Bean;
    }

    @Nullable
    public cn.dratator.gtb.android.trade.tradewaitdeal.TradeWaitDealBean getBean() {
        return mBean;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a bit set after this point stays for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change can mark this binding dirty.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static DialogTradeSellSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTradeSellSuccessBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container. bind then
        // checks the root tag.
        return bind(inflater.inflate(R.layout.dialog_trade_sell_success, null, false), bindingComponent);
    }

    @NonNull
    public static DialogTradeSellSuccessBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTradeSellSuccessBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Attaches the result to root only when attachToRoot is true. root may be null.
        return DataBindingUtil.<DialogTradeSellSuccessBinding>inflate(inflater, R.layout.dialog_trade_sell_success, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogTradeSellSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTradeSellSuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag. Any other view, including one with a null
        // tag, throws with the tag it actually has, before the constructor can cast wrong slots.
        if (!"layout/dialog_trade_sell_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogTradeSellSuccessBinding(bindingComponent, view);
    }
}
