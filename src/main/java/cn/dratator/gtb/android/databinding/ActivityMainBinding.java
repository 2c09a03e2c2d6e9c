/*
 * Binds R.layout.activity_main, which has no included layouts and no observed fields. The
 * constructor maps four views into final fields and calls invalidateAll, which sets bit 0x1 in a
 * dirty-flag word guarded by this and requests a rebind. executeBindings then takes and clears
 * that word and, when bit 0x1 was set, makes the tab layout visible. All static inflate and bind
 * helpers lead to the constructor.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.utils.AppUtils;

import com.flyco.tablayout.CommonTabLayout;

/**
 * Binding for R.layout.activity_main: a root FrameLayout with a bottom tab layout, plus a container
 * and image found by id.
 */
public class ActivityMainBinding extends ViewDataBinding {
    /**
     * Null, since this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only fl and iv are found by id, in slots 2 and 3; the root and ctl fill slots 0 and 1.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CommonTabLayout ctl;
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final ImageView iv;
    /**
     * Only bit 0x1 is ever set from outside executeBindings; -1 sets every bit until the
     * constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl, 2);
        sViewsWithIds.put(R.id.iv, 3);
    }

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so no field change is ever routed here and onFieldChange can
        // just return false.
        super(bindingComponent, root, 0);
        // Fills a 4-slot array: 0 the root, 1 ctl, 2 fl, 3 iv.
        Object[] obj = ViewDataBinding.mapBindings(bindingComponent, root, 4, ActivityMainBinding.sIncludes, ActivityMainBinding.sViewsWithIds);
        this.ctl = (CommonTabLayout)obj[1];
        // Clears the tags on ctl and the root once they have been read into fields.
        this.ctl.setTag(null);
        this.fl = (FrameLayout)obj[2];
        this.iv = (ImageView)obj[3];
        this.mboundView0 = (FrameLayout)obj[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override  // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            // A full invalidation is the only thing that ever triggers a rebind of this binding.
            this.mDirtyFlags = 0x1;
        }
        this.requestRebind();
    }

    @Override  // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that executeBindings uses to clear them.
        synchronized(this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override  // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override  // android.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock keeps an invalidation that arrives during this
            // pass for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Bit 0x1 adds 0x4 to the local copy when AppUtils.isSHB() is true and 0x2 when it is
        // false; the stored flags are not changed.
        long invalidatedFlag = dirtyFlags & 0x1;
        if(invalidatedFlag != 0 && (invalidatedFlag != 0)) {
            if(AppUtils.isSHB()) {
                dirtyFlags |= 0x4;
            }
            else {
                dirtyFlags |= 0x2;
            }
        }

        // Only bit 0x1 decides the visibility call, so after an invalidation ctl becomes VISIBLE
        // either way: flags 0x1 turn into 0x5 or 0x3 above, and both pass this test.
        if((dirtyFlags & 0x1) != 0) {
            this.ctl.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityMainBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id; attachToRoot decides whether
        // the view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityMainBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then validates the root tag through bind.
        return ActivityMainBinding.bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return ActivityMainBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without the tag of this layout throws; for example an untagged view gives "view
        // tag isn't correct on view:null".
        if(!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }

        return new ActivityMainBinding(bindingComponent, view);
    }

    @Override  // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and stores nothing.
        return true;
    }
}
