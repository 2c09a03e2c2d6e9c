/*
 * Binds fragment_home_gold_stock's views to fields and copies a HomeGoldStockBean's sharesName and
 * title into two private TextViews. The static inflate and bind methods check the root's layout
 * tag, and the constructor fills the fields from the slot array and marks everything dirty.
 * setBean stores the bean and schedules a rebind, and executeBindings writes both texts. The
 * bean's fields are read only during executeBindings, so edits made to the bean after setBean
 * appear only on the next rebind.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.home.homegoldstock.HomeGoldStockBean;

public class FragmentHomeGoldStockBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the two layouts without bindings are listed, at slots 3 and 4; slots 1 and 2 hold the
     * bound TextViews that the constructor reads.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llGoldAll, 3);
        sViewsWithIds.put(R.id.llGold, 4);
    }

    /**
     * Starts at -1 so everything counts as dirty until invalidateAll narrows it to 0x2. As the
     * flag mapping below shows, 0x1 is the bean and 0x2 is a full invalidate.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mRootView;
    @NonNull
    private final TextView mSharesNameView;
    @NonNull
    private final TextView mTitleView;
    // views
    @NonNull
    public final LinearLayout llGold;
    @NonNull
    public final LinearLayout llGoldAll;
    // variables
    @Nullable
    private HomeGoldStockBean mBean;

    public FragmentHomeGoldStockBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0, the two TextViews at 1 and 2, and the two layouts at 3 and 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.llGold = (LinearLayout) bindings[4];
        this.llGoldAll = (LinearLayout) bindings[3];
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mSharesNameView = (TextView) bindings[1];
        this.mSharesNameView.setTag(null);
        this.mTitleView = (TextView) bindings[2];
        this.mTitleView.setTag(null);
        setRootTag(root);
        // Marks the binding fully dirty so the first pass writes both texts, which are null if no
        // bean has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 with 0x2; both bits pass the 0x3 mask in
                // executeBindings, so nothing is lost.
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
        // 3 is the bean's variable id and is also the number passed to notifyPropertyChanged.
        // Other ids return false, and a value of the wrong type throws ClassCastException at the
        // cast.
        if (3 == variableId) {
            setBean((HomeGoldStockBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed; the next pass then gives both TextViews null text.
     */
    public void setBean(@Nullable HomeGoldStockBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public HomeGoldStockBean getBean() {
        return mBean;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a setBean that arrives during the pass
            // schedules another pass rather than being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanSharesName = null;
        cn.dratator.gtb.android.home.homegoldstock.HomeGoldStockBean bean = mBean;
        java.lang.String beanTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean both strings stay null, so the TextViews do not keep showing
                // the previous bean's text.
                if (bean != null) {
                    // read bean.sharesName
                    beanSharesName = bean.sharesName;
                    // read bean.title
                    beanTitle = bean.title;
                }
        }
        // Either setBean (0x1) or invalidateAll (0x2) makes both texts be rewritten; with neither
        // bit set, the views are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mSharesNameView, beanSharesName);
            TextViewBindingAdapter.setText(this.mTitleView, beanTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static FragmentHomeGoldStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeGoldStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentHomeGoldStockBinding)DataBindingUtil.<FragmentHomeGoldStockBinding>inflate(inflater, cn.dratator.gtb.android.R.layout.fragment_home_gold_stock, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeGoldStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeGoldStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then passes the view to bind, which checks its tag.
        return bind(inflater.inflate(cn.dratator.gtb.android.R.layout.fragment_home_gold_stock, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHomeGoldStockBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeGoldStockBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's string is accepted; anything else throws
        // RuntimeException with the tag that was found.
        if (!"layout/fragment_home_gold_stock_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeGoldStockBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
