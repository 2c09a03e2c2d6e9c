/*
 * Shows one MarketQuotationBean as a search result row and keeps the add button in step with the
 * bean's ObservableField isOptional. A new bean or invalidateAll sets a dirty bit and requests a
 * rebind. A change inside isOptional arrives through onFieldChange and marks only the button as
 * dirty. executeBindings clears the mask under lock, re-registers the listener on the current
 * bean's isOptional, and rewrites only the views whose bits are set: the button on 0x7 and the
 * name and code on 0x6. bind accepts only a view with this layout's tag.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean;

/**
 * Binds one search result row: the stock's name and shown code, and tvAddStock, which reads
 * "+自选" or "已自选" as bean.isOptional says (observed, so a toggle redraws the row). Variable bean
 * (id 3).
 */
public class AdapterSearchStockBinding extends ViewDataBinding {
    /**
     * No included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only fl has an id without a bound expression; it takes slot 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl, 4);
    }

    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final TextView tvAddStock;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private MarketQuotationBean mBean;
    // 0x1: bean.isOptional, 0x2: bean, 0x4: everything
    private long mDirtyFlags = -1;

    public AdapterSearchStockBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot; slot 0 holds the listener on bean.isOptional.
        super(bindingComponent, root, 1);
        // Five slots: 0 to 3 are tagged views with expressions, and 4 is fl, found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvAddStock = (TextView) bindings[3];
        this.tvAddStock.setTag(null);
        // fl was found by id, so its tag is left as it is.
        this.fl = (FrameLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough for a full rebind because both checks in executeBindings include
            // it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reading under the lock keeps this check consistent with the clear done in
            // executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 3 matches the id setBean notifies; other ids return false.
        if (3 == variableId) {
            setBean((MarketQuotationBean) variable);
            return true;
        }
        return false;
    }

    public void setBean(@Nullable MarketQuotationBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            // 0x2 is in both 0x7 and 0x6, so a new bean refreshes the button and the two texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public MarketQuotationBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one registered by updateRegistration(0, ...), and field id 0 is the
        // whole-object change an ObservableField reports on set; the call sets 0x1 and returns
        // true, which asks for a rebind that touches only the button.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MarketQuotationBean bean = mBean;
        // 0x7 matches any bit, so the button is refreshed on every pass.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<Boolean> beanIsOptional = bean != null ? bean.isOptional : null;
            // Moves the listener to the current bean's field; a null field registers nothing, so
            // after a bean swap only the new bean's toggles reach this row.
            updateRegistration(0, beanIsOptional);
            // safeUnbox turns null into false, so a null bean or an unset field shows "+自选".
            boolean optional = ViewDataBinding.safeUnbox(beanIsOptional != null ? beanIsOptional.get() : null);
            // bean.isOptional.get() ? "已自选" : "+自选", grey when chosen
            TextViewBindingAdapter.setText(this.tvAddStock, optional ? "已自选" : "+自选");
            // The colour follows the same flag as the text: text_color_9aa3ae when chosen,
            // otherwise text_color_3483eb.
            this.tvAddStock.setTextColor(getColorFromResource(this.tvAddStock,
                    optional ? R.color.text_color_9aa3ae : R.color.text_color_3483eb));
        }
        // Example: a mask of 0x1 (only isOptional changed) gives 0x1 & 0x6 = 0, so name and code
        // are not rewritten.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, bean != null ? bean.stockName : null);
            TextViewBindingAdapter.setText(this.mboundView2, bean != null ? bean.showStockCode : null);
        }
    }

    @NonNull
    public static AdapterSearchStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterSearchStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding through the layout's
        // mapping.
        return DataBindingUtil.<AdapterSearchStockBinding>inflate(inflater, R.layout.adapter_search_stock, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterSearchStockBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterSearchStockBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag is accepted; anything else, including a null tag,
        // throws.
        if (!"layout/adapter_search_stock_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterSearchStockBinding(bindingComponent, view);
    }
}
