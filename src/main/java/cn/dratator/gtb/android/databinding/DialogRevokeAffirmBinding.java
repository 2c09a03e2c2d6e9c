/*
 * Links an order-revocation confirmation dialog to a TradeConsignationDataBean. setDatabean stores
 * the bean, marks it dirty and schedules a rebind; executeBindings later writes the stock name
 * with its code, and the entrusted count, into two text views that have no ids. The inflate
 * overloads either defer to DataBindingUtil or inflate the layout here and hand the view to bind,
 * which checks the root tag before the constructor maps all six views. wtPrice and the two buttons
 * are only exposed to callers; no binding writes to them.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.trade.tradewaitdeal.bean.TradeConsignationDataBean;

/**
 * Binding for dialog_revoke_affirm: the order to revoke (databean), its price wtPrice and the
 * cancel / confirm buttons.
 */
public class DialogRevokeAffirmBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 3 because slots 1 and 2 hold the two text views filled from the
        // bean, which mapBindings finds by their own tags; the constructor clears those tags.
        sViewsWithIds.put(R.id.wtPrice, 3);
        sViewsWithIds.put(R.id.textviewCancel, 4);
        sViewsWithIds.put(R.id.textviewSure, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView textviewCancel;
    @NonNull
    public final android.widget.TextView textviewSure;
    @NonNull
    public final android.widget.TextView wtPrice;
    @Nullable
    private TradeConsignationDataBean mDatabean;
    /**
     * -1 sets every bit; invalidateAll replaces it with 0x2 and setDatabean ORs in 0x1, yet
     * executeBindings only tests for non-zero, so either bit leads to the same writes.
     */
    private long mDirtyFlags = -1;

    public DialogRevokeAffirmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.wtPrice = (android.widget.TextView) bindings[3];
        this.textviewCancel = (android.widget.TextView) bindings[4];
        this.textviewSure = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 7 is handled, and the value is cast to the bean type, so a value of another type
        // throws ClassCastException; every other id returns false.
        if (7 == variableId) {
            setDatabean((TradeConsignationDataBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDatabean(@Nullable TradeConsignationDataBean Databean) {
        this.mDatabean = Databean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners under id 7, the same id setVariable accepts, before scheduling the
        // rebind that applies the bean.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public TradeConsignationDataBean getDatabean() {
        return mDatabean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing inside the lock means a setDatabean arriving during this pass
            // sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TradeConsignationDataBean databean = mDatabean;
        if (dirtyFlags != 0) {
            // A null bean writes nothing, so both views keep whatever text they had.
            if (databean != null) {
                // For stockName ABC and stockCode 600000 this shows ABC 600000; a null field
                // prints as the word null.
                TextViewBindingAdapter.setText(this.mboundView1, databean.stockName + " " + databean.stockCode);
                TextViewBindingAdapter.setText(this.mboundView2, "委托数量 " + databean.entrustCount + "股");
            }
        }
    }

    @NonNull
    public static DialogRevokeAffirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRevokeAffirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogRevokeAffirmBinding>inflate(inflater, R.layout.dialog_revoke_affirm, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogRevokeAffirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRevokeAffirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent means the root's layout_ attributes have no parent to apply to;
        // the view then passes through bind's tag check.
        return bind(inflater.inflate(R.layout.dialog_revoke_affirm, null, false), bindingComponent);
    }

    @NonNull
    public static DialogRevokeAffirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRevokeAffirmBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/dialog_revoke_affirm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogRevokeAffirmBinding(bindingComponent, view);
    }
}
