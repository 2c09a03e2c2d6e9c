/*
 * Holds the views of one ticket-selection row and exposes eleven of them as public fields; this
 * binding writes nothing to them itself. The FiveSpeedBean given through setBean or setVariable is
 * only stored and handed back by getBean. Storing it changes no dirty bit and schedules no rebind,
 * and executeBindings only takes and clears the pending bits. So mDirtyFlags matters here only to
 * hasPendingBindings, which stays true from construction until the first executeBindings pass.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.trade.tradebuy.FiveSpeedBean;

public class AdapterTicketSelectBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view's android:id to a slot from 1 to 11 so mapBindings can find these
        // untagged views by id. Slot 0 is the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutCheck, 1);
        sViewsWithIds.put(R.id.llPrice, 2);
        sViewsWithIds.put(R.id.tvMoneyIcon, 3);
        sViewsWithIds.put(R.id.price, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.dash_line, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.date, 8);
        sViewsWithIds.put(R.id.type, 9);
        sViewsWithIds.put(R.id.tvNoUse, 10);
        sViewsWithIds.put(R.id.select, 11);
    }
    // views
    @NonNull
    public final android.widget.ImageView dashLine;
    @NonNull
    public final android.widget.TextView date;
    @NonNull
    public final android.widget.RelativeLayout layoutCheck;
    @NonNull
    public final cn.dratator.gtb.android.utils.DashedLineView line;
    @NonNull
    public final android.widget.LinearLayout llPrice;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.TextView price;
    @NonNull
    public final android.widget.ImageView select;
    @NonNull
    public final android.widget.TextView tvMoneyIcon;
    @NonNull
    public final android.widget.TextView tvNoUse;
    @NonNull
    public final android.widget.TextView type;
    // variables
    @Nullable
    private FiveSpeedBean mBean;

    private long mDirtyFlags = -1L;

    public AdapterTicketSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: the root at 0 plus the eleven views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.dashLine = (android.widget.ImageView) bindings[6];
        this.date = (android.widget.TextView) bindings[8];
        this.layoutCheck = (android.widget.RelativeLayout) bindings[1];
        this.line = (cn.dratator.gtb.android.utils.DashedLineView) bindings[5];
        this.llPrice = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root was found by its binding tag, so only its tag is cleared.
        this.mboundView0.setTag(null);
        this.name = (android.widget.TextView) bindings[7];
        this.price = (android.widget.TextView) bindings[4];
        this.select = (android.widget.ImageView) bindings[11];
        this.tvMoneyIcon = (android.widget.TextView) bindings[3];
        this.tvNoUse = (android.widget.TextView) bindings[10];
        this.type = (android.widget.TextView) bindings[9];
        setRootTag(root);
        // Sets bit 0x2 and asks for a pass, so hasPendingBindings reports true until
        // executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The same single bit whether at construction or on a later call; no other bit is
                // used in this class.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings pass clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 3 is the bean variable; any other id returns false, telling the caller the
            // variable does not belong to this layout.
            if (3 == variableId) {
                setBean((FiveSpeedBean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setBean(@Nullable FiveSpeedBean Bean) {
        // Only the field changes: no dirty bit, no property notification and no rebind follow, so
        // the views keep whatever they showed before.
        this.mBean = Bean;
    }
    @Nullable
    public FiveSpeedBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so every notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears every pending bit under the lock; no view is updated on this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static AdapterTicketSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterTicketSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given component; attachToRoot decides whether
        // the row is added to root.
        return (AdapterTicketSelectBinding)DataBindingUtil.inflate(inflater, R.layout.adapter_ticket_select, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterTicketSelectBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterTicketSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and checks the root tag through bind.
        return bind(inflater.inflate(R.layout.adapter_ticket_select, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterTicketSelectBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterTicketSelectBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's root tag makes bind throw a RuntimeException before the
        // constructor casts any views.
        if (!"layout/adapter_ticket_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterTicketSelectBinding(bindingComponent, view);
    }
}
