/*
 * Binds the logo settings screen, whose root is a RelativeLayout, to typed fields for its views.
 * These include a show toggle, three CheckBox options each in its own LinearLayout, three
 * InputItemLayout rows for width, height and vertical offset, and a save text. Inflation or a
 * prior tag check in bind leads to the constructor, which pulls each view out of the mapBindings
 * array by its slot and then requests one rebind. No variables or observed fields exist, so the
 * dirty flag only says whether that rebind has run.
 */
package com.cmic.sso.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.cmic.sso.R;
import com.cmic.sso.widget.InputItemLayout;
import com.cmic.sso.widget.TitleBar;

public class ActivityConfigLogoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final CheckBox cbJd;
    @NonNull
    public final CheckBox cbWx;
    @NonNull
    public final CheckBox cbYd;
    @NonNull
    public final ImageView ivLogoImage;
    @NonNull
    public final LinearLayout layoutBillboard;
    @NonNull
    public final LinearLayout layoutJd;
    @NonNull
    public final InputItemLayout layoutLogoHeight;
    @NonNull
    public final InputItemLayout layoutLogoOffsetY;
    @NonNull
    public final InputItemLayout layoutLogoWidth;
    @NonNull
    public final LinearLayout layoutSelectLogo;
    @NonNull
    public final RelativeLayout layoutShowLogo;
    @NonNull
    public final LinearLayout layoutWx;
    @NonNull
    public final LinearLayout layoutYd;
    @NonNull
    public final ToggleButton tbShowLogo;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvSaveConfig;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * All bits set at start, so hasPendingBindings is true even before invalidateAll runs; access
     * happens under synchronized (this).
     */
    private long mDirtyFlags = -1;

    static {
        // Indexes 1 to 16 go to the ids and index 0 to the root; for example, cb_jd is index 10,
        // so cbJd reads bindings[10] in the constructor.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.layout_billboard, 2);
        sViewsWithIds.put(R.id.iv_logo_image, 3);
        sViewsWithIds.put(R.id.layout_show_logo, 4);
        sViewsWithIds.put(R.id.tb_show_logo, 5);
        sViewsWithIds.put(R.id.layout_select_logo, 6);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.layout_yd, 7);
        sViewsWithIds.put(R.id.cb_yd, 8);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.layout_jd, 9);
        sViewsWithIds.put(R.id.cb_jd, 10);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.layout_wx, 11);
        sViewsWithIds.put(R.id.cb_wx, 12);
        sViewsWithIds.put(R.id.layout_logo_width, 13);
        sViewsWithIds.put(R.id.layout_logo_height, 14);
        sViewsWithIds.put(R.id.layout_logo_offset_y, 15);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.tv_save_config, 16);
    }

    public ActivityConfigLogoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is zero because no observable fields are tracked.
        super(bindingComponent, root, 0);
        // 17 is the root plus the 16 registered ids; a higher index than this size allows would
        // fall outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        // Each cast must match the widget type declared in the layout at that id, or construction
        // throws ClassCastException.
        this.cbJd = (CheckBox) bindings[10];
        this.cbWx = (CheckBox) bindings[12];
        this.cbYd = (CheckBox) bindings[8];
        this.ivLogoImage = (ImageView) bindings[3];
        this.layoutBillboard = (LinearLayout) bindings[2];
        this.layoutJd = (LinearLayout) bindings[9];
        this.layoutLogoHeight = (InputItemLayout) bindings[14];
        this.layoutLogoOffsetY = (InputItemLayout) bindings[15];
        this.layoutLogoWidth = (InputItemLayout) bindings[13];
        this.layoutSelectLogo = (LinearLayout) bindings[6];
        this.layoutShowLogo = (RelativeLayout) bindings[4];
        this.layoutWx = (LinearLayout) bindings[11];
        this.layoutYd = (LinearLayout) bindings[7];
        // The root is a RelativeLayout here, unlike the LinearLayout roots of the sibling config
        // screens, so the cast type must follow the layout's root element.
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout tag that bind verified, now that mapping is done.
        this.rootLayout.setTag(null);
        this.tbShowLogo = (ToggleButton) bindings[5];
        this.titleBar = (TitleBar) bindings[1];
        this.tvSaveConfig = (TextView) bindings[16];
        // Associates this binding with the root view after all fields are assigned.
        setRootTag(root);
        // Schedules the initial binding pass, which here only clears the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag ever set, and any nonzero value counts as pending.
            mDirtyFlags = 0x1L;
        }
        // Kept outside the synchronized block; it queues executeBindings for later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted and ignored, since there are no layout variables to assign.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed as one step under the lock; after this,
        // hasPendingBindings returns false.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityConfigLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is null until one is
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfigLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding registered for this layout, which makes the cast
        // valid.
        return (ActivityConfigLogoBinding) DataBindingUtil.inflate(inflater,
                cn.dratator.gtb.android.R.layout.activity_config_logo, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityConfigLogoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfigLogoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Detached inflation: there is no parent for layout params, and bind then runs the tag
        // check.
        return bind(inflater.inflate(cn.dratator.gtb.android.R.layout.activity_config_logo, null, false),
                bindingComponent);
    }

    @NonNull
    public static ActivityConfigLogoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfigLogoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or missing tag throws before any view is cast, which keeps the wrong layout
        // out of this class.
        if (!"layout/activity_config_logo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConfigLogoBinding(bindingComponent, view);
    }
}
