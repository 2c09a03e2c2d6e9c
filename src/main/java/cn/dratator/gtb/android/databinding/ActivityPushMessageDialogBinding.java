/*
 * Holds direct references to the views of the push message dialog layout: a root LinearLayout (ll)
 * and the TextViews tvTitle, tvContent, tvCancel and tvSure, found once by mapBindings. The layout
 * has no variables, included layouts or observed fields. Invalidation and execution therefore only
 * set and clear one dirty bit, and nothing is written to the views. Static inflate and bind
 * methods create instances, and bind throws unless the root carries this layout's tag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;

public class ActivityPushMessageDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvSure;
    @NonNull
    public final TextView tvTitle;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.tvTitle, 1);
        ActivityPushMessageDialogBinding.sViewsWithIds.put(R.id.tvContent, 2);
        ActivityPushMessageDialogBinding.sViewsWithIds.put(R.id.tvCancel, 3);
        ActivityPushMessageDialogBinding.sViewsWithIds.put(R.id.tvSure, 4);
    }

    public ActivityPushMessageDialogBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Reserves zero observed local fields, since no value in this layout is watched for
        // changes.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Five slots: the root at 0 plus the four ids registered in sViewsWithIds.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 5, ActivityPushMessageDialogBinding.sIncludes, ActivityPushMessageDialogBinding.sViewsWithIds);
        (this.ll = (LinearLayout)mapBindings[0]).setTag((Object)null);
        this.tvCancel = (TextView)mapBindings[3];
        this.tvContent = (TextView)mapBindings[2];
        this.tvSure = (TextView)mapBindings[4];
        this.tvTitle = (TextView)mapBindings[1];
        // Stores this binding on the root view so it can later be looked up from that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only dirty bit. It marks that executeBindings has not yet run since the last
            // invalidation.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending state; with no bound expressions there is nothing to copy into
        // the views.
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }


    @NonNull
    public static ActivityPushMessageDialogBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPushMessageDialogBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // Attaches to viewGroup only when the boolean is true, and casts the binding
        // DataBindingUtil returns.
        return (ActivityPushMessageDialogBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_push_message_dialog, viewGroup, b, dataBindingComponent);
    }

    @NonNull
    public static ActivityPushMessageDialogBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPushMessageDialogBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflated with no parent and not attached, then passed to bind for the tag check.
        return bind(layoutInflater.inflate(R.layout.activity_push_message_dialog, (ViewGroup)null, false), dataBindingComponent);
    }

    @NonNull
    public static ActivityPushMessageDialogBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPushMessageDialogBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // A view without this exact tag, including an untagged one, causes a RuntimeException
        // naming the tag found.
        if ("layout/activity_push_message_dialog_0".equals(view.getTag())) {
            return new ActivityPushMessageDialogBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object o, int n) {
        // Returns false for every field id because this binding observes no fields.
        return false;
    }
}
