/*
 * Shows one RechargeMoneyBean.RechargeMoney option in the adapter_recharge layout and also watches
 * that option's isChecked ObservableField. setBean sets dirty bit 0x2, a change of isChecked
 * reported through onFieldChange sets 0x1, and invalidateAll sets 0x4; each of these leads to a
 * rebind. executeBindings takes and clears these bits under the lock, reads the bean, then ORs
 * extra branch bits into its local copy to record which side of each condition it took. It then
 * applies only the view updates whose masks match. The voucher row, the activity row and the
 * amount text follow the bean alone, while the frame background, the amount text color and two
 * images also follow isChecked.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.mine.recharge.RechargeMoneyBean;

public class AdapterRechargeBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final TextView mboundView8;
    // variables
    @Nullable
    private RechargeMoneyBean.RechargeMoney mBean;

    /**
     * Bit 0x1 is isChecked, 0x2 is the bean and 0x4 is invalidateAll. The start value -1 makes
     * hasPendingBindings true before the first invalidate.
     */
    private long mDirtyFlags = -1;

    public AdapterRechargeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument, 1, is the number of observable slots, matching the single slot 0
        // used for isChecked.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (3 == variableId) {
            setBean((RechargeMoneyBean.RechargeMoney) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable RechargeMoneyBean.RechargeMoney Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // A new bean also makes executeBindings register slot 0 again with the new bean's
            // isChecked. updateRegistration swaps the listener, so the old bean's field stops
            // triggering rebinds.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public RechargeMoneyBean.RechargeMoney getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the one that executeBindings registers with bean.isChecked.
            case 0 :
                return onChangeBeanIsChecked((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBeanIsChecked(ObservableField<Boolean> BeanIsChecked, int fieldId) {
        // ObservableField.set reports field id 0. Returning true tells the base class the binding
        // is now dirty so it schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared together under the lock, so a change of isChecked
            // arriving mid-pass sets a new bit and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RechargeMoneyBean.RechargeMoney bean = mBean;
        java.lang.String beanActivityInfo = null;
        java.lang.String beanVoucherInfo = null;
        ObservableField<java.lang.Boolean> beanIsChecked = null;
        java.lang.Boolean beanIsCheckedGet = null;
        boolean beanIsCheckedSafeUnbox = false;
        boolean beanActivityInfoIsEmpty = false;
        boolean beanActivityInfoIsEmptyNot = false;
        boolean beanVoucherInfoIsEmpty = false;
        int beanDefaulted = 0;
        int beanOther = 0;
        boolean beanDefaultedEqual2 = false;
        boolean beanOtherEqual2 = false;
        float mboundView3PaddingBottom = 0f;
        int mboundView2Visibility = 0;
        int mboundView5Visibility = 0;
        int mboundView8Visibility = 0;
        int beanIsCheckedVisibility = 0;
        int mboundView6Visibility = 0;
        int mboundView7Visibility = 0;
        int mboundView4TextColor = 0;
        Drawable mboundView1Background = null;
        java.lang.String beanMaxMoneyYuan = null;
        java.lang.String mboundView4Text = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (bean != null) {
                    // read bean.getActivityInfo()
                    beanActivityInfo = bean.getActivityInfo();
                    // read bean.isChecked
                    beanIsChecked = bean.isChecked;
                }
                // A null bean gives a null field here, which drops whatever field slot 0 was
                // watching before.
                updateRegistration(0, beanIsChecked);

                // read TextUtils.isEmpty(bean.getActivityInfo())
                beanActivityInfoIsEmpty = TextUtils.isEmpty(beanActivityInfo);
            // The higher bits record which result each condition produced. Later blocks test these
            // bits so that each one computes only the branch it needs.
            if((dirtyFlags & 0x1000000L) != 0) {
                if(beanActivityInfoIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(beanActivityInfoIsEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(beanActivityInfoIsEmpty) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x4000000L) != 0) {
                if(beanActivityInfoIsEmpty) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }

                // read bean.isChecked.get()
                beanIsCheckedGet = beanIsChecked != null ? beanIsChecked.get() : null;
                // read !TextUtils.isEmpty(bean.getActivityInfo())
                beanActivityInfoIsEmptyNot = !beanActivityInfoIsEmpty;
                // read safeUnbox(bean.isChecked.get())
                beanIsCheckedSafeUnbox = ViewDataBinding.safeUnbox(beanIsCheckedGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(beanActivityInfoIsEmptyNot) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // Mask 0x1040 combines bit 0x40 (activity info present) and bit 0x1000 (activity info
            // empty). One of them is set on every pass that matched 0x7, so the checked visibility
            // is always computed.
            if((dirtyFlags & 0x1040L) != 0) {
                if(beanIsCheckedSafeUnbox) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // When checked, bits 0x1000000 and 0x4000000 enable the activity-based text color and
            // frame blocks below. When unchecked, those blocks are skipped and the grey overrides
            // apply instead.
            if((dirtyFlags & 0x7L) != 0) {
                if(beanIsCheckedSafeUnbox) {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                }
            }

            // Only the bean or invalidate bits (0x6) recompute the bean rows. A change to
            // isChecked alone skips this block, and the write-out block for these views uses the
            // same mask, so those views are left untouched.
            if ((dirtyFlags & 0x6L) != 0) {
                // read TextUtils.isEmpty(bean.getActivityInfo()) ? 8 : 0
                mboundView8Visibility = ((beanActivityInfoIsEmpty) ? (8) : (0));

                    // A null bean leaves the voucher info null and both getDefaulted() and
                    // getOther() at 0. With those values view 2 is hidden, the voucher row is
                    // hidden, and the amount text is built.
                    if (bean != null) {
                        // read bean.getVoucherInfo()
                        beanVoucherInfo = bean.getVoucherInfo();
                        // read bean.getDefaulted()
                        beanDefaulted = bean.getDefaulted();
                        // read bean.getOther()
                        beanOther = bean.getOther();
                    }

                    // read TextUtils.isEmpty(bean.getVoucherInfo())
                    beanVoucherInfoIsEmpty = TextUtils.isEmpty(beanVoucherInfo);
                    // read bean.getDefaulted() == 2
                    beanDefaultedEqual2 = (beanDefaulted) == (2);
                    // read bean.getOther() == 2
                    beanOtherEqual2 = (beanOther) == (2);
                if((dirtyFlags & 0x6L) != 0) {
                    if(beanVoucherInfoIsEmpty) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(beanDefaultedEqual2) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(beanOtherEqual2) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read TextUtils.isEmpty(bean.getVoucherInfo()) ? 8 : 0
                    mboundView5Visibility = ((beanVoucherInfoIsEmpty) ? (8) : (0));
                    // read TextUtils.isEmpty(bean.getVoucherInfo()) ? R.dimen.dp_0 : R.dimen.dimen_10dp
                    mboundView3PaddingBottom = ((beanVoucherInfoIsEmpty) ? (mboundView3.getResources().getDimension(R.dimen.dp_0)) : (mboundView3.getResources().getDimension(R.dimen.dimen_10dp)));
                    // read (bean.getDefaulted() == 2) ? 0 : 8
                    mboundView2Visibility = ((beanDefaultedEqual2) ? (0) : (8));
            }
        }
        if ((dirtyFlags & 0x1040L) != 0) {

                // read safeUnbox(bean.isChecked.get()) ? 0 : 8
                beanIsCheckedVisibility = ((beanIsCheckedSafeUnbox) ? (0) : (8));
        }
        if ((dirtyFlags & 0x1000000L) != 0) {

                // read TextUtils.isEmpty(bean.getActivityInfo()) ? R.color.text_color_3483eb : R.color.text_color_fa4339
                mboundView4TextColor = ((beanActivityInfoIsEmpty) ? (getColorFromResource(mboundView4, R.color.text_color_3483eb)) : (getColorFromResource(mboundView4, R.color.text_color_fa4339)));
        }
        if ((dirtyFlags & 0x2000L) != 0) {

                // read bean.getMaxMoney() + "\u5143"
                beanMaxMoneyYuan = ((bean != null) ? (bean.getMaxMoney()) : (null)) + ("\u5143");
        }
        if ((dirtyFlags & 0x4000000L) != 0) {

                // read TextUtils.isEmpty(bean.getActivityInfo()) ? R.drawable.shape_stroke_radius_8_3483eb : R.drawable.shape_radius_8_stroke_fa4339
                mboundView1Background = ((beanActivityInfoIsEmpty) ? (getDrawableFromResource(mboundView1, R.drawable.shape_stroke_radius_8_3483eb)) : (getDrawableFromResource(mboundView1, R.drawable.shape_radius_8_stroke_fa4339)));
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // Image 7 can show only when activity info is present and image 6 only when it is
                // empty, each only while checked. For example, checked with activity info gives 7
                // visible and 6 gone, and unchecked hides both.
                mboundView7Visibility = ((beanActivityInfoIsEmptyNot) ? (beanIsCheckedVisibility) : (8));
                mboundView6Visibility = ((beanActivityInfoIsEmpty) ? (beanIsCheckedVisibility) : (8));
                // unchecked items use the grey text color and frame
                if (!beanIsCheckedSafeUnbox) {
                    mboundView4TextColor = getColorFromResource(mboundView4, R.color.text_color_555a60);
                }
                if (!beanIsCheckedSafeUnbox) {
                    mboundView1Background = getDrawableFromResource(mboundView1, R.drawable.shape_stroke_radius_8_ededed);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read (bean.getOther() == 2) ? R.string.recharge_other : (bean.getMaxMoney() + "\u5143")
                mboundView4Text = ((beanOtherEqual2) ? (mboundView4.getResources().getString(R.string.recharge_other)) : (beanMaxMoneyYuan));
        }
        // Mask 0x7 includes the isChecked bit, so the frame, text color and both images update on
        // every check change.
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView1, mboundView1Background);
            this.mboundView4.setTextColor(mboundView4TextColor);
            this.mboundView6.setVisibility(mboundView6Visibility);
            this.mboundView7.setVisibility(mboundView7Visibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView2.setVisibility(mboundView2Visibility);
            // The padding is dp_0 when the voucher info is empty and dimen_10dp otherwise, and the
            // voucher text view is hidden in the same case.
            ViewBindingAdapter.setPaddingBottom(this.mboundView3, mboundView3PaddingBottom);
            TextViewBindingAdapter.setText(this.mboundView4, mboundView4Text);
            TextViewBindingAdapter.setText(this.mboundView5, beanVoucherInfo);
            this.mboundView5.setVisibility(mboundView5Visibility);
            TextViewBindingAdapter.setText(this.mboundView8, beanActivityInfo);
            this.mboundView8.setVisibility(mboundView8Visibility);
        }
    }
    @NonNull
    public static AdapterRechargeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterRechargeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterRechargeBinding)android.databinding.DataBindingUtil.<AdapterRechargeBinding>inflate(inflater, cn.dratator.gtb.android.R.layout.adapter_recharge, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterRechargeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterRechargeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.dratator.gtb.android.R.layout.adapter_recharge, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterRechargeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterRechargeBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/adapter_recharge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterRechargeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): bean.isChecked
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
