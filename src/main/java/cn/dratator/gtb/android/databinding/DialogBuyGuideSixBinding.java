/*
 * Shows one pending order from a TradeConsignationDataBean in the dialog_buy_guide_six layout:
 * three text views get the stock name and code, the order price and the share count, while tv is
 * only exposed to callers. A caller sets the bean through setBean or setVariable; either one sets
 * dirty bit 0x1 and requests a rebind. The later executeBindings pass then copies the bean's
 * fields into the views. Bit 0x2 is the invalidate-all bit that the constructor sets, and any
 * nonzero flag value makes executeBindings rewrite all three texts.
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

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.trade.tradewaitdeal.bean.TradeConsignationDataBean;

/**
 * Binding for dialog_buy_guide_six: the pending order (bean) after the guided buy.
 */
public class DialogBuyGuideSixBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only tv is looked up by id here; slots 1 to 3 hold the three text views that
        // executeBindings writes.
        sViewsWithIds.put(R.id.tv, 4);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView tv;
    /**
     * executeBindings reads this without the lock, and a null value clears all three texts.
     */
    @Nullable
    private TradeConsignationDataBean mBean;
    /**
     * Bit 0x1 marks a new bean and bit 0x2 a full invalidation; -1 covers both until the
     * constructor sets 0x2.
     */
    private long mDirtyFlags = -1;

    public DialogBuyGuideSixBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root, the three bound text views and tv.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tv = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so it drops a pending 0x1, but executeBindings treats
            // any nonzero value the same way.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // This is the same id that setBean passes to notifyPropertyChanged; any other id returns
        // false, so the caller knows the value was not taken.
        if (3 == variableId) {
            setBean((TradeConsignationDataBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable TradeConsignationDataBean Bean) {
        // The reference is stored outside the lock; only the dirty bit is guarded.
        this.mBean = Bean;
        synchronized (this) {
            // The OR keeps a pending 0x2: after the constructor's 0x2 this makes 0x3, and one
            // executeBindings pass clears both bits.
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding hear of the change before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public TradeConsignationDataBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the bean once means all three texts come from the same object even if setBean
        // runs during the pass.
        TradeConsignationDataBean bean = mBean;
        if (dirtyFlags != 0) {
            if (bean != null) {
                // For example, stockName ABC and stockCode 600000 give "ABC 600000"; a null
                // reference field prints as null through string concatenation.
                TextViewBindingAdapter.setText(this.mboundView1, bean.stockName + " " + bean.stockCode);
                // The price sits between a fixed label and a unit suffix, with one space after the
                // label; entrustPrice 12.5 gives the label, a space, 12.5 and the unit.
                TextViewBindingAdapter.setText(this.mboundView2, "委托价 " + bean.entrustPrice + "元");
                // entrustCount 100 shows as 100 followed by the share unit, with no space.
                TextViewBindingAdapter.setText(this.mboundView3, bean.entrustCount + "股");
            } else {
                // With no bean, all three texts are cleared rather than left showing an earlier
                // order.
                TextViewBindingAdapter.setText(this.mboundView1, null);
                TextViewBindingAdapter.setText(this.mboundView2, null);
                TextViewBindingAdapter.setText(this.mboundView3, null);
            }
        }
    }

    @NonNull
    public static DialogBuyGuideSixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogBuyGuideSixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogBuyGuideSixBinding>inflate(inflater, R.layout.dialog_buy_guide_six, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogBuyGuideSixBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogBuyGuideSixBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, and then bind checks the root's layout tag.
        return bind(inflater.inflate(R.layout.dialog_buy_guide_six, null, false), bindingComponent);
    }

    @NonNull
    public static DialogBuyGuideSixBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogBuyGuideSixBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout fails here with a RuntimeException.
        if (!"layout/dialog_buy_guide_six_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogBuyGuideSixBinding(bindingComponent, view);
    }
}
