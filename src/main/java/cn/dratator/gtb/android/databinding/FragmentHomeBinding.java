/*
 * Binds the fragment_home layout's views to typed fields and keeps one column toggle's look in
 * step with a nullable Boolean. The static inflate and bind methods check the root view's layout
 * tag and construct an instance. The constructor maps the view tree into a slot array, copies each
 * slot into a field and marks everything dirty. setIsShowColumn stores the value, sets a dirty bit
 * and schedules a rebind. executeBindings later reads and clears the bits under the object lock,
 * then sets tvColumn's left drawable and text colour; mDirtyFlags is the state shared between the
 * setter and that pass.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.ui.DrawableLeftCenterTextView;

import com.flyco.tablayout.SlidingTabLayout;

public class FragmentHomeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns, and the constructor's
     * casts must use the same numbers. Slots 0 and 1 are not listed here, yet the constructor
     * reads the root from slot 0 and tvColumn from slot 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.srl, 2);
        sViewsWithIds.put(R.id.abl, 3);
        sViewsWithIds.put(R.id.flOne, 4);
        sViewsWithIds.put(R.id.flTwo, 5);
        sViewsWithIds.put(R.id.flThree, 6);
        sViewsWithIds.put(R.id.flFour, 7);
        sViewsWithIds.put(R.id.flHead, 8);
        sViewsWithIds.put(R.id.tvMessage, 9);
        sViewsWithIds.put(R.id.flLmzt, 10);
        sViewsWithIds.put(R.id.tvTitle, 11);
        sViewsWithIds.put(R.id.ivKf, 12);
        sViewsWithIds.put(R.id.ivMessage, 13);
        sViewsWithIds.put(R.id.flHncl, 14);
        sViewsWithIds.put(R.id.hn_ivHead, 15);
        sViewsWithIds.put(R.id.hn_tvSearch, 16);
        sViewsWithIds.put(R.id.hn_tvLogin, 17);
        sViewsWithIds.put(R.id.stl, 18);
        sViewsWithIds.put(R.id.hsv, 19);
        sViewsWithIds.put(R.id.rgColumn, 20);
        sViewsWithIds.put(R.id.vp, 21);
    }

    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true even before the constructor
     * calls invalidateAll. Bit 0x1 marks a new isShowColumn and 0x2 marks a full invalidate.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mRootView;
    // views
    @NonNull
    public final AppBarLayout abl;
    @NonNull
    public final FrameLayout flFour;
    @NonNull
    public final FrameLayout flHead;
    @NonNull
    public final LinearLayout flHncl;
    @NonNull
    public final FrameLayout flLmzt;
    @NonNull
    public final FrameLayout flOne;
    @NonNull
    public final FrameLayout flThree;
    @NonNull
    public final FrameLayout flTwo;
    @NonNull
    public final ImageView hnIvHead;
    @NonNull
    public final TextView hnTvLogin;
    @NonNull
    public final DrawableLeftCenterTextView hnTvSearch;
    @NonNull
    public final HorizontalScrollView hsv;
    @NonNull
    public final ImageView ivKf;
    @NonNull
    public final ImageView ivMessage;
    @NonNull
    public final RadioGroup rgColumn;
    @NonNull
    public final SwipeRefreshLayout srl;
    @NonNull
    public final SlidingTabLayout stl;
    @NonNull
    public final TextView tvColumn;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager vp;
    // variables
    @Nullable
    private Boolean mIsShowColumn;

    public FragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array is sized 22 because the highest slot used is 21 (vp) plus one; a slot number
        // above 21 would fall outside it.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.abl = (AppBarLayout) bindings[3];
        this.flFour = (FrameLayout) bindings[7];
        this.flHead = (FrameLayout) bindings[8];
        this.flHncl = (LinearLayout) bindings[14];
        this.flLmzt = (FrameLayout) bindings[10];
        this.flOne = (FrameLayout) bindings[4];
        this.flThree = (FrameLayout) bindings[6];
        this.flTwo = (FrameLayout) bindings[5];
        this.hnIvHead = (ImageView) bindings[15];
        this.hnTvLogin = (TextView) bindings[17];
        this.hnTvSearch = (DrawableLeftCenterTextView) bindings[16];
        this.hsv = (HorizontalScrollView) bindings[19];
        this.ivKf = (ImageView) bindings[12];
        this.ivMessage = (ImageView) bindings[13];
        this.mRootView = (LinearLayout) bindings[0];
        // This clears the tag that bind compares against the layout string, so when slot 0 holds
        // the view passed to bind, binding that view again throws.
        this.mRootView.setTag(null);
        this.rgColumn = (RadioGroup) bindings[20];
        this.srl = (SwipeRefreshLayout) bindings[2];
        this.stl = (SlidingTabLayout) bindings[18];
        this.tvColumn = (TextView) bindings[1];
        this.tvColumn.setTag(null);
        this.tvMessage = (TextView) bindings[9];
        this.tvTitle = (TextView) bindings[11];
        this.vp = (ViewPager) bindings[21];
        setRootTag(root);
        // Sets the full-invalidate bit so the first pass applies the colour and drawable even if
        // setIsShowColumn is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it in, which also drops a pending 0x1; the result
                // is unchanged because executeBindings tests both bits through the same 0x3 mask.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the id for isShowColumn and is the same number passed to notifyPropertyChanged.
        // Any other id returns false and changes nothing, and a non-Boolean value throws
        // ClassCastException at the cast.
        if (24 == variableId) {
            setIsShowColumn((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, sets bit 0x1 under the lock, notifies listeners of property 24, then
     * schedules a rebind. Null is allowed and is drawn as false.
     */
    public void setIsShowColumn(@Nullable Boolean IsShowColumn) {
        this.mIsShowColumn = IsShowColumn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public Boolean getIsShowColumn() {
        return mIsShowColumn;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags inside the lock, so a setter that runs during this pass sets
        // fresh bits and causes another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int isShowColumnTvColumnAndroidColorColor3483ebAndroidColorColorTextColor747d88 = 0;
        boolean isShowColumnUnboxed = false;
        // Reads the field once so that both choices below use the same value.
        java.lang.Boolean isShowColumn = mIsShowColumn;
        Drawable androidDrawableIcnColumnCheckedAndroidDrawableIcnColumnNormal = null;

        // A new value (0x1) or a full invalidate (0x2) passes the mask. For example, true gives
        // color_3483eb with icn_column_checked, while false or null gives text_color_747d88 with
        // icn_column_normal.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read isShowColumn; null counts as false
                    isShowColumnUnboxed = ViewDataBinding.safeUnbox(isShowColumn);
                if((dirtyFlags & 0x3L) != 0) {
                    if(isShowColumnUnboxed) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read isShowColumn ? @color/color_3483eb : @color/text_color_747d88
                    isShowColumnTvColumnAndroidColorColor3483ebAndroidColorColorTextColor747d88 = ((isShowColumnUnboxed) ? (getColorFromResource(tvColumn, R.color.color_3483eb)) : (getColorFromResource(tvColumn, R.color.text_color_747d88)));
                    // read isShowColumn ? @drawable/icn_column_checked : @drawable/icn_column_normal
                    androidDrawableIcnColumnCheckedAndroidDrawableIcnColumnNormal = ((isShowColumnUnboxed) ? (getDrawableFromResource(tvColumn, R.drawable.icn_column_checked)) : (getDrawableFromResource(tvColumn, R.drawable.icn_column_normal)));
        }
        // The views are touched only when the mask matched, so the default 0 colour and null
        // drawable declared above are never applied to them.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setDrawableLeft(this.tvColumn, androidDrawableIcnColumnCheckedAndroidDrawableIcnColumnNormal);
                this.tvColumn.setTextColor(isShowColumnTvColumnAndroidColorColor3483ebAndroidColorColorTextColor747d88);
        }
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates through DataBindingUtil, which can attach the result to root when attachToRoot is
     * true; root may be null.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentHomeBinding)DataBindingUtil.<FragmentHomeBinding>inflate(inflater, cn.dratator.gtb.android.R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the layout's root tag is checked
        // here too.
        return bind(inflater.inflate(cn.dratator.gtb.android.R.layout.fragment_home, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHomeBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals this layout's string; any other view, including one
        // whose tag an earlier binding cleared, throws.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
