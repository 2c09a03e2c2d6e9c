/*
 * Shows one MarketQuotationBean as a row of the adapter_pop_search_stock layout: a name, a code
 * line and two images whose visibility comes from the bean. A static inflate or bind call checks
 * the root view's tag and builds the binding, which fetches its views by index and marks
 * everything dirty through invalidateAll. setBean, or setVariable with id 3, stores the bean, sets
 * a dirty bit and asks for a rebind. executeBindings later takes and clears the dirty bits and
 * pushes the bean's values into the views. The dirty bits are shared state that is only touched
 * inside synchronized(this).
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean;

public class AdapterPopSearchStockBinding extends ViewDataBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no views looked up only
     * by id, so mapBindings finds every view through its binding tag alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The three public views are rewritten on each rebind that sees a dirty bit, so any visibility
     * or text a caller sets on them directly is lost at the next rebind.
     */
    @NonNull
    public final ImageView imageForbid;
    @NonNull
    public final ImageView imageviewStop;
    @NonNull
    public final TextView stockName;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * This text view receives showStockCode joined to stockCode.
     */
    @NonNull
    private final TextView mboundView4;
    // bean
    @Nullable
    private MarketQuotationBean mBean;
    /**
     * Bit 0x1 means the bean changed and bit 0x2 means a full invalidate. The start value -1 has
     * every bit set, so the binding counts as pending even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    public AdapterPopSearchStockBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills five slots, one for each tagged view, where the slot index is the
        // number in that view's binding tag. The casts below depend on that layout order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imageForbid = (ImageView) bindings[2];
        // The binding tag that mapBindings just read is cleared so it is not matched again.
        this.imageForbid.setTag(null);
        this.imageviewStop = (ImageView) bindings[3];
        this.imageviewStop.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.stockName = (TextView) bindings[1];
        this.stockName.setTag(null);
        // setRootTag stores this binding on the root view so DataBindingUtil can find it from the
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bean bit with 0x2. executeBindings tests
                // the mask 0x3, so either bit causes the same full update.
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
        // Id 3 is the bean variable. Any other id leaves variableSet false, which tells the caller
        // this layout has no such variable.
        if (3 == variableId) {
            setBean((MarketQuotationBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable MarketQuotationBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // OR keeps any bit that is already pending. requestRebind schedules executeBindings
            // for later and does not run it at once.
            mDirtyFlags |= 0x1L;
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
        // The constructor registered no observable fields (the count passed to super is 0), so no
        // field change can reach this switch and the method returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setBean arriving during this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int beanForbidImageviewForbidVISIBLEImageviewForbidGONE = 0;
        java.lang.String beanStockNameAndBeanShowStockCodeBeanStockCode = null;
        java.lang.String beanStockName = null;
        MarketQuotationBean bean = mBean;
        int beanIsStopImageviewStopVISIBLEImageviewStopGONE = 0;
        java.lang.String beanShowStockCode = null;
        java.lang.String beanStockCode = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every local keeps its default: both image visibilities stay 0,
                // which is View.VISIBLE, and the name text stays null.
                if (bean != null) {
                    // read bean.isForbid()
                    beanForbidImageviewForbidVISIBLEImageviewForbidGONE = bean.isForbid();
                    // read bean.stockName
                    beanStockName = bean.stockName;
                    // read bean.showStockCode
                    beanShowStockCode = bean.showStockCode;
                    // read bean.isStop()
                    beanIsStopImageviewStopVISIBLEImageviewStopGONE = bean.isStop();
                    // read bean.stockCode
                    beanStockCode = bean.stockCode;
                }


                // read (bean.showStockCode) + (bean.stockCode)
                beanStockNameAndBeanShowStockCodeBeanStockCode = (beanShowStockCode) + (beanStockCode);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // isForbid() and isStop() return int values that are passed straight to setVisibility.
            this.imageForbid.setVisibility(beanForbidImageviewForbidVISIBLEImageviewForbidGONE);
            this.imageviewStop.setVisibility(beanIsStopImageviewStopVISIBLEImageviewStopGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, beanStockNameAndBeanShowStockCodeBeanStockCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stockName, beanStockName);
        }
    }
    @NonNull
    public static AdapterPopSearchStockBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterPopSearchStockBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout id and returns the binding it creates. With
        // attachToRoot true the new view is added to root.
        return (AdapterPopSearchStockBinding)android.databinding.DataBindingUtil.<AdapterPopSearchStockBinding>inflate(inflater, cn.dratator.gtb.android.R.layout.adapter_pop_search_stock, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterPopSearchStockBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterPopSearchStockBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so no layout params from a parent are applied,
        // and the view is then bound.
        return bind(inflater.inflate(cn.dratator.gtb.android.R.layout.adapter_pop_search_stock, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterPopSearchStockBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterPopSearchStockBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Revision 0 of this layout sets this tag on its root. The constructor clears the tag, so
        // a second bind on the same view, or on a view from any other layout, throws.
        if (!"layout/adapter_pop_search_stock_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterPopSearchStockBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
