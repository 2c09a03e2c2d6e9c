/*
 * Holds the trade record screen's views and keeps the switch's background in step with one
 * Boolean, isOpen. setIsOpen or setVariable stores the value and sets bit 0x1 of mDirtyFlags, and
 * invalidateAll sets bit 0x2; each then asks for a rebind. executeBindings later takes and clears
 * the flags under the lock and picks the open or closed switch drawable. The static inflate and
 * bind methods build an instance, and bind refuses any root whose tag names another layout.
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
 * Binding for activity_trade_record: title bar, the tvSwitch toggle (isOpen: show cancelled orders
 * too) and the fl container of TradeRecordFragment.
 */
public class ActivityTradeRecordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each plain ID'd view to its slot in the array mapBindings returns. Slot 0 is the
        // root and slot 1 is the tagged switch, so these slots start at 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_back, 2);
        sViewsWithIds.put(R.id.menu_head, 3);
        sViewsWithIds.put(R.id.fl, 4);
    }

    @NonNull
    public final android.widget.FrameLayout fl;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView menuBack;
    @NonNull
    public final android.widget.TextView menuHead;
    @NonNull
    public final android.widget.TextView tvSwitch;
    @Nullable
    private Boolean mIsOpen;
    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1;

    public ActivityTradeRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root, tvSwitch found by its binding tag, and the three views listed in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags mapBindings used leaves the root and the switch free for other tags.
        this.mboundView0.setTag(null);
        this.tvSwitch = (android.widget.TextView) bindings[1];
        this.tvSwitch.setTag(null);
        this.menuBack = (android.widget.ImageView) bindings[2];
        this.menuHead = (android.widget.TextView) bindings[3];
        this.fl = (android.widget.FrameLayout) bindings[4];
        setRootTag(root);
        // Forces the first pass to draw the switch even if isOpen is never set, which gives the
        // closed icon.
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
        // 21 is the only id accepted, and it is the same id setIsOpen notifies with. Any other id
        // returns false and stores nothing.
        if (21 == variableId) {
            setIsOpen((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsOpen(@Nullable Boolean IsOpen) {
        this.mIsOpen = IsOpen;
        synchronized (this) {
            // Example: after construction the flags are 0x2; this call makes them 0x3, and any
            // non-zero value redraws the switch.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsOpen() {
        return mIsOpen;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a setIsOpen that lands during
            // the redraw sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isOpen = mIsOpen;
        if (dirtyFlags != 0) {
            // Boolean.TRUE.equals treats null like false, so an unset isOpen shows
            // icon_switch_close; only TRUE shows icon_switch_open.
            this.tvSwitch.setBackgroundResource(Boolean.TRUE.equals(isOpen) ? R.drawable.icon_switch_open : R.drawable.icon_switch_close);
        }
    }

    @NonNull
    public static ActivityTradeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTradeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityTradeRecordBinding>inflate(inflater, R.layout.activity_trade_record, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTradeRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTradeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_trade_record, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTradeRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTradeRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or foreign tag fails this check and throws, and the message names the tag found.
        if (!"layout/activity_trade_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTradeRecordBinding(bindingComponent, view);
    }
}
