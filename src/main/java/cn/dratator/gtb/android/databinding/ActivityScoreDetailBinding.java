/*
 * Binds the score-detail screen: a LinearLayout root holding the shared header include, a second
 * LinearLayout, a score TextView and a FrameLayout container. It declares no variables. Its only
 * bound work is passing invalidation, the lifecycle owner and rebind passes on to the header
 * binding. The other views are exposed as fields for the screen's own code to fill.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;

public class ActivityScoreDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout fragmentScoreDetail;
    @Nullable
    public final IncludeCommonHeadBinding head;
    @NonNull
    public final LinearLayout layout2;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView textviewScore;

    static {
        // Five slots. The header include goes at index 1 under the root, and layout2,
        // textviewScore and fragmentScoreDetail are found by id at indexes 2, 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"include_common_head"}, new int[]{1}, new int[]{R.layout.include_common_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout2, 2);
        sViewsWithIds.put(R.id.textviewScore, 3);
        sViewsWithIds.put(R.id.fragmentScoreDetail, 4);
    }

    public ActivityScoreDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable local field, id 0, is reserved for the header.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.fragmentScoreDetail = (FrameLayout) bindings[4];
        this.head = (IncludeCommonHeadBinding) bindings[1];
        setContainedBinding(this.head);
        this.layout2 = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's binding tag is cleared once it is found; the views found by id keep theirs.
        this.mboundView0.setTag(null);
        this.textviewScore = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityScoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityScoreDetailBinding) DataBindingUtil.<ActivityScoreDetailBinding>inflate(inflater, R.layout.activity_score_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityScoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_score_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityScoreDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScoreDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the view is not the root of activity_score_detail.
        if (!"layout/activity_score_detail_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ActivityScoreDetailBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind and 0x1 is set by onChangeHead. Neither bit selects any work
            // in executeBindings beyond the header pass.
            mDirtyFlags = 0x2L;
        }
        // The header keeps its own flags, so it must be invalidated as well.
        head.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here too.
        if (head.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so nothing is stored and every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header observes the same lifecycle.
        head.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHead((IncludeCommonHeadBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHead(IncludeCommonHeadBinding Head, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the header object as a whole changed.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are cleared under the lock; the pass then only rebinds the header, whatever
        // bits were set.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(head);
    }
}
