/*
 * Holds a points record row's three text views for the adapter and stores its ScoreDetailDataBean.
 * setBean, reached directly or through setVariable with BR.bean, only keeps the bean for getBean.
 * It sets no dirty flag, asks for no rebind and writes no view. executeBindings just clears the
 * pending flag that invalidateAll set.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.BR;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.score.bean.ScoreDetailDataBean;

/**
 * Binding for adapter_item_score_detail: a points record row (time, what it was for, points). The
 * adapter sets the texts; the layout's variable bean holds the row.
 */
public class AdapterItemScoreDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The views take slots 1 to 3 in the order listed, with the same view IDs as the level
        // detail row; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textviewTime, 1);
        sViewsWithIds.put(R.id.textviewPerson, 2);
        sViewsWithIds.put(R.id.textviewScore, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView textviewPerson;
    @NonNull
    public final TextView textviewScore;
    @NonNull
    public final TextView textviewTime;
    @Nullable
    private ScoreDetailDataBean mBean;
    /**
     * All bits are set until the constructor's invalidateAll leaves only 0x2.
     */
    private long mDirtyFlags = -1;

    public AdapterItemScoreDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textviewTime = (TextView) bindings[1];
        this.textviewPerson = (TextView) bindings[2];
        this.textviewScore = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Makes hasPendingBindings true until the next pass, which changes no view.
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
        // BR.bean is the only id accepted; any other id returns false and keeps the current bean.
        if (BR.bean == variableId) {
            setBean((ScoreDetailDataBean) variable);
            return true;
        }
        return false;
    }

    public void setBean(@Nullable ScoreDetailDataBean bean) {
        // Replaces the held bean, null included, and the view texts stay as the adapter last set
        // them.
        this.mBean = bean;
    }

    @Nullable
    public ScoreDetailDataBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass: it ends the pending state and touches no view.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AdapterItemScoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates into root with the default component; attachToRoot decides whether the row is
        // added to root.
        return DataBindingUtil.<AdapterItemScoreDetailBinding>inflate(inflater, R.layout.adapter_item_score_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterItemScoreDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a null tag or for a tag from another layout.
        if (!"layout/adapter_item_score_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterItemScoreDetailBinding(bindingComponent, view);
    }
}
