/*
 * Fills one report row from a HomeReportDataBean and the row's list position. setBean and
 * setPosition store their value, set their own dirty bit and request a rebind. executeBindings
 * then takes and clears the bits under the lock and rewrites only the views whose inputs changed.
 * The bean drives five texts, the detail text with its visibility and the arrow image; the
 * position alone picks the ranking text color.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.home.homereport.HomeReportDataBean;

/**
 * Binds list_good_report_item, one row of the good reports: bean's ranking (red for the first
 * three positions), nickname, stock, profit and yield, and its trade details, shown while
 * bean.isShowDetail (the arrow iv points up then).
 */
public class ListGoodReportItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The bound views take slots 0 to 7; llStock is the only view reached by id and takes slot
        // 8.
        sViewsWithIds.put(R.id.llStock, 8);
    }
    // views
    @NonNull
    public final ImageView iv;
    @NonNull
    public final LinearLayout llStock;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView7;
    // variables
    @Nullable
    private HomeReportDataBean mBean;
    /**
     * Defaults to 0, which already counts as one of the first three positions before setPosition
     * is called.
     */
    private int mPosition;

    /**
     * Bits: 0x1 bean, 0x2 position, 0x4 full refresh. The value starts with all bits set, and the
     * constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ListGoodReportItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 slots: the root at 0, the bound views at 1 to 7 and llStock at 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.iv = (ImageView) bindings[6];
        this.iv.setTag(null);
        this.llStock = (LinearLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The masks 0x5 and 0x6 in executeBindings both include 0x4, so a full refresh
                // rewrites every bound view.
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
        // 3 and 36 are the binding ids of bean and position, and any other id returns false. For
        // 36, a null value throws when unboxed and a non-Integer value throws on the cast.
        if (3 == variableId) {
            setBean((HomeReportDataBean) variable);
        }
        else if (36 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the bean before marking bit 0x1, then notifies property 3 and schedules a rebind. The
     * views change only when executeBindings runs.
     */
    public void setBean(@Nullable HomeReportDataBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public HomeReportDataBean getBean() {
        return mBean;
    }

    /**
     * Bit 0x2 only recolors the ranking text; the bean views are left alone.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public int getPosition() {
        return mPosition;
    }

    /**
     * Bean fields are plain reads. A change inside the bean shows only after setBean or
     * invalidateAll marks the row dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a setter that runs during this pass
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanRanking = null;
        java.lang.String beanNickname = null;
        java.lang.String beanStock = null;
        java.lang.String beanProfitMoney = null;
        java.lang.String beanYield = null;
        java.lang.String beanDetail = null;
        boolean beanIsShowDetail = false;
        int positionColor = 0;
        Drawable ivDrawable = null;
        // Copies the variables into locals so the whole pass uses one bean and one position.
        HomeReportDataBean bean = mBean;
        int position = mPosition;

        // Runs on a bean change or a full refresh, bits 0x1 or 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
                if (bean != null) {
                    beanRanking = bean.ranking;
                    beanNickname = bean.nickname;
                    // read bean.stockName + "(" + bean.stockCode + ")"
                    beanStock = bean.stockName + "(" + bean.stockCode + ")";
                    // Example: with profitMoney 120.5 and yield 3.2, the texts read "+120.5" and
                    // "3.2%".
                    beanProfitMoney = "+" + bean.profitMoney;
                    beanYield = bean.yield + "%";
                    // read the buy and sell of the trade
                    beanDetail = "买入 " + bean.buyPrice + " × " + bean.stockNum + "股  " + bean.buyTime
                            + "\n卖出 " + bean.sellPrice + "  " + bean.sellTime;
                    // With a null bean this stays false, so the down arrow is picked and the
                    // detail text is hidden.
                    beanIsShowDetail = bean.isShowDetail;
                }
                // read bean.isShowDetail ? @drawable/icn_arrows_up : @drawable/icn_arrows_down
                ivDrawable = beanIsShowDetail ? getDrawableFromResource(iv, R.drawable.icn_arrows_up) : getDrawableFromResource(iv, R.drawable.icn_arrows_down);
        }
        // Runs on a position change or a full refresh, bits 0x2 or 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
                // read position < 3 ? @color/text_color_fa4339 : @color/text_color_9aa3ae
                positionColor = position < 3 ? getColorFromResource(mboundView1, R.color.text_color_fa4339) : getColorFromResource(mboundView1, R.color.text_color_9aa3ae);
        }
        // Applies the bean values computed above. A null bean sets every one of these texts to
        // null.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, beanRanking);
            TextViewBindingAdapter.setText(this.mboundView2, beanNickname);
            TextViewBindingAdapter.setText(this.mboundView3, beanStock);
            TextViewBindingAdapter.setText(this.mboundView4, beanProfitMoney);
            TextViewBindingAdapter.setText(this.mboundView5, beanYield);
            TextViewBindingAdapter.setText(this.mboundView7, beanDetail);
            // GONE rather than INVISIBLE, so the collapsed detail takes no space in the row.
            this.mboundView7.setVisibility(beanIsShowDetail ? View.VISIBLE : View.GONE);
            this.iv.setImageDrawable(ivDrawable);
        }
        // Only the ranking text, mboundView1, depends on position.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setTextColor(positionColor);
        }
    }

    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): position
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static ListGoodReportItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a root tagged "layout/list_good_report_item_0"; any other tag throws a
     * RuntimeException.
     */
    @NonNull
    public static ListGoodReportItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/list_good_report_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListGoodReportItemBinding(bindingComponent, view);
    }
}
