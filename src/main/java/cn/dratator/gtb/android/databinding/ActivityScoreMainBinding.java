/*
 * Binds the score main screen: a RelativeLayout root holding a nested scroll view, a FrameLayout
 * area, and a top bar with a back icon, a title, and right-hand text and icon. The screen also has
 * a RadioGroup with two radio buttons. There are no variables or includes, so the binding only
 * finds the views once and exposes them as fields. Its dirty flag and rebind passes carry no view
 * updates.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;

public class ActivityScoreMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final FrameLayout idTop;
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ImageView menuBack;
    @NonNull
    public final TextView menuHead;
    @NonNull
    public final TextView menuRight;
    @NonNull
    public final ImageView menuRightIv;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final RadioGroup radioGroupScore;
    @NonNull
    public final RadioButton radiobuttonMarket;
    @NonNull
    public final RadioButton radiobuttonNewcomer;

    static {
        // No included layouts. The ten child views are all found by id into slots 1 to 10, and the
        // root takes slot 0.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 1);
        sViewsWithIds.put(R.id.fl, 2);
        sViewsWithIds.put(R.id.id_top, 3);
        sViewsWithIds.put(R.id.menu_back, 4);
        sViewsWithIds.put(R.id.radioGroupScore, 5);
        sViewsWithIds.put(R.id.radiobuttonMarket, 6);
        sViewsWithIds.put(R.id.radiobuttonNewcomer, 7);
        sViewsWithIds.put(R.id.menu_head, 8);
        sViewsWithIds.put(R.id.menu_right, 9);
        sViewsWithIds.put(R.id.menu_right_iv, 10);
    }

    public ActivityScoreMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable local fields, so onFieldChange never has anything to track.
        super(bindingComponent, root, 0);
        // Eleven slots: the root plus the ten ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.fl = (FrameLayout) bindings[2];
        this.idTop = (FrameLayout) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared; the views found by id keep theirs.
        this.mboundView0.setTag(null);
        this.menuBack = (ImageView) bindings[4];
        this.menuHead = (TextView) bindings[8];
        this.menuRight = (TextView) bindings[9];
        this.menuRightIv = (ImageView) bindings[10];
        this.nestedScrollView = (NestedScrollView) bindings[1];
        this.radioGroupScore = (RadioGroup) bindings[5];
        this.radiobuttonMarket = (RadioButton) bindings[6];
        this.radiobuttonNewcomer = (RadioButton) bindings[7];
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 and schedules the first pass.
        invalidateAll();
    }

    @NonNull
    public static ActivityScoreMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScoreMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning the binding for
        // R.layout.activity_score_main.
        return (ActivityScoreMainBinding) DataBindingUtil.<ActivityScoreMainBinding>inflate(inflater, R.layout.activity_score_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityScoreMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScoreMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the tag check below still applies.
        return bind(inflater.inflate(R.layout.activity_score_main, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityScoreMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScoreMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the root tag is not that of activity_score_main.
        if (!"layout/activity_score_main_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ActivityScoreMainBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used; it records a full rebind even though executeBindings has
            // no view work for it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no included binding to ask, this flag alone decides the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id reports true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pass only clears the flags, which is what makes hasPendingBindings return false
        // afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
