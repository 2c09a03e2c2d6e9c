/*
 * Binds the gold subscription dialog layout to a MasterTradingRecommendBean, showing a head image
 * from headUrl, the name and the integral text. setBean sets bit 0x1 and requests a rebind.
 * executeBindings reads the three fields once and pushes them into the views. A null integral is
 * replaced by the string resource R.string.zero, so that view never receives null, while the other
 * two can. tvMyIntegral, tvCancel and tvSure have ids but no bindings and are left for the caller.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

public class DialogGoldSubscriptionBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvMyIntegral, 4);
        sViewsWithIds.put(R.id.tvCancel, 5);
        sViewsWithIds.put(R.id.tvSure, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvMyIntegral;
    @NonNull
    public final TextView tvSure;
    /**
     * Bit 0x1 is set by setBean and bit 0x2 by a full rebind. The starting value of -1 is replaced
     * by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private MasterTradingRecommendBean mBean;

    public DialogGoldSubscriptionBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);

        // Returns 7 slots: bound views at 0 to 3 and id-only views at 4 to 6.
        final Object[] bindings = mapBindings(component, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvCancel = (TextView) bindings[5];
        this.tvMyIntegral = (TextView) bindings[4];
        this.tvSure = (TextView) bindings[6];
        setRootTag(root);

        // Forces a first pass, so even without a bean the integral view shows R.string.zero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // The value 3 is the same id that setBean passes to notifyPropertyChanged. Other ids
        // return false.
        if (3 == variableId) {
            setBean((MasterTradingRecommendBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable MasterTradingRecommendBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public
    @Nullable
    MasterTradingRecommendBean getBean() {
        return mBean;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setBean that arrives during binding
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MasterTradingRecommendBean bean = mBean;
        boolean beanIntegralNull = false;
        String beanIntegral = null;
        String beanName = null;
        String androidxDatabindingViewDataBindingSafeUnboxBeanIntegralNullMboundView3AndroidStringZero = null;
        String beanHeadUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



            // With no bean, all three fields stay null. The integral then goes through the null
            // branch below like any other null.
            if (bean != null) {
                // read bean.integral
                beanIntegral = bean.integral;
                // read bean.headUrl
                beanHeadUrl = bean.headUrl;
                // read bean.name
                beanName = bean.name;
            }


            // read bean.integral == null
            beanIntegralNull = beanIntegral == null;
            if ((dirtyFlags & 0x3L) != 0) {
                if (beanIntegralNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // For example, an integral of "120" is shown unchanged. A null integral, or no bean at
            // all, shows the text of R.string.zero, read from mboundView3's resources. An empty
            // string is not null, so it is shown as empty.
            androidxDatabindingViewDataBindingSafeUnboxBeanIntegralNullMboundView3AndroidStringZero = beanIntegralNull ? this.mboundView3.getResources().getString(R.string.zero) : beanIntegral;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views are written whenever the bean changes or a full rebind is pending;
            // there is no check per field.
            BindingUtils.loadHeadUrl(this.mboundView1, beanHeadUrl);
            TextViewBindingAdapter.setText(this.mboundView2, beanName);
            TextViewBindingAdapter.setText(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxBeanIntegralNullMboundView3AndroidStringZero);
        }
    }

    @NonNull
    public static DialogGoldSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGoldSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogGoldSubscriptionBinding) DataBindingUtil.<DialogGoldSubscriptionBinding>inflate(inflater, R.layout.dialog_gold_subscription, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogGoldSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGoldSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_gold_subscription, null, false), bindingComponent);
    }

    @NonNull
    public static DialogGoldSubscriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGoldSubscriptionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag on the root identifies this layout; any other view is rejected with a
        // RuntimeException.
        if (!"layout/dialog_gold_subscription_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogGoldSubscriptionBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
