/*
 * Binds a list row from two inputs: a MasterTradingRecommendBean and a nullable Integer position.
 * The position picks only the left drawable of the ranking text: gold icons for 0, 1 and 2, and a
 * blank shape otherwise. The bean fills the ranking, avatar, name, percent and subscription
 * button. Each setter sets its own dirty bit (0x1 for position, 0x2 for bean) and requests a
 * rebind. executeBindings takes and clears the bits and updates only the views tied to the bits
 * that are set, so changing position alone never rewrites the bean's text. Neither input is
 * observed, so field edits show only after a setter runs again or the binding is invalidated.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.gold.todayrecommend.MasterTradingRecommendBean;

public class AdapterGeniusListBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.TextView tvSubscription;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    @Nullable
    private MasterTradingRecommendBean mBean;
    @Nullable
    private Integer mPosition;

    public AdapterGeniusListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed-field slots, so onFieldChange returns false for every change.
        super(bindingComponent, root, 0);
        // Six views at fixed indexes 0 to 5. All are located through binding tags because
        // sViewsWithIds is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvSubscription = (android.widget.TextView) bindings[5];
        this.tvSubscription.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes all six views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x5 mask for position and the 0x6 mask for bean.
                mDirtyFlags = 0x4L;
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
        // Two variable ids belong to this layout. A value that is not an Integer makes the cast
        // below throw ClassCastException.
        if (36 == variableId) {
            setPosition((Integer) variable);
        }
        else if (3 == variableId) {
            setBean((MasterTradingRecommendBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(@Nullable Integer Position) {
        // Position may be null; executeBindings unboxes it with safeUnbox, which yields 0, so a
        // null position shows the first-place icon.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public void setBean(@Nullable MasterTradingRecommendBean Bean) {
        // Sets only bit 0x2, so the ranking icon is not recomputed when just the bean changes.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public MasterTradingRecommendBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so bits set while views are written
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean positionInt1 = false;
        boolean positionInt2 = false;
        android.graphics.drawable.Drawable positionRankingDrawable = null;
        boolean beanIsSubscription = false;
        java.lang.String beanPercent = null;
        boolean beanIsUp = false;
        java.lang.String beanRanking = null;
        boolean positionInt0 = false;
        java.lang.String beanIsSubscriptionInt0TvSubscriptionResourcesGetStringRDelete = null;
        android.graphics.drawable.Drawable beanIsSubscriptionInt1tvSubscriptionAndroidDrawableShapeRadius4StrokemCommonGray = null;
        java.lang.String beanHeadUrl = null;
        int beanIsUpInt1mboundView4AndroidColorColorRedMboundView4AndroidColorColorGreen = 0;
        Integer position = mPosition;
        int positionVal = 0;
        java.lang.String beanName = null;
        MasterTradingRecommendBean bean = mBean;
        int beanIsSubscriptionTextColor = 0;

        if ((dirtyFlags & 0x5L) != 0) {

                // read ViewDataBinding.safeUnbox(position)
                positionVal = ViewDataBinding.safeUnbox(position);
                // read ViewDataBinding.safeUnbox(position) == 0
                positionInt0 = (positionVal) == (0);
            // 0x100 marks position 0. 0x80 marks any other position and gates the tests for 1 and
            // 2 below.
            if((dirtyFlags & 0x5L) != 0) {
                if(positionInt0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {


                // A null bean leaves every text and the URL null and both booleans false, which
                // gives the green percent color and the not-subscribed button.
                if (bean != null) {
                    // read bean.percent
                    beanPercent = bean.percent;
                    // read bean.isUp
                    beanIsUp = bean.isUp;
                    // read bean.ranking
                    beanRanking = bean.ranking;
                    // read bean.headUrl
                    beanHeadUrl = bean.headUrl;
                    // read bean.isSubscription
                    beanIsSubscription = bean.isSubscription;
                    // read bean.name
                    beanName = bean.name;
                }
            // 0x40 and 0x20 record the isUp branch, and the grouped bits in the next block record
            // the isSubscription branch for its three resources.
            if((dirtyFlags & 0x6L) != 0) {
                if(beanIsUp) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // isSubscription drives three resources together, so the button's look always matches
            // its label. True gives delete_subscription with the 9aa3ae background and text color,
            // and false gives add_subscription with the 3483eb pair.
            if((dirtyFlags & 0x6L) != 0) {
                if(beanIsSubscription) {
                        dirtyFlags |= 0x1000L | 0x4000L | 0x10000L;
                }
                else {
                        dirtyFlags |= 0x800L | 0x2000L | 0x8000L;
                }
            }


                // read bean.isUp ? @color/colorRed : @color/colorGreen
                beanIsUpInt1mboundView4AndroidColorColorRedMboundView4AndroidColorColorGreen = ((beanIsUp) ? (getColorFromResource(mboundView4, R.color.colorRed)) : (getColorFromResource(mboundView4, R.color.colorGreen)));
                // read bean.isSubscription ? @drawable/shape_radius_4_stroke_9aa3ae : @drawable/shape_radius_4_stroke_3483eb
                beanIsSubscriptionInt1tvSubscriptionAndroidDrawableShapeRadius4StrokemCommonGray = ((beanIsSubscription) ? (getDrawableFromResource(tvSubscription, R.drawable.shape_radius_4_stroke_9aa3ae)) : (getDrawableFromResource(tvSubscription, R.drawable.shape_radius_4_stroke_3483eb)));
                // read bean.isSubscription ? @string/delete_subscription : @string/add_subscription
                beanIsSubscriptionInt0TvSubscriptionResourcesGetStringRDelete = ((beanIsSubscription) ? (tvSubscription.getResources().getString(R.string.delete_subscription)) : (tvSubscription.getResources().getString(R.string.add_subscription)));
                // read bean.isSubscription ? @color/text_color_9aa3ae : @color/text_color_3483eb
                beanIsSubscriptionTextColor = ((beanIsSubscription) ? (getColorFromResource(tvSubscription, R.color.text_color_9aa3ae)) : (getColorFromResource(tvSubscription, R.color.text_color_3483eb)));
        }
        // Runs only for a position other than 0. A value of 1 sets 0x10, and any other value sets
        // 0x8 and goes on to the test for 2.
        if ((dirtyFlags & 0x80L) != 0) {

                // read ViewDataBinding.safeUnbox(position)
                positionVal = ViewDataBinding.safeUnbox(position);
                // read ViewDataBinding.safeUnbox(position) == 1
                positionInt1 = (positionVal) == (1);
            if((dirtyFlags & 0x80L) != 0) {
                if(positionInt1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Reuses positionVal unboxed in the block above.
        if ((dirtyFlags & 0x8L) != 0) {

                // read ViewDataBinding.safeUnbox(position) == 2
                positionInt2 = (positionVal) == (2);
            if((dirtyFlags & 0x8L) != 0) {
                if(positionInt2) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // For example, position 2 loads icon_gold_three, while position 5 or -1 loads
                // shape_empty_white.
                if (positionInt2) {
                    positionRankingDrawable = getDrawableFromResource(mboundView1, R.drawable.icon_gold_three);
                } else {
                    positionRankingDrawable = getDrawableFromResource(mboundView1, R.drawable.shape_empty_white);
                }
        }
        // For position 1 this replaces the drawable with icon_gold_two. For 2 or more the value
        // from above is kept. When 0x80 is clear the drawable becomes null, and that null is
        // written only if position 0 replaces it below.
        if ((dirtyFlags & 0x80L) != 0) {

                if (positionInt1) {
                    positionRankingDrawable = getDrawableFromResource(mboundView1, R.drawable.icon_gold_two);
                }
        } else {
            positionRankingDrawable = null;
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // Position 0, or a null position, is set last to icon_gold_one. The tests for 1
                // and 2 did not run in that case, so nothing is overridden.
                if (positionInt0) {
                    positionRankingDrawable = getDrawableFromResource(mboundView1, R.drawable.icon_gold_one);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The left drawable is rewritten only when position or everything is dirty.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.mboundView1, positionRankingDrawable);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanRanking);
            // The avatar URL, which may be null, is passed to BindingUtils.loadHeadUrl together
            // with the image view.
            cn.dratator.gtb.android.utils.BindingUtils.loadHeadUrl(this.mboundView2, beanHeadUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, beanPercent);
            this.mboundView4.setTextColor(beanIsUpInt1mboundView4AndroidColorColorRedMboundView4AndroidColorColorGreen);
            // Background, label and text color of the subscription button are written together
            // from the values chosen by isSubscription.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvSubscription, beanIsSubscriptionInt1tvSubscriptionAndroidDrawableShapeRadius4StrokemCommonGray);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubscription, beanIsSubscriptionInt0TvSubscriptionResourcesGetStringRDelete);
            this.tvSubscription.setTextColor(beanIsSubscriptionTextColor);
        }
    }

    @NonNull
    public static AdapterGeniusListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterGeniusListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (AdapterGeniusListBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_genius_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterGeniusListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterGeniusListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then validates the tag through bind.
        return bind(inflater.inflate(R.layout.adapter_genius_list, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterGeniusListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterGeniusListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view throws a RuntimeException that
        // includes the tag it found.
        if (!"layout/adapter_genius_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterGeniusListBinding(bindingComponent, view);
    }
    // dirty flag
    // 0x1: position, 0x2: bean, 0x4: everything; higher bits record the chosen branches
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
