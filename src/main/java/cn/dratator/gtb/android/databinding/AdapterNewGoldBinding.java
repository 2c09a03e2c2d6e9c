/*
 * Shows one NewGoldBean in a list row through Android data binding, using a bit mask that records
 * what has changed since the last pass. setBean or invalidateAll sets a bit and asks the base
 * class for a rebind. executeBindings later takes and clears that mask under the object's lock and
 * writes every bean field to its view in one pass. Views with an id but no expression (iv, tvMore,
 * rv) are only exposed as fields, so anything they show comes from the caller. bind accepts only a
 * root view carrying this layout's tag.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.gold.newgold.NewGoldBean;

/**
 * Binding for one row of R.layout.adapter_new_gold: bean.title and bean.description, and, shown
 * only for the gold stock row (bean.id == -1), the recommended stock (bean.stockName,
 * bean.showStockCode, bean.stockDescription) in llRecommendStock; the stock grid rv is filled by
 * the adapter.
 */
public class AdapterNewGoldBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource id of each view that has an id but no bound expression to its slot in the
     * bindings array; for example R.id.rv goes to slot 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 7);
        sViewsWithIds.put(R.id.tvMore, 8);
        sViewsWithIds.put(R.id.rv, 9);
    }
    // views
    @NonNull
    public final ImageView iv;
    @NonNull
    public final LinearLayout llRecommendStock;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView tvMore;
    // variables
    @Nullable
    private NewGoldBean mBean;
    // dirty bits: 0x1 bean, 0x2 full rebind
    private long mDirtyFlags = -1L;

    /**
     * The 0 passed to super is the number of observable objects this binding can listen to; bean
     * fields are read as plain fields, so there are none.
     */
    public AdapterNewGoldBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: 0 to 6 are views found through their binding tags, and 7 to 9 are found by id
        // through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.iv = (ImageView) bindings[7];
        this.llRecommendStock = (LinearLayout) bindings[3];
        // Views found through a binding tag have that tag cleared once mapped, which leaves the
        // tag free for app code; iv, rv and tvMore were found by id and keep theirs.
        this.llRecommendStock.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.rv = (RecyclerView) bindings[9];
        this.tvMore = (TextView) bindings[8];
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it again
        // from the view.
        setRootTag(root);
        // Schedules the first full bind, so the views get their values even if setBean is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than OR-ing it is harmless: executeBindings tests 0x3, so a
                // full rebind already covers a pending bean change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so pending work means only this object's own mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 3 is the same id setBean reports through notifyPropertyChanged; any other id returns
        // false so the caller can tell the variable is not part of this layout.
        if (3 == variableId) {
            setBean((NewGoldBean) variable);
            return true;
        }
        return false;
    }

    public void setBean(@Nullable NewGoldBean Bean) {
        // mBean is read only when executeBindings runs, so the latest bean set before that pass is
        // the one shown.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change first; requestRebind then schedules the pass, and several
        // setBean calls before it runs share a single executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public NewGoldBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is ever registered here, so no field change can mark the row dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask together under the lock means a setBean arriving mid-pass
        // sets a fresh bit and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewGoldBean bean = mBean;
        String beanTitle = null;
        String beanDescription = null;
        String beanStockName = null;
        String beanShowStockCode = null;
        String beanStockDescription = null;
        // GONE by default, so a null bean hides the recommended-stock block while every text is
        // set to null.
        int beanIdInt1ViewVISIBLEViewGONE = View.GONE;
        // 0x3 matches both a bean change (0x1) and a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            if (bean != null) {
                // read bean.title
                beanTitle = bean.title;
                // read bean.description
                beanDescription = bean.description;
                // read bean.stockName
                beanStockName = bean.stockName;
                // read bean.showStockCode
                beanShowStockCode = bean.showStockCode;
                // read bean.stockDescription
                beanStockDescription = bean.stockDescription;
                // read bean.id == -1 ? View.VISIBLE : View.GONE
                beanIdInt1ViewVISIBLEViewGONE = bean.id == -1 ? View.VISIBLE : View.GONE;
            }
            // Example: bean.id -1 makes the block VISIBLE; bean.id 7 leaves it GONE.
            this.llRecommendStock.setVisibility(beanIdInt1ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView1, beanTitle);
            TextViewBindingAdapter.setText(this.mboundView2, beanDescription);
            TextViewBindingAdapter.setText(this.mboundView4, beanStockName);
            TextViewBindingAdapter.setText(this.mboundView5, beanShowStockCode);
            TextViewBindingAdapter.setText(this.mboundView6, beanStockDescription);
        }
    }

    @NonNull
    public static AdapterNewGoldBinding bind(@NonNull View view) {
        // Uses whatever component DataBindingUtil has set as the app-wide default.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterNewGoldBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, including null, throws before a
        // binding is built.
        if (!"layout/adapter_new_gold_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterNewGoldBinding(bindingComponent, view);
    }
}
