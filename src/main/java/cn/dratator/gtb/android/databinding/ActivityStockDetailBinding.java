/*
 * Binds the stock detail layout to its views and to one nullable Boolean, isOptional, which
 * decides the left icon and text colour of tvOptional. The static inflate and bind methods build
 * an instance over an inflated layout. The constructor looks up every view by slot index, stores
 * them in the public fields and calls invalidateAll. Setting isOptional or invalidating sets bits
 * in mDirtyFlags and asks for a rebind. executeBindings later reads and clears those bits under
 * the instance lock and applies the icon and colour.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dratator.gtb.android.R;

public class ActivityStockDetailBinding extends android.databinding.ViewDataBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 2 to 9 of the array from mapBindings. Slot 0 (the root) and slot 1
     * (tvOptional) are not listed here; mapBindings fills them from the tags in the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.menu_back, 2);
        sViewsWithIds.put(R.id.tvStockName, 3);
        sViewsWithIds.put(R.id.tvStockCode, 4);
        sViewsWithIds.put(R.id.ivSearch, 5);
        sViewsWithIds.put(R.id.wv, 6);
        sViewsWithIds.put(R.id.llBottom, 7);
        sViewsWithIds.put(R.id.tvBuy, 8);
        sViewsWithIds.put(R.id.tvSale, 9);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivSearch;
    @NonNull
    public final android.widget.LinearLayout llBottom;
    /**
     * The root LinearLayout at slot 0, kept private. The constructor clears its layout tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView menuBack;
    @NonNull
    public final android.widget.TextView tvBuy;
    /**
     * The only view whose content this class sets, in executeBindings.
     */
    @NonNull
    public final cn.dratator.gtb.android.base.ui.DrawableLeftCenterTextView tvOptional;
    @NonNull
    public final android.widget.TextView tvSale;
    @NonNull
    public final android.widget.TextView tvStockCode;
    @NonNull
    public final android.widget.TextView tvStockName;
    @NonNull
    public final com.tencent.smtt.sdk.WebView wv;
    // variables
    @Nullable
    private Boolean mIsOptional;

    /**
     * Resolves every view under root in one pass and stores them in the fields. It then tags root
     * with this binding and schedules the first full bind.
     */
    public ActivityStockDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 10 is the array length, one slot for each index 0 to 9 used below. If the view in a slot
        // has another type, the cast throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivSearch = (android.widget.ImageView) bindings[5];
        this.llBottom = (android.widget.LinearLayout) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once found, the bound views no longer need their layout tags, so the tags are cleared.
        this.mboundView0.setTag(null);
        this.menuBack = (android.widget.ImageView) bindings[2];
        this.tvBuy = (android.widget.TextView) bindings[8];
        this.tvOptional = (cn.dratator.gtb.android.base.ui.DrawableLeftCenterTextView) bindings[1];
        this.tvOptional.setTag(null);
        this.tvSale = (android.widget.TextView) bindings[9];
        this.tvStockCode = (android.widget.TextView) bindings[4];
        this.tvStockName = (android.widget.TextView) bindings[3];
        this.wv = (com.tencent.smtt.sdk.WebView) bindings[6];
        setRootTag(root);
        // This must run after the fields are assigned, because the executeBindings it schedules
        // reads tvOptional.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x2 alone. executeBindings tests 0x3, so either this bit or
     * the isOptional bit 0x1 makes it reapply the icon and colour.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit has not yet been consumed by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 22, which is routed to setIsOptional. Any other id returns false,
     * so the caller learns that this layout has no such variable. A non-Boolean value for id 22
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setIsOptional((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value before marking bit 0x1, so the rebind that follows sees the new value. null
     * is accepted and binds the same way as false.
     */
    public void setIsOptional(@Nullable Boolean IsOptional) {
        this.mIsOptional = IsOptional;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Nullable
    public Boolean getIsOptional() {
        return mIsOptional;
    }

    /**
     * Copies and clears the dirty bits under the lock, so a setter that runs during this pass sets
     * a fresh bit and causes another pass. Example: setIsOptional(true) leaves 0x1, the 0x3 test
     * passes, and tvOptional gets R.drawable.icon_delete_stock with R.color.text_color_747d88.
     * With false or null it gets R.drawable.icon_add_stock with R.color.color_3483eb.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isOptional = false;
        java.lang.Boolean isOptionalGetIsOptional = null;
        int isOptionalGetIsOptionalTvOptionalAndroidColorText_color_747d88TvOptionalAndroidColorColor_3483ebInt0 = 0;
        android.graphics.drawable.Drawable isOptionalTvOptionalAndroidDrawableIcon_delete_stockTvOptionalAndroidDrawableIcon_add_stockTvOptionalTvOptionalAndr = null;

        isOptionalGetIsOptional = mIsOptional;
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset variable picks the add-stock
            // icon and colour.
            isOptional = android.databinding.ViewDataBinding.safeUnbox(isOptionalGetIsOptional);
            if ((dirtyFlags & 0x3L) != 0) {
                // Records the chosen branch only in the local copy of the bits; mDirtyFlags is
                // left as cleared above.
                if(isOptional) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }


            isOptionalGetIsOptionalTvOptionalAndroidColorText_color_747d88TvOptionalAndroidColorColor_3483ebInt0 = ((isOptional) ? (getColorFromResource(tvOptional, R.color.text_color_747d88)) : (getColorFromResource(tvOptional, R.color.color_3483eb)));
            isOptionalTvOptionalAndroidDrawableIcon_delete_stockTvOptionalAndroidDrawableIcon_add_stockTvOptionalTvOptionalAndr = ((isOptional) ? (getDrawableFromResource(tvOptional, R.drawable.icon_delete_stock)) : (getDrawableFromResource(tvOptional, R.drawable.icon_add_stock)));
        }
        // When neither bit is set, no resources are loaded and tvOptional keeps what it already
        // shows.
        if ((dirtyFlags & 0x3L) != 0) {

            // The chosen icon becomes the left compound drawable of tvOptional.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.tvOptional, isOptionalTvOptionalAndroidDrawableIcon_delete_stockTvOptionalAndroidDrawableIcon_add_stockTvOptionalTvOptionalAndr);
            this.tvOptional.setTextColor(isOptionalGetIsOptionalTvOptionalAndroidColorText_color_747d88TvOptionalAndroidColorColor_3483ebInt0);
        }
    }

    /**
     * Uses the default binding component and hands root and attachToRoot to DataBindingUtil, which
     * produces this class for R.layout.activity_stock_detail.
     */
    @NonNull
    public static ActivityStockDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStockDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityStockDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_stock_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityStockDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then goes through bind so that the root tag
     * is checked.
     */
    @NonNull
    public static ActivityStockDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_stock_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityStockDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStockDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view that is not the root of activity_stock_detail with a RuntimeException
        // that shows the tag it found.
        if (!"layout/activity_stock_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStockDetailBinding(bindingComponent, view);
    }

    /**
     * The constructor registers no observable fields (it passes 0 to super), so a field change
     * never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
