/*
 * Binds one MarketQuotationBean row, a FrameLayout with a state icon and TextViews for stock name
 * and stock code. The ivTop and ivDrag image views are found by id and exposed as public fields
 * for other code to handle. The bean's isChecked ObservableField is observed in slot 0 and selects
 * either the checked or the normal editor drawable. The bits in mDirtyFlags are 0x1 for an
 * isChecked change, 0x2 for a replaced bean and 0x4 for a full invalidation. The icon is refreshed
 * when any of 0x7 is set, but the two texts only for 0x6.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean;

public class AdapterEditorOptionalBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Puts ivTop in slot 4 and ivDrag in slot 5, after the four tagged views in slots 0 to 3;
        // the constructor must read the same indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTop, 4);
        sViewsWithIds.put(R.id.ivDrag, 5);
    }

    @NonNull
    public final ImageView ivDrag;
    @NonNull
    public final ImageView ivTop;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    @Nullable
    private MarketQuotationBean mBean;

    /**
     * The 1 given to super reserves observed slot 0 for isChecked. The array size is 6: four
     * tagged views, whose tags are cleared, and the two id-mapped views, whose tags are kept.
     */
    public AdapterEditorOptionalBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 1);
        final Object[] bindings = mapBindings(component, root, 6, sIncludes, sViewsWithIds);
        this.ivDrag = (ImageView) bindings[5];
        this.ivTop = (ImageView) bindings[4];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x4, which is inside both masks, so the icon and both texts are redrawn from the
     * current bean.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any of the three bits is waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 3 is cast to MarketQuotationBean and passed to setBean; any other id is ignored and
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setBean((MarketQuotationBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x2 after storing the bean, so the next pass rereads name and code and registers the
     * new bean's isChecked field.
     */
    public void setBean(@Nullable MarketQuotationBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public MarketQuotationBean getBean() {
        return mBean;
    }

    /**
     * Slot 0 is the only observed field; any other slot returns false and changes nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBeanIsChecked((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0, a whole-value change, sets bit 0x1, and true makes the framework schedule a
     * rebind that swaps only the icon.
     */
    private boolean onChangeBeanIsChecked(ObservableField<Boolean> BeanIsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a copy of mDirtyFlags and clears it under the lock, then reads mBean into a local
     * once, so changes made during the pass start a new one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable beanIsCheckedGetIconEditorCheckedIconEditorNormal = null;
        String beanStockName = null;
        String beanStockCode = null;
        MarketQuotationBean bean = mBean;
        boolean beanIsCheckedGet = false;
        ObservableField<Boolean> beanIsChecked = null;

        // Entered for any bit of 0x7, since the icon depends on which bean is bound and on its
        // isChecked value.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (bean != null) {
                        // read bean.isChecked
                        beanIsChecked = bean.isChecked;
                    }
                    // Keeps slot 0 pointed at the current bean's field; null unregisters it when
                    // no bean is set.
                    updateRegistration(0, beanIsChecked);


                    // read bean.isChecked.get()
                    beanIsCheckedGet = ViewDataBinding.safeUnbox(beanIsChecked != null ? beanIsChecked.get() : null);
            // Records in the local copy only which branch was taken, 0x10 for checked and 0x8
            // otherwise; nothing is written back to mDirtyFlags.
            if((dirtyFlags & 0x7L) != 0) {
                if(beanIsCheckedGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                    // read bean.isChecked.get() ? @drawable/icon_editor_checked : @drawable/icon_editor_normal
            beanIsCheckedGetIconEditorCheckedIconEditorNormal = getDrawableFromResource(mboundView1, beanIsCheckedGet ? R.drawable.icon_editor_checked : R.drawable.icon_editor_normal);
        }
        // Name and code depend only on the bean, so they are read for 0x2 or 0x4. For example, a
        // toggle with flags 0x1 skips this read, and their setText below is skipped as well.
        if ((dirtyFlags & 0x6L) != 0) {

                if (bean != null) {
                    // read bean.stockName
                    beanStockName = bean.stockName;
                    // read bean.stockCode
                    beanStockCode = bean.stockCode;
                }
        }
        // Example: isChecked holding true shows icon_editor_checked; false, null or a missing bean
        // unboxes to false and shows icon_editor_normal, loaded through mboundView1's resources.
        if ((dirtyFlags & 0x7L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, beanIsCheckedGetIconEditorCheckedIconEditorNormal);
        }
        // With a null bean after a full refresh, both texts are set to null.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, beanStockName);
            TextViewBindingAdapter.setText(this.mboundView3, beanStockCode);
        }
    }

    @NonNull
    public static AdapterEditorOptionalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root and attachToRoot arguments behave as in LayoutInflater.
     */
    @NonNull
    public static AdapterEditorOptionalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterEditorOptionalBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_editor_optional, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterEditorOptionalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterEditorOptionalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks and wraps the view through bind.
        return bind(inflater.inflate(R.layout.adapter_editor_optional, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterEditorOptionalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException unless the view carries this layout's tag marker, before any child
     * is cast.
     */
    @NonNull
    public static AdapterEditorOptionalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/adapter_editor_optional_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterEditorOptionalBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
