/*
 * Holds the views of the adapter_trade_hold_select layout and a FiveSpeedBean variable. That
 * layout has a RelativeLayout root with a check image, two text views and a ticket image. Both the
 * inflate and bind factories end in the constructor, which maps the view tree into the public
 * fields and marks the whole binding dirty. setBean only stores the bean, and executeBindings only
 * clears the dirty flags, so no view content is set in this class. All reads and writes of the
 * dirty flags happen under the instance lock.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.trade.tradebuy.FiveSpeedBean;

public class AdapterTradeHoldSelectBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each id-only view its slot in the array returned by mapBindings. Slot 0 is the root,
     * so these ids take slots 1 to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.check, 1);
        sViewsWithIds.put(R.id.amout, 2);
        sViewsWithIds.put(R.id.ticket, 3);
        sViewsWithIds.put(R.id.flMoney, 4);
    }
    // views
    @NonNull
    public final android.widget.TextView amout;
    @NonNull
    public final android.widget.ImageView check;
    @NonNull
    public final android.widget.TextView flMoney;
    @NonNull
    public final android.widget.RelativeLayout layoutCheck;
    @NonNull
    public final android.widget.ImageView ticket;
    // variables
    @Nullable
    private FiveSpeedBean mBean;

    public AdapterTradeHoldSelectBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 5 is the slot count: the root at 0 plus the four ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.amout = (android.widget.TextView) bindings[2];
        this.check = (android.widget.ImageView) bindings[1];
        this.flMoney = (android.widget.TextView) bindings[4];
        this.layoutCheck = (android.widget.RelativeLayout) bindings[0];
        // This clears the plain tag that bind checks for, so calling the static bind again on the
        // same root view throws.
        this.layoutCheck.setTag(null);
        this.ticket = (android.widget.ImageView) bindings[3];
        // Attaches this binding to the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It is assigned rather than ORed, so any other
                // pending bit is dropped.
                mDirtyFlags = 0x2L;
        }
        // Schedules a binding pass, which then runs executeBindings and clears the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the generated id of the "bean" variable
        if (3 == variableId) {
            setBean((FiveSpeedBean) variable);
        }
        else {
            // Any variable id other than 3 is not handled and gives false.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the bean without setting a dirty bit or requesting a rebind, so this call starts no
     * binding pass.
     */
    public void setBean(@Nullable FiveSpeedBean Bean) {
        this.mBean = Bean;
    }

    @Nullable
    public FiveSpeedBean getBean() {
        return mBean;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one synchronized block means a bit set during a pass
            // stays in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AdapterTradeHoldSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterTradeHoldSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate returns the binding for this layout id, which is what makes the
        // cast hold.
        return (AdapterTradeHoldSelectBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_trade_hold_select, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterTradeHoldSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterTradeHoldSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and binds the new root
        // through bind.
        return bind(inflater.inflate(R.layout.adapter_trade_hold_select, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterTradeHoldSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterTradeHoldSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view's plain tag must be this layout's root marker. Any other view, or a root whose
        // tag an earlier binding cleared, makes this throw a RuntimeException.
        if (!"layout/adapter_trade_hold_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterTradeHoldSelectBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observed fields, so there is no field change to handle and
        // this always returns false.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
