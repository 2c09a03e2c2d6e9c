/*
 * Maps the views of the activity_config_flow layout to typed public fields, so callers can reach
 * them without findViewById. Every factory ends in the constructor, either through
 * DataBindingUtil.inflate or through bind after its tag check. The constructor looks up each view
 * once through mapBindings, using the id table in the static block, and then marks the binding
 * dirty. The layout has no variables or observed fields, so a rebind only clears the dirty flag.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.cmic.sso.R;

public class ActivityConfigFlowBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView delScrip;
    @NonNull
    public final EditText etExpireIn;
    @NonNull
    public final EditText etPhoneNum;
    @NonNull
    public final TextView getUserInfo;
    @NonNull
    public final TextView networkBtn;
    @NonNull
    public final TextView preGetphone;
    @NonNull
    public final ToggleButton tbSmsOn;
    @NonNull
    public final TextView tvChangeAuthPageStyle;
    @NonNull
    public final TextView tvHintStep2;
    @NonNull
    public final TextView tvSdkVersion;
    @NonNull
    public final TextView validatePhoneBt;
    @NonNull
    public final TextView wapLogin1;
    @NonNull
    public final TextView wapLoginDiaplay;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with all bits set, so hasPendingBindings reports pending until the first
     * executeBindings clears it; it is only touched under this object's monitor.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot 0 is reserved for the root view, so the ids take slots 1 to 13; for example,
        // network_btn gets slot 1 and ends up in networkBtn below.
        sViewsWithIds.put(R.id.network_btn, 1);
        sViewsWithIds.put(R.id.tv_hint_step2, 2);
        sViewsWithIds.put(R.id.del_scrip, 3);
        sViewsWithIds.put(R.id.et_expire_in, 4);
        sViewsWithIds.put(R.id.pre_getphone, 5);
        sViewsWithIds.put(R.id.wap_login_diaplay, 6);
        sViewsWithIds.put(R.id.wap_login1, 7);
        sViewsWithIds.put(R.id.tv_change_auth_page_style, 8);
        sViewsWithIds.put(R.id.get_user_info, 9);
        sViewsWithIds.put(R.id.et_phone_num, 10);
        sViewsWithIds.put(R.id.validate_phone_bt, 11);
        sViewsWithIds.put(R.id.tb_sms_on, 12);
        sViewsWithIds.put(R.id.tv_sdk_version, 13);
    }

    public ActivityConfigFlowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields, because nothing in this layout is observed, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0);
        // Array size 14 is the root in slot 0 plus the 13 ids registered above; adding an id
        // without raising this number leaves its slot outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.delScrip = (TextView) bindings[3];
        this.etExpireIn = (EditText) bindings[4];
        this.etPhoneNum = (EditText) bindings[10];
        this.getUserInfo = (TextView) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.networkBtn = (TextView) bindings[1];
        this.preGetphone = (TextView) bindings[5];
        this.tbSmsOn = (ToggleButton) bindings[12];
        this.tvChangeAuthPageStyle = (TextView) bindings[8];
        this.tvHintStep2 = (TextView) bindings[2];
        this.tvSdkVersion = (TextView) bindings[13];
        this.validatePhoneBt = (TextView) bindings[11];
        this.wapLogin1 = (TextView) bindings[7];
        this.wapLoginDiaplay = (TextView) bindings[6];
        // Stores this binding on the root view once every field is assigned.
        setRootTag(root);
        // Forces one pass through executeBindings even though there are no expressions to
        // evaluate.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single set bit is enough for hasPendingBindings to report true until the next
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        // Runs outside the lock and schedules executeBindings instead of running it inline.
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
        // Accepts any id and stores nothing, since no variables are declared.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the same lock that invalidateAll uses, so afterwards
        // hasPendingBindings returns false until the next invalidation.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityConfigFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, which is null unless one has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfigFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing through DataBindingUtil lets a non-null parent supply layout params; the view is
        // attached only when attachToRoot is true.
        return (ActivityConfigFlowBinding) DataBindingUtil.inflate(inflater, R.layout.activity_config_flow, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityConfigFlowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfigFlowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and left unattached, then sent through bind so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.activity_config_flow, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityConfigFlowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConfigFlowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string; a null or foreign tag fails with a
        // RuntimeException before the constructor casts any view.
        if (!"layout/activity_config_flow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConfigFlowBinding(bindingComponent, view);
    }
}
