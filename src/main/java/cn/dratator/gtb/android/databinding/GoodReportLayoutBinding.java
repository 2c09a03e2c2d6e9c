/*
 * Holds the views of good_report_layout, an image above a ConvenientBanner inside a LinearLayout.
 * mapBindings fills three slots, and the constructor casts them into the fields and schedules a
 * first pass; executeBindings only clears the flag. The class offers bind and no inflate, so it
 * works on a view already inflated with this layout's root tag.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.ui.convenientbanner.ConvenientBanner;

/**
 * Binds good_report_layout, the home card of good reports: the header image and the banner of
 * entries. No variables.
 */
public class GoodReportLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root; iv takes 1 and cbBanner takes 2. The constructor reads them in the order
     * cbBanner, iv, root, which is fine because each cast picks its own index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.cbBanner, 2);
    }
    // views
    @NonNull
    public final ConvenientBanner cbBanner;
    @NonNull
    public final ImageView iv;
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public GoodReportLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cbBanner = (ConvenientBanner) bindings[2];
        this.iv = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any flag value with 0x1, so hasPendingBindings returns true until the
                // next executeBindings.
                mDirtyFlags = 0x1L;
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
        // Returns false for every id, since this layout stores no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static GoodReportLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GoodReportLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a view whose tag belongs to another layout, for example a fragment_web root,
        // whose tag ends in fragment_web_0.
        if (!"layout/good_report_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodReportLayoutBinding(bindingComponent, view);
    }
}
