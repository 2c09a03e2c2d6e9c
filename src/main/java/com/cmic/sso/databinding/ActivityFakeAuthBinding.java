/*
 * Exposes the views of the activity_fake_auth layout as typed fields. These include a title bar,
 * phone and login rows, a checkbox with identity text, WeChat and QQ entries, a menu list and a
 * draggable floating button. Inflate and bind calls converge on the constructor, where mapBindings
 * fills a 21-slot array from the id table in the static block and each slot is cast to its field.
 * Since the layout binds no variables, mDirtyFlags only signals whether a rebind is pending, and
 * executeBindings leaves the views untouched.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmic.sso.R;
import com.cmic.sso.widget.DragFloatingActionButton;
import com.cmic.sso.widget.TitleBar;

public class ActivityFakeAuthBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    /**
     * Initialised to -1, so the binding reports pending work from construction; executeBindings
     * resets it to 0 and invalidateAll raises it to 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final DragFloatingActionButton fab;
    @NonNull
    public final RelativeLayout fakeAuthClauseQIYLayout;
    @NonNull
    public final Button fakeAuthLoginBtn;
    @NonNull
    public final RelativeLayout fakeAuthSecurityPhone;
    @NonNull
    public final CheckBox fakeCapabilityCheckbox;
    @NonNull
    public final ImageView fakeLogoImage;
    @NonNull
    public final TextView fakePhoneTv;
    @NonNull
    public final TextView fakePrivateIdentify;
    @NonNull
    public final ImageView ivQq;
    @NonNull
    public final ImageView ivWechat;
    @NonNull
    public final RelativeLayout layoutBody;
    @NonNull
    public final LinearLayout layoutQq;
    @NonNull
    public final LinearLayout layoutThird;
    @NonNull
    public final LinearLayout layoutWechat;
    @NonNull
    public final ListView lvMenu;
    /**
     * The root RelativeLayout from slot 0; callers reach it through getRoot on the base class.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView mobileNumber;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvResetDefault;
    @NonNull
    public final TextView tvSlogan;
    @NonNull
    public final TextView tvSwitch;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The rebind runs later on the binding's own schedule, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value, since no variable fields exist.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (0 is passed to super), so nothing here reacts to field
        // changes.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    public ActivityFakeAuthBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 21 slots: 0 for the root and 1 to 20 from the static table. For example, R.id.fab maps
        // to 20, so bindings[20] is cast to DragFloatingActionButton for fab, and R.id.lv_menu at
        // 19 becomes lvMenu.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.fab = (DragFloatingActionButton) bindings[20];
        this.fakeAuthClauseQIYLayout = (RelativeLayout) bindings[9];
        this.fakeAuthLoginBtn = (Button) bindings[8];
        this.fakeAuthSecurityPhone = (RelativeLayout) bindings[4];
        this.fakeCapabilityCheckbox = (CheckBox) bindings[10];
        this.fakeLogoImage = (ImageView) bindings[3];
        this.fakePhoneTv = (TextView) bindings[5];
        this.fakePrivateIdentify = (TextView) bindings[11];
        this.ivQq = (ImageView) bindings[16];
        this.ivWechat = (ImageView) bindings[14];
        this.layoutBody = (RelativeLayout) bindings[2];
        this.layoutQq = (LinearLayout) bindings[15];
        this.layoutThird = (LinearLayout) bindings[12];
        this.layoutWechat = (LinearLayout) bindings[13];
        this.lvMenu = (ListView) bindings[19];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the root's layout tag once it is mapped; bind relied on it only for its check.
        this.mboundView0.setTag(null);
        this.mobileNumber = (TextView) bindings[6];
        this.titleBar = (TitleBar) bindings[1];
        this.tvResetDefault = (TextView) bindings[17];
        this.tvSlogan = (TextView) bindings[18];
        this.tvSwitch = (TextView) bindings[7];
        setRootTag(root);
        // Forces the first executeBindings pass only after all twenty-one fields are assigned.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing happens inside the lock so a concurrent invalidateAll is never lost between
            // reading and resetting.
            mDirtyFlags = 0;
        }
    }

    public static ActivityFakeAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFakeAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the optional parent and returns the binding for this
        // layout id; the cast narrows its generic result.
        return (ActivityFakeAuthBinding)
        		DataBindingUtil.<ActivityFakeAuthBinding>inflate(inflater, cn.dratator.gtb.android.R.layout.activity_fake_auth, root, attachToRoot, bindingComponent);
    }

    public static ActivityFakeAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFakeAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attach, then bind verifies the tag and builds the binding.
        return bind(inflater.inflate(cn.dratator.gtb.android.R.layout.activity_fake_auth, null, false), bindingComponent);
    }

    public static ActivityFakeAuthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFakeAuthBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from activity_fake_auth fails here and throws with its real tag, so
        // the constructor's casts never run against a foreign layout.
        if (!"layout/activity_fake_auth_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFakeAuthBinding(bindingComponent, view);
    }

    // view ids mapped to their binding indices
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These indices must line up with the casts in the constructor; shifting one gives a field
        // the wrong view or makes its cast throw ClassCastException.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.layout_body, 2);
        sViewsWithIds.put(R.id.fake_logo_image, 3);
        sViewsWithIds.put(R.id.fake_auth_securityPhone, 4);
        sViewsWithIds.put(R.id.fake_phone_tv, 5);
        sViewsWithIds.put(R.id.mobile_number, 6);
        sViewsWithIds.put(R.id.tv_switch, 7);
        sViewsWithIds.put(R.id.fake_auth_login_btn, 8);
        sViewsWithIds.put(R.id.fake_auth_clauseQIY_layout, 9);
        sViewsWithIds.put(R.id.fake_capability_checkbox, 10);
        sViewsWithIds.put(R.id.fake_private_identify, 11);
        sViewsWithIds.put(R.id.layout_third, 12);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.layout_wechat, 13);
        sViewsWithIds.put(R.id.iv_wechat, 14);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.layout_qq, 15);
        sViewsWithIds.put(R.id.iv_qq, 16);
        sViewsWithIds.put(R.id.tv_reset_default, 17);
        sViewsWithIds.put(R.id.tv_slogan, 18);
        sViewsWithIds.put(R.id.lv_menu, 19);
        sViewsWithIds.put(R.id.fab, 20);
    }

}
