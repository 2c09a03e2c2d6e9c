/*
 * Binds the master trade info layout to two values, a nullable Boolean isPublic and a
 * MasterTradingRecommendBean, plus an included common header binding. Each setter stores its
 * value, sets a bit in mDirtyFlags under the object lock and requests a rebind. executeBindings
 * later copies and clears those bits and updates only the views they select. Bit 0x1 marks a
 * header change, 0x2 isPublic, 0x4 the bean and 0x8 a full rebind. Every static inflate and bind
 * helper ends in the constructor, and that path needs the root view to carry this layout's tag.
 */
package cn.dratator.gtb.android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.gold.todayrecommend.MasterTradingRecommendBean;
import cn.dratator.gtb.android.utils.BindingUtils;

import com.flyco.tablayout.SlidingTabLayout;

public class ActivityMasterTradeInfoBinding extends ViewDataBinding
{
    /**
     * Lists the one included layout: under the root (index 0) the header fills slot 8 of the
     * 13-slot view array that mapBindings returns.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have an id but no binding expression to slots 9 to 12, so
     * mapBindings can put them in the array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llMy;
    @NonNull
    public final LinearLayout llOtherPeople;
    /**
     * Child binding for the included header. setContainedBinding ties it to this binding, and
     * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all pass their
     * calls on to it.
     */
    @Nullable
    public final IncludeCommonHeadBinding head;
    @NonNull
    public final SlidingTabLayout stl;
    @NonNull
    public final TextView tvMySub;
    @NonNull
    public final TextView tvOtherSub;
    @NonNull
    public final TextView tvShowOrHintStock;
    @NonNull
    public final ViewPager vp;
    /**
     * The private views below are targets of binding expressions and change only inside
     * executeBindings.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView headImage;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView percentText;
    @NonNull
    private final TextView subscribeText;
    /**
     * A null value binds the same as false.
     */
    @Nullable
    private Boolean mIsPublic;
    @Nullable
    private MasterTradingRecommendBean mBean;
    /**
     * Pending-change bits, read and written only inside synchronized(this), so a setter on another
     * thread and executeBindings never overwrite each other's bits.
     */
    private long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        ActivityMasterTradeInfoBinding.sIncludes.setIncludes(0, new String[] { "include_common_head" }, new int[] { 8 }, new int[] { R.layout.include_common_head });
        (sViewsWithIds = new SparseIntArray()).put(R.id.llMy, 9);
        ActivityMasterTradeInfoBinding.sViewsWithIds.put(R.id.tvMySub, 10);
        ActivityMasterTradeInfoBinding.sViewsWithIds.put(R.id.stl, 11);
        ActivityMasterTradeInfoBinding.sViewsWithIds.put(R.id.vp, 12);
    }

    public ActivityMasterTradeInfoBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 1 tells the base class that this binding watches one local field, the header, which
        // onFieldChange receives as localFieldId 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // The view tree is walked once and the views land in one array: root at 0, bound views at
        // 1 to 7, header at 8, id-only views at 9 to 12. Each cast below depends on these slots
        // matching the layout.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 13, ActivityMasterTradeInfoBinding.sIncludes, ActivityMasterTradeInfoBinding.sViewsWithIds);
        this.head = (IncludeCommonHeadBinding)mapBindings[8];
        this.setContainedBinding(this.head);
        this.llMy = (LinearLayout)mapBindings[9];
        this.llOtherPeople = (LinearLayout)mapBindings[4];
        // Tags are cleared only on views with binding expressions. The id-only views llMy,
        // tvMySub, stl and vp keep theirs.
        this.llOtherPeople.setTag((Object)null);
        this.rootLayout = (LinearLayout)mapBindings[0];
        this.rootLayout.setTag((Object)null);
        this.headImage = (ImageView)mapBindings[1];
        this.headImage.setTag((Object)null);
        this.nameText = (TextView)mapBindings[2];
        this.nameText.setTag((Object)null);
        this.percentText = (TextView)mapBindings[3];
        this.percentText.setTag((Object)null);
        this.subscribeText = (TextView)mapBindings[5];
        this.subscribeText.setTag((Object)null);
        this.stl = (SlidingTabLayout)mapBindings[11];
        this.tvMySub = (TextView)mapBindings[10];
        this.tvOtherSub = (TextView)mapBindings[6];
        this.tvOtherSub.setTag((Object)null);
        this.tvShowOrHintStock = (TextView)mapBindings[7];
        this.tvShowOrHintStock.setTag((Object)null);
        this.vp = (ViewPager)mapBindings[12];
        // Tags the root with this binding, so the binding can later be found from the view.
        this.setRootTag(root);
        // Schedules the first full pass, so the views show their null-variable state before any
        // setter runs.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces every pending bit with the full-rebind bit 0x8. Both masks in
            // executeBindings (0xA and 0xC) contain 0x8, so the next pass refreshes every bound
            // view.
            this.mDirtyFlags = 8L;
        }
        this.head.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // This binding's own flags are clear, so any pending work can only be in the header.
        return this.head.hasPendingBindings();
    }

    /**
     * Routes by variable id: 23 goes to setIsPublic, 3 goes to setBean, and any other id returns
     * false. A value of the wrong type fails at the cast with ClassCastException.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean handled = true;
        if (23 == variableId) {
            this.setIsPublic((Boolean)variable);
        }
        else {
            if (3 != variableId) {
                handled = false;
            }
            else {
                this.setBean((MasterTradingRecommendBean)variable);
            }
        }
        return handled;
    }

    public void setIsPublic(@Nullable final Boolean mIsPublic) {
        this.mIsPublic = mIsPublic;
        synchronized (this) {
            // Bit 0x2 triggers only the tvShowOrHintStock drawable step in executeBindings.
            this.mDirtyFlags |= 0x2L;
        }
        // Notifies observers under the same id that setVariable uses for this value.
        this.notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Nullable
    public Boolean getIsPublic() {
        return this.mIsPublic;
    }

    public void setBean(@Nullable final MasterTradingRecommendBean mBean) {
        this.mBean = mBean;
        synchronized (this) {
            // Bit 0x4 triggers only the bean-driven views. The isPublic drawable is left as it is.
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public MasterTradingRecommendBean getBean() {
        return this.mBean;
    }

    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the header binding follows the same lifecycle as this one.
        this.head.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The base class calls this when a watched field changes. Local id 0 is the header, and any
     * other id is ignored with false.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeHead((IncludeCommonHeadBinding)object, fieldId);
            }
        }
    }

    /**
     * Only fieldId 0 from the header sets bit 0x1 and returns true. Any other id returns false and
     * leaves the flags unchanged. executeBindings always rebinds the header at its end, whether or
     * not this bit is set.
     */
    private boolean onChangeHead(final IncludeCommonHeadBinding headBinding, final int fieldId) {
        boolean changed = true;
        switch (fieldId) {
            default: {
                changed = false;
                break;
            }
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                    return changed;
                }
            }
        }
        return changed;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // The flags are copied and cleared in one locked step. A setter that runs after this step
        // sets its bit again and gets a later pass, so no change is lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Boolean mIsPublic = this.mIsPublic;
        final MasterTradingRecommendBean mBean = this.mBean;
        // 0xA: isPublic changed or full rebind; 0xC: bean changed or full rebind
        final long publicDirty = mDirtyFlags & 0xAL;
        Drawable drawable = null;
        if (publicDirty != 0L) {
            // safeUnbox turns a null isPublic into false. Example: right after the constructor the
            // flags are 8, so publicDirty = 8 & 0xA = 8. isPublic is still null, so the close icon
            // is chosen.
            final boolean safeUnbox = ViewDataBinding.safeUnbox(mIsPublic);
            if (publicDirty != 0L) {
                if (safeUnbox) {
                    mDirtyFlags = (mDirtyFlags | 0x20L);
                }
                else {
                    mDirtyFlags = (mDirtyFlags | 0x10L);
                }
            }
            TextView textView;
            int drawableId;
            if (safeUnbox) {
                textView = this.tvShowOrHintStock;
                drawableId = R.drawable.icon_gold_open;
            }
            else {
                textView = this.tvShowOrHintStock;
                drawableId = R.drawable.icon_gold_close;
            }
            // The icon is loaded through tvShowOrHintStock's resources and is applied only in the
            // step near the end.
            drawable = this.getDrawableFromResource(textView, drawableId);
        }
        // Example: a lone setBean leaves the flags at 0x4. beanDirty = 0x4 & 0xC = 4, so the bean
        // block runs, while publicDirty = 0x4 & 0xA = 0, so the icon step was skipped.
        final long beanDirty = mDirtyFlags & 0xCL;
        String subscriptionNumber = null;
        String name = null;
        String headUrl = null;
        String percent = null;
        String subscribeString = null;
        Drawable otherPeopleBackground = null;
        Drawable percentBackground = null;
        int percentColor = 0;
        int subscribeColor = 0;
        int otherSubColor = 0;
        // With a null bean every string stays null and both booleans stay false. That gives the
        // falling, not-subscribed look: green percent text, white subscribe text, the solid
        // llOtherPeople background and the add_subscription label.
        if (beanDirty != 0L) {
            boolean isUp = false;
            boolean isSubscription = false;
            if (mBean != null) {
                subscriptionNumber = mBean.subscriptionNumber;
                name = mBean.name;
                headUrl = mBean.headUrl;
                percent = mBean.percent;
                isUp = mBean.isUp;
                isSubscription = mBean.isSubscription;
            }
            if (beanDirty != 0L) {
                if (isUp) {
                    mDirtyFlags = ((mDirtyFlags | 0x80L) | 0x8000L);
                }
                else {
                    mDirtyFlags = ((mDirtyFlags | 0x40L) | 0x4000L);
                }
            }
            if ((mDirtyFlags & 0xCL) != 0x0L) {
                if (isSubscription) {
                    mDirtyFlags = ((((mDirtyFlags | 0x200L) | 0x800L) | 0x2000L) | 0x20000L);
                }
                else {
                    mDirtyFlags = ((((mDirtyFlags | 0x100L) | 0x400L) | 0x1000L) | 0x10000L);
                }
            }
            // isUp picks red styling, otherwise green, for both the background and the text colour
            // of percentText.
            if (isUp) {
                percentBackground = this.getDrawableFromResource(this.percentText, R.drawable.shape_radius_2_solid_fff0ef);
            }
            else {
                percentBackground = this.getDrawableFromResource(this.percentText, R.drawable.shape_radius_2_solid_eafbf3);
            }
            if (isUp) {
                percentColor = this.getColorFromResource(this.percentText, R.color.colorRed);
            }
            else {
                percentColor = this.getColorFromResource(this.percentText, R.color.colorGreen);
            }
            // isSubscription sets four values together: the subscribe text colour, the
            // llOtherPeople background, the tvOtherSub colour and the subscribe label.
            if (isSubscription) {
                subscribeColor = this.getColorFromResource(this.subscribeText, R.color.text_color_747d88);
            }
            else {
                subscribeColor = this.getColorFromResource(this.subscribeText, R.color.white);
            }
            if (isSubscription) {
                otherPeopleBackground = this.getDrawableFromResource(this.llOtherPeople, R.drawable.shape_radius_4_stroke_9aa3ae);
            }
            else {
                otherPeopleBackground = this.getDrawableFromResource(this.llOtherPeople, R.drawable.shape_radius_4_solid_3483eb);
            }
            if (isSubscription) {
                otherSubColor = this.getColorFromResource(this.tvOtherSub, R.color.text_color_9aa3ae);
            }
            else {
                otherSubColor = this.getColorFromResource(this.tvOtherSub, R.color.colorTransWhite);
            }
            if (isSubscription) {
                // The label is read from subscribeText's resources, which are the same resources
                // the colours use.
                subscribeString = this.subscribeText.getResources().getString(R.string.delete_subscription);
            }
            else {
                subscribeString = this.subscribeText.getResources().getString(R.string.add_subscription);
            }
        }
        // Views are written only after every value has been computed. With a null bean the texts
        // are set to null and loadHeadUrl gets a null url.
        if ((mDirtyFlags & 0xCL) != 0x0L) {
            ViewBindingAdapter.setBackground(this.llOtherPeople, otherPeopleBackground);
            BindingUtils.loadHeadUrl(this.headImage, headUrl);
            TextViewBindingAdapter.setText(this.nameText, name);
            ViewBindingAdapter.setBackground(this.percentText, percentBackground);
            TextViewBindingAdapter.setText(this.percentText, percent);
            this.percentText.setTextColor(percentColor);
            TextViewBindingAdapter.setText(this.subscribeText, (CharSequence)subscribeString);
            this.subscribeText.setTextColor(subscribeColor);
            // subscriptionNumber is already a String, so it goes straight into tvOtherSub.
            TextViewBindingAdapter.setText(this.tvOtherSub, subscriptionNumber);
            this.tvOtherSub.setTextColor(otherSubColor);
        }
        // Uses the same mask that chose whether the icon was computed, so when only the bean
        // changed, the null local drawable is never applied.
        if ((mDirtyFlags & 0xAL) != 0x0L) {
            TextViewBindingAdapter.setDrawableRight(this.tvShowOrHintStock, drawable);
        }
        // Always runs last, so the header's bindings run in the same pass whichever bits were set.
        this.executeBindingsOn(this.head);
    }

    @NonNull
    public static ActivityMasterTradeInfoBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMasterTradeInfoBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent, @Nullable final DataBindingComponent dataBindingComponent) {
        return (ActivityMasterTradeInfoBinding)DataBindingUtil.inflate(layoutInflater, R.layout.activity_master_trade_info, viewGroup, attachToParent, dataBindingComponent);
    }

    @NonNull
    public static ActivityMasterTradeInfoBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMasterTradeInfoBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and without attaching, then checks the new root's tag and binds
        // it.
        return bind(layoutInflater.inflate(R.layout.activity_master_trade_info, (ViewGroup)null, false), dataBindingComponent);
    }

    @NonNull
    public static ActivityMasterTradeInfoBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMasterTradeInfoBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only a view tagged with this layout's tag string is accepted. Any other tag, including
        // null, throws RuntimeException and names the tag it found.
        if ("layout/activity_master_trade_info_0".equals(view.getTag())) {
            return new ActivityMasterTradeInfoBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
