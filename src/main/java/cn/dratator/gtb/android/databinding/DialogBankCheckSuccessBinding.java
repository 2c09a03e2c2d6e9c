/*
 * Binds the bank check dialog to one Boolean variable, isShowPassword, which only decides which
 * eye icon ivShowPassword shows. setIsShowPassword or invalidateAll marks the binding dirty and
 * requests a rebind. executeBindings clears the mask under lock and sets the icon. etPassword,
 * tvCancel and tvSure have no expressions and are only exposed, so what the password field shows
 * and what the buttons do are left to the caller. bind checks the root's tag.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;

/**
 * Binding for R.layout.dialog_bank_check_success: the password field, its show/hide icon (picked by
 * isShowPassword) and the two buttons.
 */
public class DialogBankCheckSuccessBinding extends ViewDataBinding {

    /**
     * No included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The three views found by id take slots 2 to 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etPassword, 2);
        sViewsWithIds.put(R.id.tvCancel, 3);
        sViewsWithIds.put(R.id.tvSure, 4);
    }
    // views
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final ImageView ivShowPassword;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvSure;
    // variables
    @Nullable
    private Boolean mIsShowPassword;
    // dirty bits: 0x1 isShowPassword, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public DialogBankCheckSuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observables; isShowPassword is a plain Boolean read on each pass.
        super(bindingComponent, root, 0);
        // Five slots: 0 (root) and 1 (ivShowPassword) are tagged views, and 2 to 4 are found by
        // id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etPassword = (EditText) bindings[2];
        this.ivShowPassword = (ImageView) bindings[1];
        // Only the two tagged views have their binding tags cleared; the views found by id keep
        // theirs.
        this.ivShowPassword.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCancel = (TextView) bindings[3];
        this.tvSure = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone triggers the icon update, because executeBindings tests 0x3.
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
        // Id 29 is the id setIsShowPassword notifies; other ids return false.
        if (29 == variableId) {
            setIsShowPassword((Boolean) variable);
            return true;
        }
        return false;
    }

    public void setIsShowPassword(@Nullable Boolean IsShowPassword) {
        // A null is stored as is; it is unboxed to false only when the icon is chosen.
        this.mIsShowPassword = IsShowPassword;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public Boolean getIsShowPassword() {
        return mIsShowPassword;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a toggle made during the pass schedules another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read isShowPassword ? @drawable/icon_show_light : @drawable/icon_hint_light
            boolean show = ViewDataBinding.safeUnbox(mIsShowPassword);
            // Example: true shows icon_show_light, while false or null shows icon_hint_light.
            ImageViewBindingAdapter.setImageDrawable(this.ivShowPassword, show
                    ? getDrawableFromResource(ivShowPassword, R.drawable.icon_show_light)
                    : getDrawableFromResource(ivShowPassword, R.drawable.icon_hint_light));
        }
    }

    @NonNull
    public static DialogBankCheckSuccessBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogBankCheckSuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view with this layout's tag is accepted; anything else throws.
        if (!"layout/dialog_bank_check_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogBankCheckSuccessBinding(bindingComponent, view);
    }
}
