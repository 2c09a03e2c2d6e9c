/*
 * Binds a search-history row to a MarketQuotationBean and shows only its stockName in a single
 * text view inside a frame. setBean stores the bean and sets bit 0x1, invalidateAll sets 0x2, and
 * executeBindings copies the name when either bit is present. Nothing in the bean is observed, so
 * a later edit to stockName appears only after another setBean or invalidateAll. The static
 * inflate and bind methods check the layout tag and then build the binding.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dratator.gtb.android.R;

public class AdapterHistorySearchStockBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean mBean;

    public AdapterHistorySearchStockBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observed fields; the 2 slots below hold the root frame and the name text
        // view, and both have their tags cleared after lookup.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues the first bind with bit 0x2, replacing the all-ones start value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is accepted; any other id returns false and leaves the bean unchanged.
        if (3 == variableId) {
            setBean((cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 marks the new bean; the text is written later in executeBindings, not here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable is registered with this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setBean that arrives during
            // binding is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean bean = mBean;
        java.lang.String beanStockName = null;

        // Either bit (0x1 or 0x2) triggers the read; a null bean leaves beanStockName null, and
        // that null is then passed to the text view.
        if ((dirtyFlags & 0x3L) != 0) {
                if (bean != null) {
                    // read bean.stockName
                    beanStockName = bean.stockName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, beanStockName);
        }
    }

    @NonNull
    public static AdapterHistorySearchStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterHistorySearchStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate picks the binding class for this layout, and the cast expects
        // that class to be this one.
        return (AdapterHistorySearchStockBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_history_search_stock, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterHistorySearchStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterHistorySearchStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent and passed straight to bind, which checks the
        // tag.
        return bind(inflater.inflate(R.layout.adapter_history_search_stock, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterHistorySearchStockBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterHistorySearchStockBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must name this layout; any other view is rejected with a
        // RuntimeException.
        if (!"layout/adapter_history_search_stock_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterHistorySearchStockBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
