/*
 * Binds the login-button settings layout to typed fields: a title bar, a preview button, four
 * InputItemLayout rows and a save text. Both inflate paths and bind produce a new instance through
 * the constructor, which fills the fields from the mapBindings array and then schedules one
 * rebind. The layout holds no variables or observed fields, so the dirty-flag methods only track
 * whether that scheduled pass has run.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmic.sso.R;
import com.cmic.sso.widget.InputItemLayout;
import com.cmic.sso.widget.TitleBar;

public class ActivityConfigLoginBtnBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button fakeAuthLoginBtn;
    @NonNull
    public final LinearLayout layoutBillboard;
    @NonNull
    public final InputItemLayout layoutLogBtnBackground;
    @NonNull
    public final InputItemLayout layoutLogBtnOffsetY;
    @NonNull
    public final InputItemLayout layoutLogBtnText;
    @NonNull
    public final InputItemLayout layoutLogBtnTextColor;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvSaveConfig;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * A value of -1 means every bit is set, so a pending rebind is reported before the constructor
     * runs invalidateAll; guarded by synchronized (this).
     */
    private long mDirtyFlags = -1;

    static {
        // Index 0 belongs to the root, so these ids fill indexes 1 to 8; for example, title_bar is
        // index 1 and becomes titleBar.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.layout_billboard, 2);
        sViewsWithIds.put(R.id.fake_auth_login_btn, 3);
        sViewsWithIds.put(R.id.layout_logBtnText, 4);
        sViewsWithIds.put(R.id.layout_logBtnOffsetY, 5);
        sViewsWithIds.put(R.id.layout_logBtnTextColor, 6);
        sViewsWithIds.put(R.id.layout_logBtnBackground, 7);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.tv_save_config, 8);
    }

    public ActivityConfigLoginBtnBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root plus the eight ids above; this count must grow with the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.fakeAuthLoginBtn = (Button) bindings[3];
        this.layoutBillboard = (LinearLayout) bindings[2];
        // The casts to InputItemLayout and TitleBar assume the layout uses those widget classes at
        // these ids; any other class throws ClassCastException here.
        this.layoutLogBtnBackground = (InputItemLayout) bindings[7];
        this.layoutLogBtnOffsetY = (InputItemLayout) bindings[5];
        this.layoutLogBtnText = (InputItemLayout) bindings[4];
        this.layoutLogBtnTextColor = (InputItemLayout) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that bind checked once the views are mapped.
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBar) bindings[1];
        this.tvSaveConfig = (TextView) bindings[8];
        // Stores this binding on the root view once all fields are set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks exactly one pending bit, which executeBindings will clear.
            mDirtyFlags = 0x1L;
        }
        // Called after releasing the lock; it only schedules the binding pass.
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
        // Returns true for every variable id without keeping the value, since the layout declares
        // none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together under the lock keeps hasPendingBindings consistent
        // with invalidateAll across threads.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityConfigLoginBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The default component from DataBindingUtil may be null when none has been registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfigLoginBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil creates the binding class registered for this
        // layout resource.
        return (ActivityConfigLoginBtnBinding) DataBindingUtil.inflate(inflater,
                cn.dratator.gtb.android.R.layout.activity_config_login_btn, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityConfigLoginBtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfigLoginBtnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false gives a detached root with no parent layout
        // params.
        return bind(inflater.inflate(cn.dratator.gtb.android.R.layout.activity_config_login_btn, null, false),
                bindingComponent);
    }

    @NonNull
    public static ActivityConfigLoginBtnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfigLoginBtnBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag string, including untagged views,
        // with a RuntimeException.
        if (!"layout/activity_config_login_btn_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConfigLoginBtnBinding(bindingComponent, view);
    }
}
