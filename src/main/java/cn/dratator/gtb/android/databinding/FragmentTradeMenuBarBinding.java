/*
 * Holds the four text entries of fragment_trade_menu_bar and one Boolean variable, isHncl.
 * setVariable routes id 19 to setIsHncl, which stores the value, sets flag 0x1 and asks for a
 * rebind, while invalidateAll sets flag 0x2. executeBindings takes and clears the flags under the
 * lock. The factory methods either go through DataBindingUtil or inflate with no parent and check
 * the root tag in bind.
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

import cn.dratator.gtb.android.R;

/**
 * Binding for fragment_trade_menu_bar: the buy, trade record, withdrawal and money record entries
 * of TradeMenuBarFragment. isHncl is kept for the layout.
 */
public class FragmentTradeMenuBarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 follow the order of these puts. With the root in slot 0, the constructor
        // asks mapBindings for 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvBuy, 1);
        sViewsWithIds.put(R.id.tvTradeRecord, 2);
        sViewsWithIds.put(R.id.tvWithdrawal, 3);
        sViewsWithIds.put(R.id.tvMoneyRecord, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvBuy;
    @NonNull
    public final android.widget.TextView tvMoneyRecord;
    @NonNull
    public final android.widget.TextView tvTradeRecord;
    @NonNull
    public final android.widget.TextView tvWithdrawal;
    /**
     * Null until setIsHncl, or setVariable with id 19, is called; the getter returns it unchanged.
     */
    @Nullable
    private Boolean mIsHncl;
    /**
     * Bit 0x1 is set by setIsHncl and bit 0x2 by invalidateAll. Starting at -1 keeps the binding
     * pending until the first pass.
     */
    private long mDirtyFlags = -1;

    public FragmentTradeMenuBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBuy = (android.widget.TextView) bindings[1];
        this.tvTradeRecord = (android.widget.TextView) bindings[2];
        this.tvWithdrawal = (android.widget.TextView) bindings[3];
        this.tvMoneyRecord = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x2. If setIsHncl left 0x1, a call here leaves exactly
            // 0x2, which is still nonzero, so the pass stays pending.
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
        // Only id 19 is handled. Its value is cast to Boolean, so another type throws
        // ClassCastException, while null is allowed. Other ids leave the state alone and return
        // false.
        if (19 == variableId) {
            setIsHncl((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsHncl(@Nullable Boolean IsHncl) {
        this.mIsHncl = IsHncl;
        synchronized (this) {
            // OR keeps bit 0x2 if invalidateAll already set it; starting from 0x2, this gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that id 19 changed before the rebind is requested.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsHncl() {
        return mIsHncl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taken and reset in one synchronized block, so a setIsHncl call that races with this
            // pass is picked up on the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentTradeMenuBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTradeMenuBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentTradeMenuBarBinding>inflate(inflater, R.layout.fragment_trade_menu_bar, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTradeMenuBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTradeMenuBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent given, the root comes back unattached, and bind must still find its
        // layout tag.
        return bind(inflater.inflate(R.layout.fragment_trade_menu_bar, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTradeMenuBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTradeMenuBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_trade_menu_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTradeMenuBarBinding(bindingComponent, view);
    }
}
