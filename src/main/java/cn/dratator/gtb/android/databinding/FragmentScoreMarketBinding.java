/*
 * Holds direct references to the views of the score-market layout and provides static factories
 * that inflate or wrap that layout. A caller gets an instance through inflate or bind, and both
 * end in the constructor. The constructor has mapBindings place the root at slot 0 and the eight
 * id'd views at the slots listed in sViewsWithIds, then assigns each field from its slot. No
 * variables or expressions are bound, so the dirty-flag cycle (invalidateAll, hasPendingBindings,
 * executeBindings) only marks a pending rebind and then clears it.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.ui.MyGridView;

public class FragmentScoreMarketBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns; the constructor
        // reads fields from the same slots, so changing a number here means changing the matching
        // cast index too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_top, 1);
        sViewsWithIds.put(R.id.layoutDetail, 2);
        sViewsWithIds.put(R.id.imageDetail, 3);
        sViewsWithIds.put(R.id.textviewDetail, 4);
        sViewsWithIds.put(R.id.layout2, 5);
        sViewsWithIds.put(R.id.textviewScore, 6);
        sViewsWithIds.put(R.id.layoutRule, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }

    @NonNull
    public final LinearLayout idTop;
    @NonNull
    public final ImageView imageDetail;
    @NonNull
    public final LinearLayout layout2;
    @NonNull
    public final LinearLayout layoutDetail;
    @NonNull
    public final LinearLayout layoutRule;
    @NonNull
    public final MyGridView recyclerView;
    @NonNull
    public final TextView textviewDetail;
    @NonNull
    public final TextView textviewScore;
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentScoreMarketBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);
        // 9 is the slot count: slot 0 for the root plus the eight id'd views at slots 1 to 8.
        final Object[] bindings = mapBindings(component, root, 9, sIncludes, sViewsWithIds);
        this.idTop = (LinearLayout) bindings[1];
        this.imageDetail = (ImageView) bindings[3];
        this.layout2 = (LinearLayout) bindings[5];
        this.layoutDetail = (LinearLayout) bindings[2];
        this.layoutRule = (LinearLayout) bindings[7];
        this.rootView = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked, once the views have been mapped.
        this.rootView.setTag(null);
        this.recyclerView = (MyGridView) bindings[8];
        this.textviewDetail = (TextView) bindings[4];
        this.textviewScore = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this class uses; any nonzero value keeps hasPendingBindings
            // true until executeBindings runs.
            mDirtyFlags = 0x1L;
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


        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the lock; with no bound expressions nothing else
            // runs, so this only ends the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentScoreMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentScoreMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentScoreMarketBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_score_market, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentScoreMarketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentScoreMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the view to bind, so the tag check below also guards
        // this path.
        return bind(inflater.inflate(R.layout.fragment_score_market, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentScoreMarketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentScoreMarketBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout tag; any other tag, or null, throws before a
        // binding is built.
        if (!"layout/fragment_score_market_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentScoreMarketBinding(bindingComponent, view);
    }

}
