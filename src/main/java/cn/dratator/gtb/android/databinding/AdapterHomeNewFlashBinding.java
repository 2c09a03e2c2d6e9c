/*
 * Binds one HomeNewFlashBean to a row whose LinearLayout holds three text views for time, title
 * and info. Pending work is kept as a bitmask in mDirtyFlags: setBean sets bit 0x1, invalidateAll
 * replaces the mask with 0x2, and both then ask for a rebind. executeBindings later takes and
 * clears the mask under the object lock. When either bit was set, it copies the bean's time, title
 * and info strings into the views. The static inflate and bind methods build instances, and bind
 * first checks the root view's tag.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dratator.gtb.android.home.homenewsflash.HomeNewFlashBean;

public class AdapterHomeNewFlashBinding extends android.databinding.ViewDataBinding  {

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
    private final android.widget.TextView textTitle;
    @NonNull
    private final android.widget.TextView textInfo;
    // variables
    @Nullable
    private HomeNewFlashBean mBean;

    // runtime flags
    private long mDirtyFlags = -1L;
    
    
    public AdapterHomeNewFlashBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 4 sizes the returned array; indexes 0 to 3 hold the root layout and the
        // three text views cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.layoutContent = (android.widget.LinearLayout) bindings[0];
        this.layoutContent.setTag(null);
        this.textTime = (android.widget.TextView) bindings[1];
        this.textTime.setTag(null);
        this.textTitle = (android.widget.TextView) bindings[2];
        this.textTitle.setTag(null);
        this.textInfo = (android.widget.TextView) bindings[3];
        this.textInfo.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can later find it from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any bits already pending, but 0x2 alone still passes the
                // 0x3 test in executeBindings, so every view is refreshed.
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
            // 3 is the variable id handled for the bean; any other id returns false so the caller
            // knows nothing was set. An object of another type throws ClassCastException at the
            // cast.
            if (3 == variableId) {
                setBean((HomeNewFlashBean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setBean(@Nullable HomeNewFlashBean Bean) {
        // A null bean is accepted; executeBindings then leaves all three strings null and the
        // views get null text.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The dirty bit is set before notifyPropertyChanged and requestRebind, so the rebind that
        // follows sees bit 0x1.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public HomeNewFlashBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes zero observed fields to the superclass, so no field change ever
        // needs a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask in one locked step means a setBean arriving mid-bind sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanInfo = null;
        java.lang.String beanTitle = null;
        java.lang.String beanTime = null;
        cn.dratator.gtb.android.home.homenewsflash.HomeNewFlashBean bean = mBean;

        // Example: after setBean alone the mask is 0x1, and 0x1 & 0x3 is 1, so the fields are
        // read; a second call with nothing new sees 0 and changes no view.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.info
                    beanInfo = bean.info;
                    // read bean.title
                    beanTitle = bean.title;
                    // read bean.time
                    beanTime = bean.time;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textTime, beanTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, beanTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textInfo, beanInfo);
        }
    }
    
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
    
    public static AdapterHomeNewFlashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterHomeNewFlashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (AdapterHomeNewFlashBinding)DataBindingUtil.inflate(inflater, cn.dratator.gtb.android.R.layout.adapter_home_new_flash, root, attachToRoot, bindingComponent);
    }
    public static AdapterHomeNewFlashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterHomeNewFlashBinding inflate(LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.dratator.gtb.android.R.layout.adapter_home_new_flash, null, false), bindingComponent);
    }
    public static AdapterHomeNewFlashBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterHomeNewFlashBinding bind(View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or with no tag, is rejected with a RuntimeException
        // that names the tag it found.
        if (!"layout/adapter_home_new_flash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterHomeNewFlashBinding(bindingComponent, view);
    }
}
