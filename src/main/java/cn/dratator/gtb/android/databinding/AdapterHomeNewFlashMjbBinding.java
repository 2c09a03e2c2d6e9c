/*
 * Fills a news-flash row from a HomeNewFlashBean: one text view shows the time and a second shows
 * the title and info joined together. setBean records pending work as bit 0x1 in mDirtyFlags and
 * invalidateAll as 0x2, and each then requests a rebind. executeBindings swaps the mask for zero
 * under the lock and, if either bit was set, writes both texts. Instances come from the static
 * inflate and bind methods. bind rejects a view whose tag does not match this layout.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dratator.gtb.android.home.homenewsflash.HomeNewFlashBean;

public class AdapterHomeNewFlashMjbBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layoutContent;
    @NonNull
    private final android.widget.TextView textTime;
    @NonNull
    private final android.widget.TextView textTitleInfo;
    // variables
    @Nullable
    private HomeNewFlashBean mBean;

    // runtime flags
    private long mDirtyFlags = -1L;
    
    
    public AdapterHomeNewFlashMjbBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three bound views: index 0 is the root layout, 1 the time text and 2 the combined
        // title-and-info text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.layoutContent = (android.widget.LinearLayout) bindings[0];
        this.layoutContent.setTag(null);
        this.textTime = (android.widget.TextView) bindings[1];
        this.textTime.setTag(null);
        this.textTitleInfo = (android.widget.TextView) bindings[2];
        this.textTitleInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so earlier pending bits are replaced by 0x2, which
                // the 0x3 check in executeBindings still catches.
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
            // Only variable id 3, the bean, is known; for any other id it returns false and leaves
            // the state as it was.
            if (3 == variableId) {
                setBean((HomeNewFlashBean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setBean(@Nullable HomeNewFlashBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bean property are told before the rebind is requested; the dirty bit is
        // already set by then, so the rebind refreshes both views.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public HomeNewFlashBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor passes 0 to the superclass,
        // so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under one lock, so a change made while binding runs leaves
        // its own bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanTitleBeanInfo = null;
        java.lang.String beanInfo = null;
        java.lang.String beanTitle = null;
        java.lang.String beanTime = null;
        cn.dratator.gtb.android.home.homenewsflash.HomeNewFlashBean bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.info
                    beanInfo = bean.info;
                    // read bean.title
                    beanTitle = bean.title;
                    // read bean.time
                    beanTime = bean.time;
                }
                // read (beanTitle) + (beanInfo)
                beanTitleBeanInfo = beanTitle + beanInfo;
        }
        // Reached for either bit: 0x1 from setBean or 0x2 from invalidateAll, both nonzero after
        // masking with 0x3.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textTime, beanTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textTitleInfo, beanTitleBeanInfo);
        }
    }
    
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
    
    public static AdapterHomeNewFlashMjbBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterHomeNewFlashMjbBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (AdapterHomeNewFlashMjbBinding)DataBindingUtil.inflate(inflater, cn.dratator.gtb.android.R.layout.adapter_home_new_flash_mjb, root, attachToRoot, bindingComponent);
    }
    public static AdapterHomeNewFlashMjbBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterHomeNewFlashMjbBinding inflate(LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent the layout is inflated detached and then passed through bind, so the
        // same tag check applies.
        return bind(inflater.inflate(cn.dratator.gtb.android.R.layout.adapter_home_new_flash_mjb, null, false), bindingComponent);
    }
    public static AdapterHomeNewFlashMjbBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterHomeNewFlashMjbBinding bind(View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Guards against binding a view from another layout; a mismatched or missing tag throws
        // RuntimeException naming the tag found.
        if (!"layout/adapter_home_new_flash_mjb_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterHomeNewFlashMjbBinding(bindingComponent, view);
    }
}
