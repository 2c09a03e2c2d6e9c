/*
 * Binds the fragment_gold layout to typed view fields and keeps one Boolean variable,
 * isShowOrHintStock, in step with the left drawable of tvShowOrHintStock. The constructor maps the
 * inflated view tree into fields and then marks everything dirty so a first rebind runs.
 * setIsShowOrHintStock and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the instance lock and reapplies the
 * drawable only when a relevant bit was set. The static inflate and bind methods are the entry
 * points that build an instance from the layout or from a view that is already inflated.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;

public class FragmentGoldBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending work: bit 1 means the Boolean changed, bit 2 means a full invalidate, and
     * bits 4 and 8 record which drawable branch executeBindings took. Starting at -1 sets every
     * bit, so the binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final ImageView fragmentGoldKf;
    @NonNull
    public final ImageView fragmentGoldSs;
    @NonNull
    public final LinearLayout goldTitle;
    @NonNull
    public final RelativeLayout goldTitleMjb;
    /**
     * May be null; executeBindings treats null as false.
     */
    @Nullable
    private Boolean mIsShowOrHintStock;
    @NonNull
    public final ImageView menuBack;
    @NonNull
    public final RadioButton rbIncrease;
    @NonNull
    public final RadioButton rbTime;
    @NonNull
    public final RadioGroup rg;
    @NonNull
    public final SwipeRefreshLayout srl;
    @NonNull
    public final TextView tvNewNumber;
    @NonNull
    public final TextView tvShowOrHintStock;

    static {
        sIncludes = null;
        // Maps view ids to slots in the array built by mapBindings. Slots 0 (the root) and 1
        // (tvShowOrHintStock) have no entry here but are still filled.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_back, 2);
        sViewsWithIds.put(R.id.tvNewNumber, 3);
        sViewsWithIds.put(R.id.gold_title, 4);
        sViewsWithIds.put(R.id.rg, 5);
        sViewsWithIds.put(R.id.rbTime, 6);
        sViewsWithIds.put(R.id.rbIncrease, 7);
        sViewsWithIds.put(R.id.gold_title_mjb, 8);
        sViewsWithIds.put(R.id.fragment_gold_kf, 9);
        sViewsWithIds.put(R.id.fragment_gold_ss, 10);
        sViewsWithIds.put(R.id.fl, 11);
    }

    public FragmentGoldBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 12 is the slot count: the root at 0, tvShowOrHintStock at 1 and ten id views at 2 to 11.
        // Each cast below must match the view type at its slot in the layout, or a
        // ClassCastException is thrown.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.fl = (FrameLayout) bindings[11];
        this.fragmentGoldKf = (ImageView) bindings[9];
        this.fragmentGoldSs = (ImageView) bindings[10];
        this.goldTitle = (LinearLayout) bindings[4];
        this.goldTitleMjb = (RelativeLayout) bindings[8];
        this.menuBack = (ImageView) bindings[2];
        this.rbIncrease = (RadioButton) bindings[7];
        this.rbTime = (RadioButton) bindings[6];
        this.rg = (RadioGroup) bindings[5];
        this.srl = (SwipeRefreshLayout) bindings[0];
        // Clears the tag that let mapBindings find this view; tvShowOrHintStock gets the same
        // treatment below.
        this.srl.setTag(null);
        this.tvNewNumber = (TextView) bindings[3];
        this.tvShowOrHintStock = (TextView) bindings[1];
        this.tvShowOrHintStock.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last, once every field is assigned, so the first pass sets the drawable even if the
        // variable is never set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 2 rather than OR-ing it in. Because executeBindings tests mask 3, a full
            // invalidate reapplies the drawable even when the Boolean never changed.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true while any bit is left, including the branch bits 4 and 8.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        // Only id 28 is recognised; any other id returns false. A value that is not a Boolean
        // fails the cast.
        if (28 == variableId) {
            setIsShowOrHintStock((Boolean) variable);
            variableSet = true;
        }
        return variableSet;
    }

    public void setIsShowOrHintStock(@Nullable Boolean IsShowOrHintStock) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mIsShowOrHintStock = IsShowOrHintStock;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers with the same id that setVariable accepts, then schedules a rebind.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsShowOrHintStock() {
        return this.mIsShowOrHintStock;
    }

    protected void executeBindings() {
        long dirtyFlags;
        Drawable tvShowOrHintStockAndroidDrawableRightAndroidDrawableLeftDrawableRightDrawableLeftTvShowOrHintStockAndroidDrawableRightDrawableLeft;
        long flaggedDirtyFlags;
        synchronized (this) {
            // Takes a snapshot and clears it under the lock, so a change that arrives during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean isShowOrHintStock = this.mIsShowOrHintStock;
        int androidDrawableRightAndroidDrawableLeftDrawableRightDrawableLeftIsShowOrHintStockDrawableIconGoldOpenDrawableIconGoldClose = 0;
        long changedFlags = dirtyFlags & 3;
        if (changedFlags != 0) {
            // safeUnbox turns null into false, so a null variable shows icon_gold_close.
            boolean showOrHintStock = ViewDataBinding.safeUnbox(isShowOrHintStock);
            if (changedFlags != 0) {
                if (showOrHintStock) {
                    // Bit 8 marks the true branch and bit 4 the false branch. These bits go only
                    // into the local copy, because the field was already cleared.
                    flaggedDirtyFlags = dirtyFlags | 8;
                } else {
                    flaggedDirtyFlags = dirtyFlags | 4;
                }
                dirtyFlags = flaggedDirtyFlags;
            }
            // Example: true gives icon_gold_open; false or null gives icon_gold_close.
            androidDrawableRightAndroidDrawableLeftDrawableRightDrawableLeftIsShowOrHintStockDrawableIconGoldOpenDrawableIconGoldClose = showOrHintStock ? R.drawable.icon_gold_open : R.drawable.icon_gold_close;
        }
        if ((dirtyFlags & 3) != 0) {
            // Resolves the resource id to a Drawable through the view's context.
            tvShowOrHintStockAndroidDrawableRightAndroidDrawableLeftDrawableRightDrawableLeftTvShowOrHintStockAndroidDrawableRightDrawableLeft = getDrawableFromResource(this.tvShowOrHintStock, androidDrawableRightAndroidDrawableLeftDrawableRightDrawableLeftIsShowOrHintStockDrawableIconGoldOpenDrawableIconGoldClose);
        } else {
            tvShowOrHintStockAndroidDrawableRightAndroidDrawableLeftDrawableRightDrawableLeftTvShowOrHintStockAndroidDrawableRightDrawableLeft = null;
        }
        if ((dirtyFlags & 3) != 0) {
            // Example: after invalidateAll the flags are 2, and 2 & 3 = 2, so the drawable is
            // applied. A pass with no bit 1 or 2 leaves the current drawable untouched.
            TextViewBindingAdapter.setDrawableLeft(this.tvShowOrHintStock, tvShowOrHintStockAndroidDrawableRightAndroidDrawableLeftDrawableRightDrawableLeftTvShowOrHintStockAndroidDrawableRightDrawableLeft);
        }
    }

    @NonNull
    public static FragmentGoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout and returns the binding created for it.
        return (FragmentGoldBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_gold, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentGoldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_gold, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentGoldBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGoldBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; any other view, or one with a null tag, ends in the
        // exception below.
        if ("layout/fragment_gold_0".equals(view.getTag())) {
            return new FragmentGoldBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
