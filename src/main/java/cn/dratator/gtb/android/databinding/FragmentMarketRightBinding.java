/*
 * Connects the fragment_market_right layout to code: it finds the layout's views once, exposes the
 * ones with ids as public fields, and recolors three views that have no id according to
 * AppUtils.isSHB(). Every static inflate and bind path ends in the constructor. The constructor
 * maps the views, clears their tags and calls invalidateAll, which sets a dirty bit and asks for a
 * rebind. The later executeBindings call reads and clears that bit under the object lock, then
 * applies the colors. There are no bindable variables, so the colors are reapplied only when
 * invalidateAll runs again.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.utils.AppUtils;

public class FragmentMarketRightBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. The constructor reads
     * the same slots, so an id's index here must match the cast there; for example, R.id.rg goes
     * to slot 12 and the constructor reads bindings[12].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final FrameLayout flMarket;
    @NonNull
    public final LinearLayout llRoot;
    /**
     * Slots 0 to 3 have no id and are reached only through these private fields; executeBindings
     * recolors slots 1, 2 and 3 and leaves slot 0 as inflated.
     */
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final View mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final RadioButton rbOne;
    @NonNull
    public final RadioButton rbThree;
    @NonNull
    public final RadioButton rbTwo;
    @NonNull
    public final RadioGroup rg;
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final TextView tvLeftPrice;
    @NonNull
    public final TextView tvLeftRise;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView tvRightPrice;
    @NonNull
    public final TextView tvRightRise;
    /**
     * Dirty bits, where bit 1 means every color must be reapplied. The field starts with all bits
     * set, and the constructor's invalidateAll replaces that value with 1.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llRoot, 4);
        sViewsWithIds.put(R.id.flMarket, 5);
        sViewsWithIds.put(R.id.tvLeft, 6);
        sViewsWithIds.put(R.id.tvLeftPrice, 7);
        sViewsWithIds.put(R.id.tvLeftRise, 8);
        sViewsWithIds.put(R.id.tvRight, 9);
        sViewsWithIds.put(R.id.tvRightPrice, 10);
        sViewsWithIds.put(R.id.tvRightRise, 11);
        sViewsWithIds.put(R.id.rg, 12);
        sViewsWithIds.put(R.id.rbOne, 13);
        sViewsWithIds.put(R.id.rbTwo, 14);
        sViewsWithIds.put(R.id.rbThree, 15);
        sViewsWithIds.put(R.id.fl, 16);
    }

    public FragmentMarketRightBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 17 is the total slot count: four views without ids (0 to 3) plus thirteen with ids (4 to
        // 16); it must cover the largest index used in sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.fl = (FrameLayout) bindings[16];
        this.flMarket = (FrameLayout) bindings[5];
        this.llRoot = (LinearLayout) bindings[4];
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the binding tag on each id-less view once it has been mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rbOne = (RadioButton) bindings[13];
        this.rbThree = (RadioButton) bindings[15];
        this.rbTwo = (RadioButton) bindings[14];
        this.rg = (RadioGroup) bindings[12];
        this.tvLeft = (TextView) bindings[6];
        this.tvLeftPrice = (TextView) bindings[7];
        this.tvLeftRise = (TextView) bindings[8];
        this.tvRight = (TextView) bindings[9];
        this.tvRightPrice = (TextView) bindings[10];
        this.tvRightRise = (TextView) bindings[11];
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the colors are
        // applied without any call from the fragment.
        invalidateAll();
    }

    /**
     * Overwrites the flags instead of OR-ing them; since 1 is the only bit read, the result is the
     * same. requestRebind is called outside the lock.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from an invalidateAll until the next executeBindings has cleared the flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * The layout declares no variables, so nothing is stored, and the call reports true for every
     * id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock. If invalidateAll runs while the colors are being
     * set, it sets a fresh bit and schedules another pass instead of being lost.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            if (AppUtils.isSHB()) {
                dirtyFlags |= 4 | 16 | 64;
            } else {
                dirtyFlags |= 2 | 8 | 32;
            }
        }
        // When bit 1 is set, each of the three views gets one of two color resources: the first
        // branch when AppUtils.isSHB() returns true, the second when it returns false.
        if ((dirtyFlags & 1) != 0) {
            LinearLayout linearLayout;
            int linearLayoutColor;
            View view;
            int viewColor;
            if (AppUtils.isSHB()) {
                linearLayout = this.mboundView1;
                linearLayoutColor = R.color.color_222222;
            } else {
                linearLayout = this.mboundView1;
                linearLayoutColor = R.color.color_f7f7f7;
            }
            // Converters wraps the resolved color int in a drawable, which then replaces whatever
            // background the layout gave mboundView1.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(getColorFromResource(linearLayout, linearLayoutColor)));
            if (AppUtils.isSHB()) {
                view = this.mboundView2;
                viewColor = R.color.color_ff9c00;
            } else {
                view = this.mboundView2;
                viewColor = R.color.color_3483eb;
            }
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(getColorFromResource(view, viewColor)));
            if (AppUtils.isSHB()) {
                // Text views take the color int directly, with no drawable conversion.
                this.mboundView3.setTextColor(getColorFromResource(this.mboundView3, R.color.text_color_747d88));
            } else {
                this.mboundView3.setTextColor(getColorFromResource(this.mboundView3, R.color.text_color_555a60));
            }
        }
    }

    @NonNull
    public static FragmentMarketRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which may be null when none was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMarketRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding in one step; root and
        // attachToRoot behave as in LayoutInflater.inflate.
        return (FragmentMarketRightBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_market_right, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMarketRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMarketRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root's tag
        // is still checked.
        return bind(inflater.inflate(R.layout.fragment_market_right, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMarketRightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMarketRightBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout tag is accepted; a view from another layout, or one
        // whose tag is null, fails the equals and throws.
        if ("layout/fragment_market_right_0".equals(view.getTag())) {
            return new FragmentMarketRightBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
