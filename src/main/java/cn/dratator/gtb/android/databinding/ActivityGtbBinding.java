/*
 * Wraps the activity_gtb layout, whose root is a WebView, so screen code can reach that view as
 * the wv field. The constructor takes the single slot that mapBindings returns, and the inflate
 * and bind entry points all end there. The dirty-flag word is the only state: invalidateAll sets
 * it and executeBindings clears it, since nothing in the layout is bound.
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

import cn.dratator.gtb.android.R;

import com.tencent.smtt.sdk.WebView;

public class ActivityGtbBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * This is null because the root is the only view referenced, so no child ids need slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    @NonNull
    public final WebView wv;

    public ActivityGtbBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        super(component, view, 0);
        // With one slot, index 0 is the root itself, which the layout makes a WebView.
        Object[] bindings = mapBindings(component, view, 1, sIncludes, sViewsWithIds);
        this.wv = (WebView) bindings[0];
        // Clears the layout marker tag from the WebView once it has been matched.
        this.wv.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used; it marks the binding dirty until executeBindings resets it.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting the flags is the whole pass, because the WebView has no bound attributes.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityGtbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGtbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil inflates the layout and builds this binding, attaching it to root only
        // on request.
        return (ActivityGtbBinding) DataBindingUtil.<ActivityGtbBinding>inflate(inflater, R.layout.activity_gtb, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGtbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGtbBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The layout is inflated detached with no parent, then passed to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_gtb, (ViewGroup) null, false), component);
    }

    @NonNull
    public static ActivityGtbBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGtbBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A root from any other layout, or one with no tag, throws and reports the tag it had.
        if (!"layout/activity_gtb_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityGtbBinding(component, view);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // No watched fields exist, so every change id returns false.
            default:
                return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
