/*
 * Binds the personal-data screen layout to a UserBean. The constructor finds the views once
 * through mapBindings, and each setter or invalidation sets bits in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the instance lock. When the bean
 * or a full invalidation is pending, it pushes the avatar URL, nickname and masked phone into the
 * views. The included common head binding is kept in step: invalidation, pending checks, lifecycle
 * owner and execution are all forwarded to it. Static inflate and bind methods create instances,
 * and bind rejects a root whose tag does not match this layout.
 */
package cn.dratator.gtb.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.user.UserBean;
import cn.dratator.gtb.android.utils.BindingUtils;
import cn.dratator.gtb.android.utils.StringUtils;

public class ActivityPersonalDataBinding extends ViewDataBinding {
    /**
     * Describes the single included layout: slot 4 of the 9-slot view array is filled from
     * include_common_head placed under the root at index 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no bound expression to slots 5 to 8, so mapBindings can place
     * them in the array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final LinearLayout llChooseHead;
    @NonNull
    public final LinearLayout llName;
    @NonNull
    public final LinearLayout llResetPassword;
    @Nullable
    public final IncludeCommonHeadBinding head;
    @NonNull
    public final TextView tvLogOut;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private UserBean mBean;
    /**
     * Bits: 0x1 means the included head reported a change, 0x2 means the bean was set, and 0x4
     * means a full invalidation. executeBindings tests 0x6, so a head change alone does not
     * rewrite the avatar or texts.
     */
    private long mDirtyFlags;

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(9)).setIncludes(0, new String[]{"include_common_head"}, new int[]{4}, new int[]{R.layout.include_common_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llChooseHead, 5);
        sViewsWithIds.put(R.id.llName, 6);
        sViewsWithIds.put(R.id.llResetPassword, 7);
        sViewsWithIds.put(R.id.tvLogOut, 8);
    }

    public ActivityPersonalDataBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The last argument reserves one observed local field, id 0, which onFieldChange routes to
        // onChangeHead.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Slot 0 is the root, slots 1 to 3 are views with bound values, slot 4 is the head include
        // and slots 5 to 8 are the id-only views; each cast below depends on this layout.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 9, ActivityPersonalDataBinding.sIncludes, ActivityPersonalDataBinding.sViewsWithIds);
        this.head = (IncludeCommonHeadBinding)mapBindings[4];
        // Registers head as a child binding so its updates are tracked alongside this one.
        this.setContainedBinding(this.head);
        this.ivHead = (ImageView)mapBindings[1];
        this.ivHead.setTag((Object)null);
        this.llChooseHead = (LinearLayout)mapBindings[5];
        this.llName = (LinearLayout)mapBindings[6];
        this.llResetPassword = (LinearLayout)mapBindings[7];
        (this.mboundView0 = (LinearLayout)mapBindings[0]).setTag((Object)null);
        (this.mboundView2 = (TextView)mapBindings[2]).setTag((Object)null);
        (this.mboundView3 = (TextView)mapBindings[3]).setTag((Object)null);
        this.tvLogOut = (TextView)mapBindings[8];
        // Stores this binding on the root view so it can later be looked up from that view.
        this.setRootTag(root);
        // Must run after head is assigned, since invalidateAll calls head.invalidateAll. It
        // replaces the -1 set above with only the 0x4 bit and schedules the first bind.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: earlier bits are dropped because 0x4 already makes
            // executeBindings refresh everything bound to the bean.
            this.mDirtyFlags = 4L;
        }
        this.head.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when this binding's own flags are clear; pending work in the included head
        // still counts as pending.
        return this.head.hasPendingBindings();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean b = true;
        // Id 3 is this layout's bean variable, the same id setBean passes to
        // notifyPropertyChanged. Any other id returns false to tell the caller the variable is not
        // used here.
        if (3 == variableId) {
            this.setBean((UserBean) variable);
        }
        else {
            b = false;
        }
        return b;
    }

    public void setBean(@Nullable final UserBean mBean) {
        // Null is accepted; the next pass then binds null nickname and avatar, and hintPhone
        // receives a null phone.
        this.mBean = mBean;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public UserBean getBean() {
        return this.mBean;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.head.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object o, final int n) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeHead((IncludeCommonHeadBinding)o, n);
            }
        }
    }

    private boolean onChangeHead(final IncludeCommonHeadBinding includeCommonHeadBinding, final int n) {
        // Only change id 0 marks the head dirty; any other id returns false and causes no rebind.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // The flags are read and zeroed under the lock, so bits a setter adds while the views
            // are updating survive for the next pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final UserBean mBean = this.mBean;
        String hintPhone = null;
        String headPortrait = null;
        String nickName = null;
        // Example: after setBean the flags are 0x2, and 0x2 & 0x6 is nonzero, so the bean fields
        // are read. With only 0x1 set, the views are left unchanged.
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            String phone = null;
            if (mBean != null) {
                nickName = mBean.nickName;
                headPortrait = mBean.headPortrait;
                phone = mBean.phone;
            }
            // Also runs when mBean is null, passing a null phone.
            hintPhone = StringUtils.hintPhone(phone);
        }
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            BindingUtils.loadHeadUrl(this.ivHead, headPortrait);
            TextViewBindingAdapter.setText(this.mboundView2, nickName);
            TextViewBindingAdapter.setText(this.mboundView3, hintPhone);
        }
        // The included head's pending bindings run on every pass, whatever bits were set here.
        executeBindingsOn(this.head);
    }

    @NonNull
    public static ActivityPersonalDataBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPersonalDataBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return (ActivityPersonalDataBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_personal_data, viewGroup, b, dataBindingComponent);
    }

    @NonNull
    public static ActivityPersonalDataBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPersonalDataBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates without a parent and without attaching, then relies on bind to check the root
        // tag.
        return bind(layoutInflater.inflate(R.layout.activity_personal_data, (ViewGroup)null, false), dataBindingComponent);
    }

    @NonNull
    public static ActivityPersonalDataBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPersonalDataBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // The root must carry exactly this layout's tag; any other view, including an untagged
        // one, makes bind throw with the tag it found.
        if ("layout/activity_personal_data_0".equals(view.getTag())) {
            return new ActivityPersonalDataBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
