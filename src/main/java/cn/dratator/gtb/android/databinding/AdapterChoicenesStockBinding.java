/*
 * Gives code direct access to the views of a stock row; no variable is bound, so content is set
 * through the public fields. mapBindings fills nine slots: the root at slot 0 by its tag and eight
 * views by id through sViewsWithIds. The constructor exposes every view except the root as a
 * public field. The dirty-flag cycle still runs, but executeBindings only clears the flags, so a
 * rebind leaves every view as the caller set it.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;

public class AdapterChoicenesStockBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each resource id to its slot in the bindings array. The slots 1 to 8 must match the
        // indexes the constructor reads; for example R.id.tvBuy goes to slot 4, which becomes
        // tvBuy, and R.id.iv_icon_new goes to slot 8, which becomes ivIconNew.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llStock, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvInfo, 3);
        sViewsWithIds.put(R.id.tvBuy, 4);
        sViewsWithIds.put(R.id.tvIncrease, 5);
        sViewsWithIds.put(R.id.tvHold, 6);
        sViewsWithIds.put(R.id.tvGrade, 7);
        sViewsWithIds.put(R.id.iv_icon_new, 8);
    }

    @NonNull
    public final ImageView ivIconNew;
    @NonNull
    public final LinearLayout llStock;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final TextView tvBuy;
    @NonNull
    public final TextView tvGrade;
    @NonNull
    public final TextView tvHold;
    @NonNull
    public final TextView tvIncrease;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvName;

    /**
     * Size 9 covers the root's slot 0 plus the eight id-mapped slots. Only the root's tag is
     * cleared; the views found by id keep the tags the layout gives them.
     */
    public AdapterChoicenesStockBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        final Object[] bindings = mapBindings(component, root, 9, sIncludes, sViewsWithIds);
        this.ivIconNew = (ImageView) bindings[8];
        this.llStock = (LinearLayout) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBuy = (TextView) bindings[4];
        this.tvGrade = (TextView) bindings[7];
        this.tvHold = (TextView) bindings[6];
        this.tvIncrease = (TextView) bindings[5];
        this.tvInfo = (TextView) bindings[3];
        this.tvName = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 is the only flag; its only effect is that hasPendingBindings reports true until the
     * next executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True only between an invalidateAll and the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id and value but stores nothing, so no call can change what this
     * binding shows.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * super was given 0 observed fields, so no field change can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only consumes the flags under the lock; no view is written here, so text or images set
     * through the public fields survive every rebind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Delegates with DataBindingUtil's default component.
     */
    @NonNull
    public static AdapterChoicenesStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterChoicenesStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterChoicenesStockBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_choicenes_stock, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterChoicenesStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterChoicenesStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks and wraps the view through bind.
        return bind(inflater.inflate(R.layout.adapter_choicenes_stock, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterChoicenesStockBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException unless the view carries this layout's tag marker, so a view from
     * another layout is never cast into these fields.
     */
    @NonNull
    public static AdapterChoicenesStockBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/adapter_choicenes_stock_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterChoicenesStockBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
