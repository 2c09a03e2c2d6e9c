/*
 * Holds the views of one stock-sale row and fills them from a TradeHoldDataBean. The row shows a
 * check icon from the bean's observable isChecked field, the sellable count with the gu string
 * appended, and the profit or loss with the yuan string appended. That amount is red when it
 * parses to zero or more and green otherwise. Three bits drive executeBindings: 0x1 when
 * isChecked's value changes, 0x2 for a new bean and 0x4 for a full refresh. isChecked is watched
 * through observable slot 0, so a tick change reaches onFieldChange and redraws only the icon,
 * without a new setBean call.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.trade.tradeposition.bean.TradeHoldDataBean;

public class AdapterStockSaleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @Nullable
    private TradeHoldDataBean mBean;

    private long mDirtyFlags = -1L;

    public AdapterStockSaleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, local field id 0, which executeBindings gives to
        // bean.isChecked.
        super(bindingComponent, root, 1);
        // Four tagged views: slot 0 is the root, 1 the check icon, 2 the count text and 3 the
        // amount text.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-refresh bit; together with 0x7 and 0x6 in executeBindings this
            // rewrites every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setBean((TradeHoldDataBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBean(@Nullable TradeHoldDataBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            // Bit 0x2 makes both the texts and the icon be recomputed from the new bean.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public TradeHoldDataBean getBean() {
        return mBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Slot 0 only ever holds isChecked (see updateRegistration), so the cast matches
                // what was registered.
                return onChangeBeanIsChecked((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeBeanIsChecked(android.databinding.ObservableField<java.lang.Boolean> BeanIsChecked, int fieldId) {
        // ObservableField reports a change of its value with id 0. Other ids set no bit and return
        // false, so no rebind is asked for.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Takes and resets the bits under the lock, so a change arriving during the writes
            // below is kept for the next pass.
            mDirtyFlags = 0;
        }
        int beanPlMoneyDouble0MboundView3AndroidColorColorRedMboundView3AndroidColorColorGreen = 0;
        boolean beanPlMoneyDouble0 = false;
        java.lang.String beanPlMoney = null;
        java.lang.String beanCanSoldCount = null;
        android.graphics.drawable.Drawable beanIsCheckedBooleanTrueMboundView1AndroidDrawableIconEditorCheckedMboundView1AndroidDrawableIconEditorNormal = null;
        boolean beanIsCheckedBooleanTrue = false;
        java.lang.Double beanPlMoneyDouble = null;
        java.lang.String beanPlMoneyMboundView3AndroidStringYuan = null;
        android.databinding.ObservableField<java.lang.Boolean> beanIsChecked = null;
        java.lang.Boolean beanIsCheckedjavaLangBooleanFalse = null;
        cn.dratator.gtb.android.trade.tradeposition.bean.TradeHoldDataBean bean = mBean;
        java.lang.String beanCanSoldCountMboundView2AndroidStringGu = null;

        // Any of the three bits leads here; which parts are recomputed depends on the finer masks
        // inside.
        if ((dirtyFlags & 0x7L) != 0) {

            // Only a new bean or a full refresh rereads plMoney and canSoldCount. A tick change
            // alone (0x1) leaves the texts and colour as they were.
            if ((dirtyFlags & 0x6L) != 0) {
                if (bean != null) {
                    // read bean.plMoney
                    beanPlMoney = bean.getPlMoney();
                    // read bean.canSoldCount
                    beanCanSoldCount = bean.getCanSoldCount();
                }


                // read Double.valueOf(bean.plMoney)
                beanPlMoneyDouble = java.lang.Double.valueOf(beanPlMoney);
                // read bean.plMoney + @string/yuan
                beanPlMoneyMboundView3AndroidStringYuan = beanPlMoney + mboundView3.getResources().getString(R.string.yuan);
                // read bean.canSoldCount + @string/gu
                beanCanSoldCountMboundView2AndroidStringGu = beanCanSoldCount + mboundView2.getResources().getString(R.string.gu);


                // read (Double.valueOf(bean.plMoney)) >= 0.0
                beanPlMoneyDouble0 = (ViewDataBinding.safeUnbox(beanPlMoneyDouble)) >= 0.0;
                if ((dirtyFlags & 0x6L) != 0) {
                    // Example: plMoney "0" parses to 0.0, which is at least 0.0, so colorRed;
                    // "-12.5" gives false and colorGreen, and the text becomes "-12.5" followed by
                    // the yuan string.
                    if (beanPlMoneyDouble0) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }


                // read (Double.valueOf(bean.plMoney)) >= 0.0 ? @color/colorRed : @color/colorGreen
                beanPlMoneyDouble0MboundView3AndroidColorColorRedMboundView3AndroidColorColorGreen = beanPlMoneyDouble0 ? getColorFromResource(mboundView3, R.color.colorRed) : getColorFromResource(mboundView3, R.color.colorGreen);
            }

            // Read on every pass, even for 0x1 alone, because the field's value can change without
            // the bean changing.
            if (bean != null) {
                // read bean.isChecked
                beanIsChecked = bean.isChecked;
            }
            // Moves the slot-0 listener to the current field, dropping the one on any earlier
            // field. With a null bean or field nothing is watched.
            updateRegistration(0, beanIsChecked);

            if (beanIsChecked != null) {
                // read bean.isChecked.get()
                beanIsCheckedjavaLangBooleanFalse = beanIsChecked.get();
            }


            // safeUnbox turns a null Boolean into false, so an unset isChecked shows
            // icon_editor_normal.
            beanIsCheckedBooleanTrue = ViewDataBinding.safeUnbox(beanIsCheckedjavaLangBooleanFalse);
            if ((dirtyFlags & 0x7L) != 0) {
                if (beanIsCheckedBooleanTrue) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }


            // read (bean.isChecked.get())?(@drawable/icon_editor_checked):(@drawable/icon_editor_normal)
            beanIsCheckedBooleanTrueMboundView1AndroidDrawableIconEditorCheckedMboundView1AndroidDrawableIconEditorNormal = beanIsCheckedBooleanTrue ? getDrawableFromResource(mboundView1, R.drawable.icon_editor_checked) : getDrawableFromResource(mboundView1, R.drawable.icon_editor_normal);
        }
        // The icon is rewritten for any bit, including a tick change alone.
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, beanIsCheckedBooleanTrueMboundView1AndroidDrawableIconEditorCheckedMboundView1AndroidDrawableIconEditorNormal);
        }
        // The texts and colour are written only when they were recomputed above, that is for bit
        // 0x2 or 0x4.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanCanSoldCountMboundView2AndroidStringGu);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanPlMoneyMboundView3AndroidStringYuan);
            this.mboundView3.setTextColor(beanPlMoneyDouble0MboundView3AndroidColorColorRedMboundView3AndroidColorColorGreen);
        }
    }
    @NonNull
    public static AdapterStockSaleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterStockSaleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AdapterStockSaleBinding)DataBindingUtil.inflate(inflater, R.layout.adapter_stock_sale, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterStockSaleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterStockSaleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.adapter_stock_sale, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterStockSaleBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterStockSaleBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag is rejected with a RuntimeException
        // before any casts are made.
        if (!"layout/adapter_stock_sale_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterStockSaleBinding(bindingComponent, view);
    }
}
