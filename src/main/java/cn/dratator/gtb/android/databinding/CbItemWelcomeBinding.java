/*
 * Binds layout cb_item_welcome, which has no bean and no bound values. The constructor exposes iv,
 * tv and tvJump as public fields for callers to fill directly. invalidateAll and executeBindings
 * only set and clear the dirty flag.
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
import android.widget.TextView;

import cn.dratator.gtb.android.R;

public class CbItemWelcomeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of iv, tv and tvJump to slots 1 to 3; only the root in slot 0 is found by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView iv;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final TextView tv;
    @NonNull
    public final TextView tvJump;
    /**
     * Starts with every bit set. invalidateAll narrows it to 1 and executeBindings resets it to 0,
     * and these are all the values hasPendingBindings can see.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.tv, 2);
        sViewsWithIds.put(R.id.tvJump, 3);
    }

    public CbItemWelcomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.iv = (ImageView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Only the root's tag is cleared; the three views found by id keep theirs.
        this.mboundView0.setTag((Object) null);
        this.tv = (TextView) bindings[2];
        this.tvJump = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used here; it just marks a pass as pending.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and value without storing anything, since this binding has no
        // variable fields.
        return true;
    }

    protected void executeBindings() {
        // There is nothing to write to the views, so clearing the flag under the lock is the whole
        // pass and ends the pending state.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CbItemWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument form inflates cb_item_welcome into
        // the given parent and casts the result.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CbItemWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CbItemWelcomeBinding) DataBindingUtil.inflate(inflater, R.layout.cb_item_welcome, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CbItemWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CbItemWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.cb_item_welcome, null, false), bindingComponent);
    }

    @NonNull
    public static CbItemWelcomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CbItemWelcomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with the layout marker string. Any other tag, or null, throws
        // a RuntimeException that shows the tag found.
        if ("layout/cb_item_welcome_0".equals(view.getTag())) {
            return new CbItemWelcomeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * The constructor registers zero observed fields, so false is always returned.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
