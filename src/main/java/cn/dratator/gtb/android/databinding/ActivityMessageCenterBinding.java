/*
 * Binds the message center layout, which has no variables of its own. It only holds view
 * references and the included common header binding. The constructor maps views by index,
 * registers the header as its one watched child and starts a first full pass. Later passes clear
 * mDirtyFlags and then rebind the header. All visible updates therefore come from the header
 * binding or from callers that use the public views directly.
 */
package cn.dratator.gtb.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;

public class ActivityMessageCenterBinding extends ViewDataBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout fl;
    @Nullable
    public final IncludeCommonHeadBinding head;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LinearLayout llNotification;
    @NonNull
    public final TextView tvOpen;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    static {
        // Six slots: root at 0, header at 1, and the id-only views llNotification, tvOpen, ivClose
        // and fl at 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        ActivityMessageCenterBinding.sIncludes.setIncludes(0, new String[] { "include_common_head" }, new int[] { 1 }, new int[] { R.layout.include_common_head });
        (sViewsWithIds = new SparseIntArray()).put(R.id.llNotification, 2);
        ActivityMessageCenterBinding.sViewsWithIds.put(R.id.tvOpen, 3);
        ActivityMessageCenterBinding.sViewsWithIds.put(R.id.ivClose, 4);
        ActivityMessageCenterBinding.sViewsWithIds.put(R.id.fl, 5);
    }

    public ActivityMessageCenterBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Declares one watched local field, the header, which onFieldChange receives as
        // localFieldId 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // The casts below depend on these slots. Only the root has its tag cleared here.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 6, ActivityMessageCenterBinding.sIncludes, ActivityMessageCenterBinding.sViewsWithIds);
        this.fl = (FrameLayout)mapBindings[5];
        this.head = (IncludeCommonHeadBinding)mapBindings[1];
        // Registers the header as a child, so it rebinds and reports pending work through this
        // binding.
        this.setContainedBinding(this.head);
        this.ivClose = (ImageView)mapBindings[4];
        this.llNotification = (LinearLayout)mapBindings[2];
        this.rootLayout = (LinearLayout)mapBindings[0];
        this.rootLayout.setTag((Object)null);
        this.tvOpen = (TextView)mapBindings[3];
        this.setRootTag(root);
        // Schedules the first pass, which clears the flags and binds the header.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind in this class, and bit 0x1 is left for header changes
            // from onChangeHead.
            this.mDirtyFlags = 2L;
        }
        this.head.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // This binding's own flags are clear, so any pending work can only be in the header.
        return this.head.hasPendingBindings();
    }

    /**
     * This layout has no variables, so any id is accepted, nothing is stored and the method always
     * returns true.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the header follows the same lifecycle.
        this.head.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local id 0 is the header. Any other id is ignored with false.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeHead((IncludeCommonHeadBinding)object, fieldId);
            }
        }
    }

    /**
     * Only fieldId 0 from the header sets bit 0x1 and returns true. Other ids leave the flags
     * unchanged.
     */
    private boolean onChangeHead(final IncludeCommonHeadBinding headBinding, final int fieldId) {
        boolean changed = true;
        switch (fieldId) {
            default: {
                changed = false;
                break;
            }
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                    return changed;
                }
            }
        }
        return changed;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock means hasPendingBindings depends only on the header
        // until the next change arrives.
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The header is the only thing rebound in each pass.
        this.executeBindingsOn(this.head);
    }

    @NonNull
    public static ActivityMessageCenterBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageCenterBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent, @Nullable final DataBindingComponent dataBindingComponent) {
        return (ActivityMessageCenterBinding)DataBindingUtil.inflate(layoutInflater, R.layout.activity_message_center, viewGroup, attachToParent, dataBindingComponent);
    }

    @NonNull
    public static ActivityMessageCenterBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageCenterBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and without attaching, then checks the new root's tag and binds
        // it.
        return bind(layoutInflater.inflate(R.layout.activity_message_center, (ViewGroup)null, false), dataBindingComponent);
    }

    @NonNull
    public static ActivityMessageCenterBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageCenterBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only a view tagged with this layout's tag string is accepted. Any other tag, including
        // null, throws RuntimeException.
        if ("layout/activity_message_center_0".equals(view.getTag())) {
            return new ActivityMessageCenterBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
