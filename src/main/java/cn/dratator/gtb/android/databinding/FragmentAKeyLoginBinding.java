/*
 * Binds the one-key login screen. bind checks the root tag, and the constructor maps the avatar
 * and the three id'd text views. setHeadUrl, or setVariable with BR.headUrl, stores the address,
 * marks bit 0x1 and requests a rebind. executeBindings then hands the avatar ImageView and the
 * stored address to BindingUtils.loadHeadUrl. invalidateAll marks only bit 0x2, so a plain
 * invalidation does not reload the picture.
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
import android.widget.TextView;

import cn.dratator.gtb.android.BR;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.utils.BindingUtils;

/**
 * Binding for R.layout.fragment_a_key_login: the avatar in slot 1 shows headUrl (a circle, through
 * BindingUtils.loadHeadUrl); the masked number and the two buttons are found by id.
 */
public class FragmentAKeyLoginBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvLogin, 3);
        // Slot 1, the avatar, has no id and is reached through its binding tag. Slots 2 to 4 hold
        // these ids, and the array of 5 keeps the root at 0.
        sViewsWithIds.put(R.id.tvOtherLogin, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvOtherLogin;
    // variables
    @Nullable
    private String mHeadUrl;
    /* flag mapping
        flag 0 (0x1L): headUrl
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public FragmentAKeyLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvLogin = (TextView) bindings[3];
        this.tvOtherLogin = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the whole-layout mark; executeBindings tests only 0x1, so this pass
                // updates no view.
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
        // Any other id returns false, telling the caller this binding holds no such variable.
        if (BR.headUrl == variableId) {
            setHeadUrl((String) variable);
            return true;
        }
        return false;
    }

    /**
     * Null is stored and passed on to loadHeadUrl unchanged. The field is written outside the
     * lock; only the flag update is synchronized.
     */
    public void setHeadUrl(@Nullable String HeadUrl) {
        this.mHeadUrl = HeadUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that headUrl changed, then schedules executeBindings.
        notifyPropertyChanged(BR.headUrl);
        super.requestRebind();
    }

    @Nullable
    public String getHeadUrl() {
        return mHeadUrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a setHeadUrl that
            // arrives mid-pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Until a head address is set the layout's own picture stays.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingUtils.loadHeadUrl(this.mboundView1, mHeadUrl);
        }
    }

    @NonNull
    public static FragmentAKeyLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAKeyLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_a_key_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAKeyLoginBinding(bindingComponent, view);
    }
}
