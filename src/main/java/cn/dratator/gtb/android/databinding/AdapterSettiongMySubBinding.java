/*
 * Shows one MasterTradingRecommendBean as a subscription row. setBean or invalidateAll sets a
 * dirty bit and asks for a rebind. executeBindings takes and clears the mask under lock and makes
 * one pass over all the bean fields. In that pass the avatar address goes to
 * BindingUtils.loadHeadUrl and the texts go to TextViews. isUp picks the colour of the percent
 * text. tvSubscription has no expression and is only exposed, so the caller decides what it shows
 * and does. bind checks the root's layout tag before building an instance.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.gold.todayrecommend.MasterTradingRecommendBean;
import cn.dratator.gtb.android.utils.BindingUtils;

/**
 * Binding for one subscription row of R.layout.adapter_settiong_my_sub: bean.headUrl, bean.name,
 * bean.subscriptionNumber, bean.percent (red when up, green when down) and the cancel button
 * tvSubscription.
 */
public class AdapterSettiongMySubBinding extends ViewDataBinding {

    /**
     * No included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * tvSubscription has an id but no expression, so it is located through slot 5 of this map.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSubscription, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final TextView tvSubscription;
    // variables
    @Nullable
    private MasterTradingRecommendBean mBean;
    // dirty bits: 0x1 bean, 0x2 full rebind
    private long mDirtyFlags = -1L;

    /**
     * The 0 means no observable fields; bean values are plain fields read on each pass.
     */
    public AdapterSettiongMySubBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 to 4 are tagged views with expressions, and 5 is tvSubscription, found by
        // id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view found through its binding tag has that tag cleared after mapping;
        // tvSubscription keeps its own.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvSubscription = (TextView) bindings[5];
        // Lets DataBindingUtil.getBinding recover this binding from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x2; executeBindings tests 0x3, so this also covers any
                // pending bean change.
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
        // Id 3 is the id setBean notifies; any other id returns false.
        if (3 == variableId) {
            setBean((MasterTradingRecommendBean) variable);
            return true;
        }
        return false;
    }

    public void setBean(@Nullable MasterTradingRecommendBean Bean) {
        // The bean is read only inside executeBindings, so of several setBean calls before a pass
        // only the last one is shown.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        // With no observables registered there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under the lock means a change made during the pass sets new bits and
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MasterTradingRecommendBean bean = mBean;
        String beanHeadUrl = null;
        String beanName = null;
        String beanSubscriptionNumber = null;
        String beanPercent = null;
        // false by default, so a null bean shows the percent (null) in colorGreen.
        boolean beanIsUp = false;
        // 0x3 covers a bean change (0x1) and a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            if (bean != null) {
                // read bean.headUrl
                beanHeadUrl = bean.headUrl;
                // read bean.name
                beanName = bean.name;
                // read bean.subscriptionNumber
                beanSubscriptionNumber = bean.subscriptionNumber;
                // read bean.percent
                beanPercent = bean.percent;
                // read bean.isUp
                beanIsUp = bean.isUp;
            }
            // The avatar address goes to BindingUtils.loadHeadUrl even when it is null.
            BindingUtils.loadHeadUrl(this.mboundView1, beanHeadUrl);
            TextViewBindingAdapter.setText(this.mboundView2, beanName);
            TextViewBindingAdapter.setText(this.mboundView3, beanSubscriptionNumber);
            TextViewBindingAdapter.setText(this.mboundView4, beanPercent);
            // bean.isUp ? @color/colorRed : @color/colorGreen
            this.mboundView4.setTextColor(beanIsUp ? getColorFromResource(mboundView4, R.color.colorRed)
                    : getColorFromResource(mboundView4, R.color.colorGreen));
        }
    }

    @NonNull
    public static AdapterSettiongMySubBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterSettiongMySubBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag, or with a null tag, throws instead of being bound.
        if (!"layout/adapter_settiong_my_sub_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterSettiongMySubBinding(bindingComponent, view);
    }
}
