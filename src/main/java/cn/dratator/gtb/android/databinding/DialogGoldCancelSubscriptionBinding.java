/*
 * Binds the gold cancel-subscription dialog layout to a MasterTradingRecommendBean, showing the
 * bean's headUrl image and name. setBean stores the bean, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then loads the image through BindingUtils.loadHeadUrl and sets the name
 * text. The cancel and confirm TextViews are exposed only as fields with no bound values, so the
 * caller wires them up. Binding is one-way, and the bean's fields are read only when a rebind
 * runs.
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

public class DialogGoldCancelSubscriptionBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvCancel, 3);
        sViewsWithIds.put(R.id.tvSure, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvSure;
    /**
     * Bit 0x1 is set by setBean and bit 0x2 by a full rebind; executeBindings tests both with the
     * same 0x3 mask.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private MasterTradingRecommendBean mBean;

    public DialogGoldCancelSubscriptionBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 0);

        // Returns 5 slots: the root, the image and the name at 0 to 2, followed by the id-only
        // views.
        final Object[] bindings = mapBindings(component, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvCancel = (TextView) bindings[3];
        this.tvSure = (TextView) bindings[4];
        setRootTag(root);

        // Sets 0x2 so the first pass always runs. If no bean is ever set, null is passed to both
        // views.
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
        // The value 3 matches the id that setBean passes to notifyPropertyChanged. Any other id
        // returns false, and a value of the wrong type fails at the cast.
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
            // Copying and clearing the flags under the lock ensures that a setBean arriving during
            // binding sets a new bit and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MasterTradingRecommendBean bean = mBean;
        String beanName = null;
        String beanHeadUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



            // When there is no bean, both values stay null and are still pushed, so loadHeadUrl
            // and setText receive null.
            if (bean != null) {
                // read bean.name
                beanName = bean.name;
                // read bean.headUrl
                beanHeadUrl = bean.headUrl;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image and the name are always updated together; neither has its own dirty bit.
            BindingUtils.loadHeadUrl(this.mboundView1, beanHeadUrl);
            TextViewBindingAdapter.setText(this.mboundView2, beanName);
        }
    }

    @NonNull
    public static DialogGoldCancelSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGoldCancelSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogGoldCancelSubscriptionBinding) DataBindingUtil.<DialogGoldCancelSubscriptionBinding>inflate(inflater, R.layout.dialog_gold_cancel_subscription, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogGoldCancelSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGoldCancelSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_gold_cancel_subscription, null, false), bindingComponent);
    }

    @NonNull
    public static DialogGoldCancelSubscriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGoldCancelSubscriptionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag on the root identifies this layout; any other view makes bind throw a
        // RuntimeException.
        if (!"layout/dialog_gold_cancel_subscription_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogGoldCancelSubscriptionBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
