/*
 * Gives the activity_good_report_layout screen direct references to sixteen of its views plus its
 * root, with no includes and no bound variables. The static block maps each view id to a slot. The
 * constructor has mapBindings fill a seventeen-slot array and copies each slot into a public
 * field. The inflate and bind entry points all end in that constructor. The only state is a
 * dirty-flag word, which invalidateAll sets and executeBindings clears, because the layout has no
 * expressions to evaluate.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;

public class ActivityGoodReportLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    public final AppBarLayout abl;
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final FrameLayout flFragment;
    @NonNull
    public final ImageView iv;
    @NonNull
    public final ImageView ivPic;
    @NonNull
    public final LinearLayout llFloating;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView menuBack;
    @NonNull
    public final TextView menuHead;
    @NonNull
    public final TextView menuRight;
    @NonNull
    public final ImageView menuRightIv;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView tvBody1;
    @NonNull
    public final TextView tvBody2;
    @NonNull
    public final TextView tvBody3;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvYield;

    static {
        // The slots are: 0 for the root LinearLayout and 1 to 16 for the views put below. Each
        // number must match the index cast in the constructor, and 17 slots are needed because the
        // highest index is 16.
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.abl, 1);
        viewsWithIds.put(R.id.iv, 2);
        viewsWithIds.put(R.id.fl, 3);
        viewsWithIds.put(R.id.menu_back, 4);
        viewsWithIds.put(R.id.menu_head, 5);
        viewsWithIds.put(R.id.menu_right, 6);
        viewsWithIds.put(R.id.menu_right_iv, 7);
        viewsWithIds.put(R.id.tvYield, 8);
        viewsWithIds.put(R.id.tvMoney, 9);
        viewsWithIds.put(R.id.rv_list, 10);
        viewsWithIds.put(R.id.fl_fragment, 11);
        viewsWithIds.put(R.id.ll_floating, 12);
        viewsWithIds.put(R.id.iv_pic, 13);
        viewsWithIds.put(R.id.tv_body1, 14);
        viewsWithIds.put(R.id.tv_body2, 15);
        viewsWithIds.put(R.id.tv_body3, 16);
    }

    public ActivityGoodReportLayoutBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // The 0 means no observable fields are watched, which is why onFieldChange has no cases.
        super(component, view, 0);
        // A single walk of the view tree returns every referenced view by slot; a view whose type
        // differs from its cast here would throw during construction.
        Object[] bindings = mapBindings(component, view, 17, sIncludes, sViewsWithIds);
        this.abl = (AppBarLayout) bindings[1];
        this.fl = (FrameLayout) bindings[3];
        this.flFragment = (FrameLayout) bindings[11];
        this.iv = (ImageView) bindings[2];
        this.ivPic = (ImageView) bindings[13];
        this.llFloating = (LinearLayout) bindings[12];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag from the root once it has been matched.
        this.mboundView0.setTag((Object) null);
        this.menuBack = (ImageView) bindings[4];
        this.menuHead = (TextView) bindings[5];
        this.menuRight = (TextView) bindings[6];
        this.menuRightIv = (ImageView) bindings[7];
        this.rvList = (RecyclerView) bindings[10];
        this.tvBody1 = (TextView) bindings[14];
        this.tvBody2 = (TextView) bindings[15];
        this.tvBody3 = (TextView) bindings[16];
        this.tvMoney = (TextView) bindings[9];
        this.tvYield = (TextView) bindings[8];
        this.setRootTag(view);
        // Marks the binding dirty right after construction, so a first rebind is scheduled.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used here; it stays set until the next executeBindings clears it.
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

        // There are no included bindings to ask, so the answer rests on this binding's flags
        // alone.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flags under the lock is the whole pass, since no view in this layout
            // has a bound expression.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityGoodReportLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGoodReportLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil inflates the layout and builds this binding, attaching it to root only
        // when attachToRoot is true.
        return (ActivityGoodReportLayoutBinding) DataBindingUtil.<ActivityGoodReportLayoutBinding>inflate(inflater, R.layout.activity_good_report_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGoodReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGoodReportLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The layout is inflated with no parent, so no parent layout params apply; the view then
        // has to pass the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_good_report_layout, (ViewGroup) null, false), component);
    }

    @NonNull
    public static ActivityGoodReportLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGoodReportLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root inflated from this layout carries this tag; any other view, or one with a
        // null tag, throws with the tag it actually had.
        if (!"layout/activity_good_report_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityGoodReportLayoutBinding(component, view);
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Every id returns false because nothing is observed, so no field change ever asks for
            // a rebind.
            default:
                return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
