/*
 * Fills a list row's two text views from a HomeImportantNewBean, and serves as the base for three
 * row variants that share its views. setBean stores the bean and sets flag 0x1, invalidateAll sets
 * 0x2, and either one asks for a rebind. executeBindings then reads title and time once and writes
 * them. The constructor is protected, so instances come only from bind here or in the subclasses,
 * and each bind checks the root's layout tag.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.dratator.gtb.android.home.homeimportantnews.HomeImportantNewBean;

/**
 * Binds a news row (adapter_home_import_new and its _rd, _yw and _tj forms, whose bindings extend
 * this one): bean.title and bean.time into the two tagged text views.
 */
public class AdapterHomeImportNewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no ID map, mapBindings finds all three views by their binding tags alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final View mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // variables
    @Nullable
    private HomeImportantNewBean mBean;

    private long mDirtyFlags = -1L;

    protected AdapterHomeImportNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots: 0 is the root, 1 the title text view and 2 the time text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, which the 0x3 mask in executeBindings still
                // catches.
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
        // Id 3 is the only one accepted, and it is the id setBean notifies with; any other id
        // returns false.
        if (3 == variableId) {
            setBean((HomeImportantNewBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable HomeImportantNewBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Example: construction leaves 0x2, this call makes it 0x3, and the next pass rebinds
            // both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public HomeImportantNewBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen under one lock, so a setBean during the pass sets a new
            // bit for the following pass.
            mDirtyFlags = 0;
        }
        java.lang.String beanTitle = null;
        java.lang.String beanTime = null;
        HomeImportantNewBean bean = mBean;

        // A null bean leaves both strings null, so null is passed for both texts instead of the
        // old values being kept.
        if ((dirtyFlags & 0x3L) != 0) {
                if (bean != null) {
                    // read bean.getTitle()
                    beanTitle = bean.getTitle();
                    // read bean.getTime()
                    beanTime = bean.getTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, beanTitle);
            TextViewBindingAdapter.setText(this.mboundView2, beanTime);
        }
    }

    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static AdapterHomeImportNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterHomeImportNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the base layout's tag passes; the variant rows go through their own bind methods.
        if (!"layout/adapter_home_import_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterHomeImportNewBinding(bindingComponent, view);
    }
}
