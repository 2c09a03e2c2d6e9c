/*
 * Keeps one list row's four text views in step with a StockBean. Callers set the bean through
 * setBean or setVariable(3, ...). Either one records a dirty bit and asks for a rebind.
 * executeBindings later takes and clears the dirty bits under the object's lock, then writes name,
 * code, price and change into the views. The flag word is the only state the setters and the
 * rebind pass share. The constructor must end with invalidateAll so that the first pass fills the
 * row even before any bean is set.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.mjb.marketleft.MarketLeftHttpBean;

/**
 * Binds one row of the market page's lists (up, down, stock pool): name, code, price and change,
 * the last two red when bean.isUp() and green otherwise. Variable bean (id 3).
 */
public class AdapterMarketLeftBinding extends ViewDataBinding {

    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private MarketLeftHttpBean.StockBean mBean;
    // 0x1: bean, 0x2: everything
    private long mDirtyFlags = -1;

    public AdapterMarketLeftBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Finds the five bound views by their layout tags: index 0 is the root LinearLayout and 1
        // to 4 are the text views, so the count must match the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, null, null);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each located view has its binding tag cleared, leaving the view tag free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so a later lookup from the view returns this
        // instance.
        setRootTag(root);
        // Marks everything dirty, so the first rebind writes every view, with null texts if no
        // bean is set yet.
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
            // True from a setter or invalidateAll until the next executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 3 is handled; false for any other id tells the caller the variable was not
        // taken. A value of the wrong type throws ClassCastException in the cast.
        if (3 == variableId) {
            setBean((MarketLeftHttpBean.StockBean) variable);
            return true;
        }
        return false;
    }

    public void setBean(@Nullable MarketLeftHttpBean.StockBean Bean) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that variable 3 changed before the views are refreshed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public MarketLeftHttpBean.StockBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a setBean arriving during
            // this pass sets a fresh bit and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MarketLeftHttpBean.StockBean bean = mBean;
        // Either bit triggers the refresh: 0x1 from setBean or 0x2 from invalidateAll, e.g. 0x2 &
        // 0x3 = 0x2, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, bean != null ? bean.getStockName() : null);
            TextViewBindingAdapter.setText(this.mboundView2, bean != null ? bean.getStockCode() : null);
            TextViewBindingAdapter.setText(this.mboundView3, bean != null ? bean.getNowPrice() : null);
            TextViewBindingAdapter.setText(this.mboundView4, bean != null ? bean.getRiseFall() : null);
            // With a null bean the texts are cleared but the price and change colours keep
            // whatever an earlier bean set; otherwise both get the same colour, so they always
            // agree.
            if (bean != null) {
                // bean.isUp() ? @color/colorRed : @color/colorGreen
                int colour = getColorFromResource(this.mboundView0, bean.isUp() ? R.color.colorRed : R.color.colorGreen);
                this.mboundView3.setTextColor(colour);
                this.mboundView4.setTextColor(colour);
            }
        }
    }

    @NonNull
    public static AdapterMarketLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterMarketLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates R.layout.adapter_market_left through DataBindingUtil, which builds this binding
        // for the inflated root.
        return DataBindingUtil.<AdapterMarketLeftBinding>inflate(inflater, R.layout.adapter_market_left, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterMarketLeftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterMarketLeftBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag; a missing or different tag throws
        // RuntimeException instead of mapping the wrong views.
        if (!"layout/adapter_market_left_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterMarketLeftBinding(bindingComponent, view);
    }
}
