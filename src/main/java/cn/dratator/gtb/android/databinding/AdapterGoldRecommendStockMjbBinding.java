/*
 * Binds a compact stock row to a RecommendStockBean. setBean stores the bean and sets bit 0x1, and
 * executeBindings then writes four text views: the stock name, the percent with its colour, origin
 * joined with stock code, and the title. No observable fields are watched (the local slot count is
 * 0 and onFieldChange returns false), so the row changes only through setBean or through
 * invalidateAll, whose bit is 0x2. Higher bits are set only inside executeBindings, where 0x4
 * marks a stock that is not suspended and so gates the up/down colour.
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

public class AdapterGoldRecommendStockMjbBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.gold_adapter_mjb_tv, 5);
        sViewsWithIds.put(R.id.gold_adapter_mjb_tv2, 6);
    }
    // views
    @NonNull
    public final android.widget.TextView goldAdapterMjbTv;
    @NonNull
    public final android.widget.TextView goldAdapterMjbTv2;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    @Nullable
    private cn.dratator.gtb.android.gold.recommendstock.RecommendStockBean mBean;

    public AdapterGoldRecommendStockMjbBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable slots, so nothing inside the bean is watched for changes.
        super(bindingComponent, root, 0);
        // There are seven slots in all; the bound views have their tags cleared after lookup,
        // while the two id-only views keep theirs.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.goldAdapterMjbTv = (android.widget.TextView) bindings[5];
        this.goldAdapterMjbTv2 = (android.widget.TextView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Queues the first bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask that every block tests, so a full refresh redraws
                // everything.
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
        // Only id 3 is accepted, matching the id setBean passes to notifyPropertyChanged; any
        // other id returns false.
        if (3 == variableId) {
            setBean((cn.dratator.gtb.android.gold.recommendstock.RecommendStockBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable cn.dratator.gtb.android.gold.recommendstock.RecommendStockBean Bean) {
        // Setting 0x1 and then requesting a rebind defers the view update to executeBindings
        // instead of writing views here.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public cn.dratator.gtb.android.gold.recommendstock.RecommendStockBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set by a later setter
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.dratator.gtb.android.gold.recommendstock.RecommendStockBean bean = mBean;
        java.lang.String beanStockCode = null;
        java.lang.String beanStockPercent = null;
        java.lang.String beanOrigin = null;
        int mboundView2TextColor = 0;
        int beanIsUpColor = 0;
        java.lang.String beanStockName = null;
        boolean beanIsUp = false;
        boolean beanIsSuspension = false;
        java.lang.String beanTitle = null;

        // On a new bean or a full refresh, the bean is read and beanOrigin is overwritten with
        // origin plus stockCode; for example, "A" and "123" become "A123", which mboundView3 then
        // shows.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null bean every local keeps its default: null strings and false flags.
                if (bean != null) {
                    // read bean.stockPercent
                    beanStockPercent = bean.stockPercent;
                    // read bean.origin
                    beanOrigin = bean.origin;
                    // read bean.title
                    beanTitle = bean.title;
                    // read bean.isSuspension
                    beanIsSuspension = bean.isSuspension;
                    // read bean.stockName
                    beanStockName = bean.stockName;
                    // read bean.stockCode
                    beanStockCode = bean.stockCode;
                }
            if ((dirtyFlags & 0x3L) != 0) {
                // A suspended stock sets 0x8 and any other sets 0x4, and only 0x4 lets the isUp
                // read below run.
                if(beanIsSuspension) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read ((bean.origin) + (bean.stockCode))
            beanOrigin = ((beanOrigin) + (beanStockCode));
        }
        // Reached only for a stock that is not suspended, so isUp has no effect while the stock is
        // suspended.
        if ((dirtyFlags & 0x4L) != 0) {
                if (bean != null) {
                    // read bean.isUp
                    beanIsUp = bean.isUp;
                }
                if(beanIsUp) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                // read bean.isUp ? @android:color/colorRed : @android:color/colorGreen
                beanIsUpColor = beanIsUp ? getColorFromResource(mboundView2, R.color.colorRed) : getColorFromResource(mboundView2, R.color.colorGreen);
        }
        // For example, a stock that is not suspended with isUp false gives colorGreen, and a
        // suspended one gives text_color_555a60 whatever isUp holds.
        if ((dirtyFlags & 0x3L) != 0) {
                // a suspended stock skips the up/down colour
                mboundView2TextColor = beanIsSuspension ? getColorFromResource(mboundView2, R.color.text_color_555a60) : beanIsUpColor;
        }
        // All four texts and the percent colour are written together in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, beanStockName);
            TextViewBindingAdapter.setText(this.mboundView2, beanStockPercent);
            this.mboundView2.setTextColor(mboundView2TextColor);
            TextViewBindingAdapter.setText(this.mboundView3, beanOrigin);
            TextViewBindingAdapter.setText(this.mboundView4, beanTitle);
        }
    }

    @NonNull
    public static AdapterGoldRecommendStockMjbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterGoldRecommendStockMjbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate picks the binding class for this layout, and the cast expects
        // that class to be this one.
        return (AdapterGoldRecommendStockMjbBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_gold_recommend_stock_mjb, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterGoldRecommendStockMjbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterGoldRecommendStockMjbBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent and passed straight to bind, which checks the
        // tag.
        return bind(inflater.inflate(R.layout.adapter_gold_recommend_stock_mjb, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterGoldRecommendStockMjbBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterGoldRecommendStockMjbBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must name this layout; any other view is rejected with a
        // RuntimeException.
        if (!"layout/adapter_gold_recommend_stock_mjb_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterGoldRecommendStockMjbBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
