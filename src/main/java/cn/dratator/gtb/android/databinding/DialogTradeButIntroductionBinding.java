/*
 * Fills three text views in a dialog layout with a trade order's stock name, entrust count and
 * entrust price, and shows the price followed by the currency unit string resource. Callers get an
 * instance from inflate or bind and then pass a TradeConsignationDataBean to setDatabean. That
 * setter marks a dirty bit and schedules a rebind, and executeBindings later copies the bean's
 * values into the views. mDirtyFlags is the only state the setters and executeBindings share, and
 * it is always read and written under the instance lock. The dialog and bean references are stored
 * and returned, but no view reads them.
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

public class DialogTradeButIntroductionBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the close, cancel and sure view ids to binding slots 4, 5 and 6. Slots 0 to 3 hold the
     * root and the three data-bound text views, which is why 7 slots are requested from
     * mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.textviewClose, 4);
        sViewsWithIds.put(R.id.textviewCancel, 5);
        sViewsWithIds.put(R.id.textviewSure, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView textviewCancel;
    @NonNull
    public final android.widget.TextView textviewClose;
    @NonNull
    public final android.widget.TextView textviewSure;
    /**
     * Source for all three bound texts. It may be null, in which case the name and count views
     * receive null text.
     */
    @Nullable
    private TradeConsignationDataBean mDatabean;
    @Nullable
    private RevokeAffirmDialog mDialog;
    @Nullable
    private TradeWaitDealBean mBean;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // Dirty flag value
    private long mDirtyFlags = -1L;

    /**
     * Locates every view through mapBindings, then clears the tags on the root and the three bound
     * views. It then stores this binding on the root through setRootTag. The closing invalidateAll
     * makes the first pass fill the texts even if no bean has been set yet.
     */
    public DialogTradeButIntroductionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.textviewCancel = (android.widget.TextView) bindings[5];
        this.textviewClose = (android.widget.TextView) bindings[4];
        this.textviewSure = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so the initial all-bits value -1 becomes only bit 0x8,
            // which executeBindings tests together with the bean bit.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether 0x8 from invalidateAll or 0x1 from setDatabean, means no
            // executeBindings pass has run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 7, 8 and 3 go to the databean, dialog and bean setters. Any other id returns false,
        // so the caller can tell the variable does not belong to this layout. A value of the wrong
        // type fails the cast with ClassCastException.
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

    public void setDatabean(@Nullable TradeConsignationDataBean Databean) {
        this.mDatabean = Databean;
        synchronized (this) {
            // ORs in bit 0x1 so that a pending full invalidation is kept. For example, flags of
            // 0x8 become 0x9, and one pass serves both changes.
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners registered on this binding observe the databean change before the rebind
        // is scheduled.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public TradeConsignationDataBean getDatabean() {
        return mDatabean;
    }

    /**
     * Only stores the reference. No dirty bit is set and no rebind is scheduled, because no view
     * reads the dialog.
     */
    public void setDialog(@Nullable RevokeAffirmDialog Dialog) {
        this.mDialog = Dialog;
    }

    @Nullable
    public RevokeAffirmDialog getDialog() {
        return mDialog;
    }

    /**
     * Stored for callers to read back. It has no effect on any view.
     */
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
        // Takes and clears the flags in one locked step. A setter that runs during this pass then
        // sets fresh bits and triggers another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String databeanEntrustPrice = null;
        java.lang.String databeanEntrustCount = null;
        java.lang.String databeanEntrustPriceJavaLangString = null;
        cn.dratator.gtb.android.trade.tradewaitdeal.bean.TradeConsignationDataBean databean = mDatabean;
        java.lang.String stringFormatMboundView3ResourcesGetStringRIdYuan = null;
        java.lang.String databeanStockName = null;


        // 0x9 covers the databean bit 0x1 and the invalidate bit 0x8. After the constructor the
        // flags are 0x8, and 0x8 & 0x9 = 0x8, which is non-zero, so all three texts are computed.
        if ((dirtyFlags & 0x9L) != 0) {


            // With a null bean the three locals stay null, and the concatenation below then
            // produces the text "null" followed by the unit string.
            if (databean != null) {
                // read databean.entrustCount
                databeanEntrustCount = databean.getEntrustCount();
                // read databean.stockName
                databeanStockName = databean.getStockName();
                // read databean.entrustPrice
                databeanEntrustPriceJavaLangString = databean.getEntrustPrice();
            }


            // entrust price followed by the currency unit
            databeanEntrustPrice = ((databeanEntrustPriceJavaLangString) + ("")) + ((mboundView3.getResources().getString(R.string.yuan)));
            stringFormatMboundView3ResourcesGetStringRIdYuan = ((databeanEntrustPrice));
        }
        // Uses the same mask as the computation above, so views are written exactly when their
        // values were recomputed. With flags of 0, nothing is written and the views keep their
        // previous text.
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, databeanStockName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, databeanEntrustCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringFormatMboundView3ResourcesGetStringRIdYuan);
        }
    }

    @NonNull
    public static DialogTradeButIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTradeButIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated tree is added to root. The result is cast to this
        // binding class for the dialog_trade_but_introduction layout.
        return (DialogTradeButIntroductionBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_trade_but_introduction, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogTradeButIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTradeButIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so parent layout params are not applied, then validates and
        // wraps the view through bind.
        return bind(inflater.inflate(R.layout.dialog_trade_but_introduction, null, false), bindingComponent);
    }

    @NonNull
    public static DialogTradeButIntroductionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTradeButIntroductionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker string. A view inflated from any other
        // layout is rejected with a RuntimeException that reports the tag it found.
        if (!"layout/dialog_trade_but_introduction_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogTradeButIntroductionBinding(bindingComponent, view);
    }

    /**
     * The constructor passes 0 observable fields to the superclass, so no field change ever needs
     * handling.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
