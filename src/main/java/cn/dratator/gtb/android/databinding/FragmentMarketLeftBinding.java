/*
 * Binds the fragment_market_left layout: a NestedScrollView root, three TextViews whose text color
 * is chosen from AppUtils.isSHB(), and fourteen views reached only by id and exposed as public
 * fields, namely four LinearLayouts, a FrameLayout, six ImageViews and three RecyclerViews. There
 * are no variables, so the only binding work is setting those three colors on a full rebind. The
 * constructor triggers the first such rebind through invalidateAll, and the static inflate and
 * bind overloads all end in that constructor.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentMarketLeftBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 3 hold the tagged root and the three TextViews; these 14 id-only views take
        // slots 4 to 17, giving the 18 slots requested from mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.llRoot, 4);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.flMarket, 5);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.llOne, 6);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.ivOne, 7);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.ivMoreUp, 8);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.rvOne, 9);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.llTwo, 10);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.ivTwo, 11);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.ivMoreDown, 12);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.rvTwo, 13);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.llThree, 14);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.ivThree, 15);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.ivMoreStock, 16);
        sViewsWithIds.put(cn.dratator.gtb.android.R.id.rvThree, 17);
    }
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * Bit 0x1 marks a full rebind, the only case executeBindings acts on; the -1 start value is
     * replaced in the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.FrameLayout flMarket;
    @NonNull
    public final android.widget.ImageView ivMoreDown;
    @NonNull
    public final android.widget.ImageView ivMoreStock;
    @NonNull
    public final android.widget.ImageView ivMoreUp;
    @NonNull
    public final android.widget.ImageView ivOne;
    @NonNull
    public final android.widget.ImageView ivThree;
    @NonNull
    public final android.widget.ImageView ivTwo;
    @NonNull
    public final android.widget.LinearLayout llOne;
    @NonNull
    public final android.widget.LinearLayout llRoot;
    @NonNull
    public final android.widget.LinearLayout llThree;
    @NonNull
    public final android.widget.LinearLayout llTwo;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvOne;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvThree;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvTwo;
    public FragmentMarketLeftBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        // Id-only views keep their tags; only the four bound views have their layout tags cleared
        // below.
        this.flMarket = (android.widget.FrameLayout) bindings[5];
        this.ivMoreDown = (android.widget.ImageView) bindings[12];
        this.ivMoreStock = (android.widget.ImageView) bindings[16];
        this.ivMoreUp = (android.widget.ImageView) bindings[8];
        this.ivOne = (android.widget.ImageView) bindings[7];
        this.ivThree = (android.widget.ImageView) bindings[15];
        this.ivTwo = (android.widget.ImageView) bindings[11];
        this.llOne = (android.widget.LinearLayout) bindings[6];
        this.llRoot = (android.widget.LinearLayout) bindings[4];
        this.llThree = (android.widget.LinearLayout) bindings[14];
        this.llTwo = (android.widget.LinearLayout) bindings[10];
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rvOne = (android.support.v7.widget.RecyclerView) bindings[9];
        this.rvThree = (android.support.v7.widget.RecyclerView) bindings[17];
        this.rvTwo = (android.support.v7.widget.RecyclerView) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // isSHB is read again on each full rebind, so this call is what makes a later
                // change in its result show up in the text colors.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist; every id is reported as accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock before use, so a concurrent invalidateAll
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            if (cn.dratator.gtb.android.utils.AppUtils.isSHB()) {
                dirtyFlags |= 0x4L | 0x10L | 0x40L;
            } else {
                dirtyFlags |= 0x2L | 0x8L | 0x20L;
            }
        }
        // On a full rebind each TextView's color is chosen by calling isSHB again: true gives
        // text_color_747d88, false gives text_color_555a60, each looked up through that view.
        if ((dirtyFlags & 0x1L) != 0) {
            this.mboundView1.setTextColor(cn.dratator.gtb.android.utils.AppUtils.isSHB() ? getColorFromResource(mboundView1, cn.dratator.gtb.android.R.color.text_color_747d88) : getColorFromResource(mboundView1, cn.dratator.gtb.android.R.color.text_color_555a60));
            this.mboundView2.setTextColor(cn.dratator.gtb.android.utils.AppUtils.isSHB() ? getColorFromResource(mboundView2, cn.dratator.gtb.android.R.color.text_color_747d88) : getColorFromResource(mboundView2, cn.dratator.gtb.android.R.color.text_color_555a60));
            this.mboundView3.setTextColor(cn.dratator.gtb.android.utils.AppUtils.isSHB() ? getColorFromResource(mboundView3, cn.dratator.gtb.android.R.color.text_color_747d88) : getColorFromResource(mboundView3, cn.dratator.gtb.android.R.color.text_color_555a60));
        }
    }
    @NonNull
    public static FragmentMarketLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMarketLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root only when asked, and returns
        // the binding for it.
        return android.databinding.DataBindingUtil.<FragmentMarketLeftBinding>inflate(inflater, cn.dratator.gtb.android.R.layout.fragment_market_left, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMarketLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMarketLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and lets bind check the root tag.
        return bind(inflater.inflate(cn.dratator.gtb.android.R.layout.fragment_market_left, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMarketLeftBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMarketLeftBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with a null tag,
        // throws before a binding is built.
        if (!"layout/fragment_market_left_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMarketLeftBinding(bindingComponent, view);
    }

}
