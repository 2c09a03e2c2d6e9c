/*
 * Binds the score-newcomer layout and toggles two expandable section headers, tvNew and tvNormal,
 * from two boolean variables. Setting a variable, directly or through setVariable with its id,
 * stores the value, raises its dirty bit and requests a rebind. executeBindings then reads the
 * bits and rewrites only the header whose input changed, choosing its text and right-hand triangle
 * from the boolean. invalidateAll sets a third bit that forces both headers to refresh. The other
 * views are only looked up, never written.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;

public class FragmentScoreNewcomerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are left for tvNew and tvNormal, which the constructor takes by position
        // and untags rather than through this id map.
        sViewsWithIds.put(R.id.id_top, 3);
        sViewsWithIds.put(R.id.textviewScore, 4);
        sViewsWithIds.put(R.id.rvNew, 5);
        sViewsWithIds.put(R.id.rvNormalTask, 6);
    }

    @NonNull
    public final LinearLayout idTop;
    @NonNull
    public final RecyclerView rvNew;
    @NonNull
    public final RecyclerView rvNormalTask;
    @NonNull
    public final TextView textviewScore;
    @NonNull
    public final TextView tvNew;
    @NonNull
    public final TextView tvNormal;
    /**
     * Defaults to false, so before any setter runs the first pass shows the unfold text and the up
     * triangle.
     */
    @Nullable
    private boolean mIsShowNewTask;
    @Nullable
    private boolean mIsShowNormalTask;
    @NonNull
    private final NestedScrollView rootView;
    private long mDirtyFlags = -1L;

    public FragmentScoreNewcomerBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        // 7 slots: the root at 0, the two headers at 1 and 2, and the four id'd views at 3 to 6.
        final Object[] bindings = mapBindings(component, root, 7, sIncludes, sViewsWithIds);
        this.idTop = (LinearLayout) bindings[3];
        this.rootView = (NestedScrollView) bindings[0];
        this.rootView.setTag(null);
        this.rvNew = (RecyclerView) bindings[5];
        this.rvNormalTask = (RecyclerView) bindings[6];
        this.textviewScore = (TextView) bindings[4];
        this.tvNew = (TextView) bindings[1];
        this.tvNew.setTag(null);
        this.tvNormal = (TextView) bindings[2];
        this.tvNormal.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 means everything: it lies in both the 0x5 and 0x6 masks in executeBindings, so a
            // full invalidate refreshes both headers.
            mDirtyFlags = 0x4L;
        }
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
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged, and an unknown id
        // returns false. The Boolean cast is unboxed into the boolean parameter, so a null value
        // throws NullPointerException.
        if (26 == variableId) {
            setIsShowNewTask((Boolean) variable);
        } else if (27 == variableId) {
            setIsShowNormalTask((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    public void setIsShowNewTask(boolean newTask) {
        this.mIsShowNewTask = newTask;
        synchronized (this) {
            // Bit 0x1 marks the new-task header dirty; the lock keeps this update from
            // interleaving with executeBindings reading and clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    public boolean getIsShowNewTask() {
        return mIsShowNewTask;
    }

    public void setIsShowNormalTask(boolean normalTask) {
        this.mIsShowNormalTask = normalTask;
        synchronized (this) {
            // Bit 0x2 marks the normal-task header dirty.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public boolean getIsShowNormalTask() {
        return mIsShowNormalTask;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshots and resets the flags under the lock, so a setter that runs during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // The values are read after the flags are taken, so a pass uses the latest stored
        // booleans.
        boolean isShowNewTask = mIsShowNewTask;
        boolean isShowNormalTask = mIsShowNormalTask;
        java.lang.String tvNewIsShowNewTaskTvNewAndroidStringPackUpTvNewAndroidStringUnfold = null;
        android.graphics.drawable.Drawable tvNewIsShowNewTaskTvNewAndroidDrawableIconTriangleDownTvNewAndroidDrawableIconTriangleUp = null;
        java.lang.String tvNormalIsShowNormalTaskTvNormalAndroidStringPackUpTvNormalAndroidStringUnfold = null;
        android.graphics.drawable.Drawable tvNormalIsShowNormalTaskTvNormalAndroidDrawableIconTriangleDownTvNormalAndroidDrawableIconTriangleUp = null;

        // 0x5 is the new-task bit 0x1 or the full-refresh bit 0x4. For example, after
        // setIsShowNormalTask(true) alone the flags are 0x2, and 0x2 & 0x5 is 0, so tvNew is left
        // as it was.
        if ((dirtyFlags & 0x5L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {
                if (isShowNewTask) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
            // read isShowNewTask ? @drawable/icon_triangle_down : @drawable/icon_triangle_up
            tvNewIsShowNewTaskTvNewAndroidDrawableIconTriangleDownTvNewAndroidDrawableIconTriangleUp = isShowNewTask ? getDrawableFromResource(this.tvNew, R.drawable.icon_triangle_down) : getDrawableFromResource(this.tvNew, R.drawable.icon_triangle_up);
            // read isShowNewTask ? @string/packUp : @string/unfold
            tvNewIsShowNewTaskTvNewAndroidStringPackUpTvNewAndroidStringUnfold = isShowNewTask ? tvNew.getResources().getString(R.string.packUp) : tvNew.getResources().getString(R.string.unfold);
        }
        // 0x6 is the normal-task bit 0x2 or the full-refresh bit 0x4. With flags 0x2 this block
        // runs, and a true value picks the packUp text and the down triangle.
        if ((dirtyFlags & 0x6L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {
                if (isShowNormalTask) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }
            // read isShowNormalTask ? @string/packUp : @string/unfold
            tvNormalIsShowNormalTaskTvNormalAndroidStringPackUpTvNormalAndroidStringUnfold = isShowNormalTask ? tvNormal.getResources().getString(R.string.packUp) : tvNormal.getResources().getString(R.string.unfold);
            // read isShowNormalTask ? @drawable/icon_triangle_down : @drawable/icon_triangle_up
            tvNormalIsShowNormalTaskTvNormalAndroidDrawableIconTriangleDownTvNormalAndroidDrawableIconTriangleUp = isShowNormalTask ? getDrawableFromResource(this.tvNormal, R.drawable.icon_triangle_down) : getDrawableFromResource(this.tvNormal, R.drawable.icon_triangle_up);
        }
        // The same masks guard both computing and writing, so a header whose locals stayed null in
        // this pass is never written.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvNew, tvNewIsShowNewTaskTvNewAndroidStringPackUpTvNewAndroidStringUnfold);
            TextViewBindingAdapter.setDrawableRight(this.tvNew, tvNewIsShowNewTaskTvNewAndroidDrawableIconTriangleDownTvNewAndroidDrawableIconTriangleUp);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvNormal, tvNormalIsShowNormalTaskTvNormalAndroidStringPackUpTvNormalAndroidStringUnfold);
            TextViewBindingAdapter.setDrawableRight(this.tvNormal, tvNormalIsShowNormalTaskTvNormalAndroidDrawableIconTriangleDownTvNormalAndroidDrawableIconTriangleUp);
        }
    }

    @NonNull
    public static FragmentScoreNewcomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentScoreNewcomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentScoreNewcomerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_score_newcomer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentScoreNewcomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentScoreNewcomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_score_newcomer, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentScoreNewcomerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentScoreNewcomerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout name is accepted; otherwise a RuntimeException names
        // the tag it found.
        if (!"layout/fragment_score_newcomer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentScoreNewcomerBinding(bindingComponent, view);
    }

}
