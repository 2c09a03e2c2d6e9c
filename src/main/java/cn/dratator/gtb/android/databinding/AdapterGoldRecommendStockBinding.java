/*
 * Binds a stock-recommendation list row to a RecommendStockBean. A static inflate or bind call
 * builds the binding from the layout, setBean stores the bean and marks it dirty, and
 * executeBindings later copies the bean's name, code, percent, title, info, time, buyer count and
 * "new" badge into the views. The bean's isOptional ObservableField is watched through local slot
 * 0, so toggling it alone refreshes just the add/remove button's text, colour and background.
 * Setters and executeBindings share the bits of mDirtyFlags: 0x1 is an isOptional change, 0x2 a
 * new bean and 0x4 a full refresh.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dratator.gtb.android.R;

public class AdapterGoldRecommendStockBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llStock, 10);
        sViewsWithIds.put(R.id.textviewBuy, 11);
        sViewsWithIds.put(R.id.tvShare, 12);
    }
    // views
    @NonNull
    public final android.widget.ImageView iconNew;
    @NonNull
    public final android.widget.LinearLayout llStock;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView textviewBuy;
    @NonNull
    public final android.widget.TextView tvOptional;
    @NonNull
    public final android.widget.TextView tvShare;
    // variables
    @Nullable
    private cn.dratator.gtb.android.gold.recommendstock.RecommendStockBean mBean;

    public AdapterGoldRecommendStockBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable-field slot, the one executeBindings registers isOptional
        // in as slot 0.
        super(bindingComponent, root, 1);
        // mapBindings fills 13 slots: tagged bound views by their index and the ids above through
        // sViewsWithIds; the bound views then have their tags cleared, while the id-only views
        // keep theirs.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.iconNew = (android.widget.ImageView) bindings[9];
        this.iconNew.setTag(null);
        this.llStock = (android.widget.LinearLayout) bindings[10];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.textviewBuy = (android.widget.TextView) bindings[11];
        this.tvOptional = (android.widget.TextView) bindings[4];
        this.tvOptional.setTag(null);
        this.tvShare = (android.widget.TextView) bindings[12];
        // setRootTag links the root to this binding, and invalidateAll queues the first full bind,
        // replacing the all-ones start value of mDirtyFlags with 0x4.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough here, because every block in executeBindings tests a mask
                // (0x7 or 0x6) that includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a new bean, an isOptional change or a full invalidation,
            // means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is accepted, the same id setBean reports to notifyPropertyChanged; any other
        // id returns false and changes nothing, and a non-bean value for id 3 fails the cast.
        if (3 == variableId) {
            setBean((cn.dratator.gtb.android.gold.recommendstock.RecommendStockBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable cn.dratator.gtb.android.gold.recommendstock.RecommendStockBean Bean) {
        // The reference is stored before the bit is set, so the rebind that follows reads the new
        // bean; a null bean is allowed, and executeBindings then keeps its null and false defaults
        // for every read.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public cn.dratator.gtb.android.gold.recommendstock.RecommendStockBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the isOptional field registered in executeBindings; returning true tells the
        // base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBeanIsOptional((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBeanIsOptional(android.databinding.ObservableField<java.lang.Boolean> BeanIsOptional, int fieldId) {
        // Only fieldId 0 counts as a change here; other ids return false and leave the flags
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 falls only inside the 0x7 mask, so this change redraws the tvOptional
                    // button and leaves the other texts untouched.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bean is read once into a local, so one pass never mixes fields from two beans.
        cn.dratator.gtb.android.gold.recommendstock.RecommendStockBean bean = mBean;
        java.lang.String beanInfo = null;
        int tvOptionalTextColor = 0;
        java.lang.String beanStockPercent = null;
        int beanIsShowNewViewVISIBLEViewGONE = 0;
        java.lang.String beanStockCode = null;
        java.lang.String beanOrigin = null;
        java.lang.String beanTitle = null;
        boolean beanIsShowNew = false;
        java.lang.String beanBuyPeople = null;
        boolean beanIsSuspension = false;
        java.lang.String beanStockName = null;
        java.lang.String beanTime = null;
        boolean beanIsUp = false;
        int mboundView3TextColor = 0;
        int beanIsUpColor = 0;
        java.lang.String beanOriginStockCode = null;
        ObservableField<Boolean> beanIsOptional = null;
        boolean beanIsOptionalValue = false;
        java.lang.String tvOptionalText = null;
        Drawable tvOptionalBackground = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // Plain bean fields are read only for a new bean or a full refresh (0x6); an
            // isOptional-only change (0x1) skips them.
            if ((dirtyFlags & 0x6L) != 0) {
                if (bean != null) {
                    beanInfo = bean.info;
                    beanStockPercent = bean.stockPercent;
                    beanIsShowNew = bean.isShowNew;
                    beanOrigin = bean.origin;
                    beanTitle = bean.title;
                    beanBuyPeople = bean.buyPeople;
                    beanIsSuspension = bean.isSuspension;
                    beanStockName = bean.stockName;
                    beanTime = bean.time;
                    beanStockCode = bean.stockCode;
                }
                if(beanIsShowNew) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                // a suspended stock skips the up/down colour
                if(beanIsSuspension) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        // 0x80 marks a stock that is not suspended; the block below reads isUp
                        // only when this bit is set.
                        dirtyFlags |= 0x80L;
                }
                // VISIBLE shows the badge and GONE removes it from the layout; next, origin and
                // stockCode are joined with no separator, so for example "A" and "123" give
                // "A123".
                beanIsShowNewViewVISIBLEViewGONE = beanIsShowNew ? View.VISIBLE : View.GONE;
                // read ((bean.origin) + (bean.stockCode))
                beanOriginStockCode = ((beanOrigin) + (beanStockCode));
            }
            // isOptional is read on any dirty bit, including 0x1, because changes to this field
            // are what trigger such a pass.
            if (bean != null) {
                // read bean.isOptional
                beanIsOptional = bean.isOptional;
            }
            // Registering in slot 0 routes later changes of this field to onFieldChange; a new
            // bean's field takes over that slot from the previous one.
            updateRegistration(0, beanIsOptional);
            // safeUnbox turns a missing field or a null value into false, so such a bean shows the
            // add-optional text with the 3483eb colour and border.
            beanIsOptionalValue = ViewDataBinding.safeUnbox(beanIsOptional != null ? beanIsOptional.get() : null);
            if(beanIsOptionalValue) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
            }
            // read bean.isOptional ? R.string.delete_optional : R.string.add_optional
            tvOptionalText = beanIsOptionalValue ? tvOptional.getResources().getString(R.string.delete_optional) : tvOptional.getResources().getString(R.string.add_optional);
            tvOptionalTextColor = beanIsOptionalValue ? getColorFromResource(tvOptional, R.color.text_color_9aa3ae) : getColorFromResource(tvOptional, R.color.text_color_3483eb);
            tvOptionalBackground = beanIsOptionalValue ? getDrawableFromResource(tvOptional, R.drawable.shape_radius_4_stroke_9aa3ae) : getDrawableFromResource(tvOptional, R.drawable.shape_radius_4_stroke_3483eb);
        }
        // This block runs only for a stock that is not suspended; for a suspended one, isUp is
        // never read and beanIsUpColor stays 0, which the grey branch below does not use.
        if ((dirtyFlags & 0x80L) != 0) {
                if (bean != null) {
                    // read bean.isUp
                    beanIsUp = bean.isUp;
                }
                if(beanIsUp) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                // A rising stock maps to colorRed and a falling one to colorGreen.
                beanIsUpColor = beanIsUp ? getColorFromResource(mboundView3, R.color.colorRed) : getColorFromResource(mboundView3, R.color.colorGreen);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // For example, isSuspension true gives text_color_555a60, while false with isUp
                // true gives colorRed.
                mboundView3TextColor = beanIsSuspension ? getColorFromResource(mboundView3, R.color.text_color_555a60) : beanIsUpColor;
        }
        // All row texts and the badge are written only for a new bean or a full refresh; an
        // isOptional change leaves them as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            this.iconNew.setVisibility(beanIsShowNewViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView1, beanStockName);
            TextViewBindingAdapter.setText(this.mboundView2, beanOriginStockCode);
            TextViewBindingAdapter.setText(this.mboundView3, beanStockPercent);
            this.mboundView3.setTextColor(mboundView3TextColor);
            TextViewBindingAdapter.setText(this.mboundView5, beanTitle);
            TextViewBindingAdapter.setText(this.mboundView6, beanInfo);
            TextViewBindingAdapter.setText(this.mboundView7, beanTime);
            TextViewBindingAdapter.setText(this.mboundView8, beanBuyPeople);
        }
        // The button is refreshed on any dirty bit, so its background, text and colour match the
        // isOptional value read in this pass.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.tvOptional, tvOptionalBackground);
            TextViewBindingAdapter.setText(this.tvOptional, tvOptionalText);
            this.tvOptional.setTextColor(tvOptionalTextColor);
        }
    }

    @NonNull
    public static AdapterGoldRecommendStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterGoldRecommendStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate picks the binding class for this layout, and the cast expects
        // that class to be this one.
        return (AdapterGoldRecommendStockBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_gold_recommend_stock, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AdapterGoldRecommendStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterGoldRecommendStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent and passed straight to bind, which checks the
        // tag and runs the constructor.
        return bind(inflater.inflate(R.layout.adapter_gold_recommend_stock, null, false), bindingComponent);
    }

    @NonNull
    public static AdapterGoldRecommendStockBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterGoldRecommendStockBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must name this layout; any other view is rejected before the constructor
        // can read the wrong slots.
        if (!"layout/adapter_gold_recommend_stock_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterGoldRecommendStockBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
