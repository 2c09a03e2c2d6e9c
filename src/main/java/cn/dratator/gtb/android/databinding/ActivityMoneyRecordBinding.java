/*
 * Binds the money record layout. Its only bound parts are the root and an included common header.
 * The tab strip stl, the ViewPager vp and tvRule are exposed as plain references for screen code
 * to set up. The constructor maps views by index, registers the header as the one watched child
 * and starts a full pass. Each later pass clears mDirtyFlags and rebinds the header.
 */
package cn.dratator.gtb.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;

import com.flyco.tablayout.SlidingTabLayout;

public class ActivityMoneyRecordBinding extends ViewDataBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final IncludeCommonHeadBinding head;
    @NonNull
    public final SlidingTabLayout stl;
    @NonNull
    public final TextView tvRule;
    @NonNull
    public final ViewPager vp;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    static {
        // Five slots: root at 0, header at 1, and the id-only views stl, vp and tvRule at 2 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        ActivityMoneyRecordBinding.sIncludes.setIncludes(0, new String[] { "include_common_head" }, new int[] { 1 }, new int[] { R.layout.include_common_head });
        (sViewsWithIds = new SparseIntArray()).put(R.id.stl, 2);
        ActivityMoneyRecordBinding.sViewsWithIds.put(R.id.vp, 3);
        ActivityMoneyRecordBinding.sViewsWithIds.put(R.id.tvRule, 4);
    }

    public ActivityMoneyRecordBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Declares one watched local field, the header, which onFieldChange receives as
        // localFieldId 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // The casts below depend on these slots. Only the root has its tag cleared.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 5, ActivityMoneyRecordBinding.sIncludes, ActivityMoneyRecordBinding.sViewsWithIds);
        this.head = (IncludeCommonHeadBinding)mapBindings[1];
        // Registers the header as a child, so it rebinds and reports pending work through this
        // binding.
        this.setContainedBinding(this.head);
        this.rootLayout = (LinearLayout)mapBindings[0];
        this.rootLayout.setTag((Object)null);
        this.stl = (SlidingTabLayout)mapBindings[2];
        this.tvRule = (TextView)mapBindings[4];
        this.vp = (ViewPager)mapBindings[3];
        this.setRootTag(root);
        // Schedules the first pass, which clears the flags and binds the header.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind here, and bit 0x1 is left for header changes.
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
     * No variables exist on this layout, so every id is accepted, nothing is stored and the result
     * is always true.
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
     * Local id 0 is the header. Any other id returns false.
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
        // Clears the flags under the lock, so a change that arrives during the pass sets its bit
        // again and gets a later pass.
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The header is the only thing rebound in each pass.
        this.executeBindingsOn(this.head);
    }

    @NonNull
    public static ActivityMoneyRecordBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMoneyRecordBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent, @Nullable final DataBindingComponent dataBindingComponent) {
        return (ActivityMoneyRecordBinding)DataBindingUtil.inflate(layoutInflater, R.layout.activity_money_record, viewGroup, attachToParent, dataBindingComponent);
    }

    @NonNull
    public static ActivityMoneyRecordBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMoneyRecordBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and without attaching, then checks the new root's tag and binds
        // it.
        return bind(layoutInflater.inflate(R.layout.activity_money_record, (ViewGroup)null, false), dataBindingComponent);
    }

    @NonNull
    public static ActivityMoneyRecordBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMoneyRecordBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only a view tagged with this layout's tag string is accepted. Any other tag, including
        // null, throws RuntimeException.
        if ("layout/activity_money_record_0".equals(view.getTag())) {
            return new ActivityMoneyRecordBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
