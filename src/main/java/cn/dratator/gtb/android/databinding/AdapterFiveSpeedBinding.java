/*
 * Binds a FiveSpeedBean to a row of three text views: name, price in tv and turnover, with the
 * price colored red or green by isUp. setBean stores the bean, sets bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags, and when the bean or everything is dirty it reads
 * all four fields and writes every view in one step. The bean is not observed, so edits to its
 * fields appear only after setBean runs again or the binding is invalidated.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.trade.tradebuy.FiveSpeedBean;

public class AdapterFiveSpeedBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id; all four are located through binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.TextView tv;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private FiveSpeedBean mBean;

    public AdapterFiveSpeedBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed-field slots: the bean's fields are read directly and no listener is
        // registered, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // The 4 views land at fixed indexes 0 to 3, and the casts below depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.name = (android.widget.TextView) bindings[1];
        this.name.setTag(null);
        this.tv = (android.widget.TextView) bindings[2];
        this.tv.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills all views even when no bean
        // has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone satisfies the 0x3 masks in executeBindings.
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
        // Only variable id 3 belongs to this layout; any other id returns false and changes
        // nothing.
        if (3 == variableId) {
            setBean((FiveSpeedBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable FiveSpeedBean Bean) {
        // No listener is registered here, so the new value is only read on the next binding pass.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public FiveSpeedBean getBean() {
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
            // Reads and clears the flags under the lock, so bits set during this pass remain for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanPrice = null;
        java.lang.String beanTurnover = null;
        int tvAndroidColorColorRedTvAndroidColorColorGreen = 0;
        java.lang.String beanName = null;
        FiveSpeedBean bean = mBean;
        boolean beanIsUp = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean all texts become null and isUp stays false, so the price color
                // resolves to colorGreen.
                if (bean != null) {
                    // read bean.price
                    beanPrice = bean.price;
                    // read bean.turnover
                    beanTurnover = bean.turnover;
                    // read bean.isUp
                    beanIsUp = bean.isUp;
                    // read bean.name
                    beanName = bean.name;
                }
            // Bits 0x8 and 0x4 only record which color branch was taken; nothing below tests them.
            if((dirtyFlags & 0x3L) != 0) {
                if(beanIsUp) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read bean.isUp ? @color/colorRed : @color/colorGreen
                tvAndroidColorColorRedTvAndroidColorColorGreen = ((beanIsUp) ? (getColorFromResource(tv, R.color.colorRed)) : (getColorFromResource(tv, R.color.colorGreen)));
        }
        // All four views are rewritten together because one bit covers the whole bean. For
        // example, isUp true writes the price text into tv and colors it with colorRed.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanTurnover);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, beanName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tv, beanPrice);
            this.tv.setTextColor(tvAndroidColorColorRedTvAndroidColorColorGreen);
        }
    }

    @NonNull
    public static AdapterFiveSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterFiveSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (AdapterFiveSpeedBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_five_speed, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterFiveSpeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterFiveSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then validates the tag through bind.
        return bind(inflater.inflate(R.layout.adapter_five_speed, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterFiveSpeedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterFiveSpeedBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view throws a RuntimeException that
        // includes the tag it found.
        if (!"layout/adapter_five_speed_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterFiveSpeedBinding(bindingComponent, view);
    }
    // dirty flag
    // 0x1: bean, 0x2: everything; higher bits record the chosen branches
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
