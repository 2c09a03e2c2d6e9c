/*
 * Collects the sell screen's views into public fields so the activity can set them from code. No
 * value is bound through the layout: setVariable accepts no id, and executeBindings only clears
 * the pending flag. Every text, list and button state therefore comes from the caller through
 * these fields. The constructor maps the views once through mapBindings and sViewsWithIds. The
 * static inflate and bind methods are the ways in, and bind rejects a root tagged for another
 * layout.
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

import cn.dratator.gtb.android.R;

/**
 * Binding for activity_trade_sale: the sell screen of TradeSaleActivity (price entry, five levels,
 * the position figures and the sell button).
 */
public class ActivityTradeSaleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each entry pairs a view ID with its slot in the bindings array. The slots run from 1 to
        // 33 in the order listed, and slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flHead, 1);
        sViewsWithIds.put(R.id.menu_back, 2);
        sViewsWithIds.put(R.id.menu_head, 3);
        sViewsWithIds.put(R.id.menu_right, 4);
        sViewsWithIds.put(R.id.textviewProduct, 5);
        sViewsWithIds.put(R.id.tvStockName, 6);
        // Slots 7 to 9 hold the price radio group and its two buttons, and slot 10 holds the
        // AddAndSubtractView.
        sViewsWithIds.put(R.id.radioGroupPrice, 7);
        sViewsWithIds.put(R.id.radiobuttonLimitPrice, 8);
        sViewsWithIds.put(R.id.radiobuttonMarketPrice, 9);
        sViewsWithIds.put(R.id.changePrice, 10);
        sViewsWithIds.put(R.id.textviewPrice, 11);
        sViewsWithIds.put(R.id.textviewDownPrice, 12);
        sViewsWithIds.put(R.id.textviewUpPrice, 13);
        sViewsWithIds.put(R.id.textviewCanSell, 14);
        sViewsWithIds.put(R.id.textviewSZ, 15);
        // Each of layoutZT, layoutZX and layoutDT is followed in slot order by its own name and
        // value text views. rvSell sits between the first two groups and rvBuy between the second
        // and third.
        sViewsWithIds.put(R.id.layoutZT, 16);
        sViewsWithIds.put(R.id.ztname, 17);
        sViewsWithIds.put(R.id.zttv, 18);
        sViewsWithIds.put(R.id.rvSell, 19);
        sViewsWithIds.put(R.id.layoutZX, 20);
        sViewsWithIds.put(R.id.zxname, 21);
        sViewsWithIds.put(R.id.zxtv, 22);
        sViewsWithIds.put(R.id.rvBuy, 23);
        sViewsWithIds.put(R.id.layoutDT, 24);
        sViewsWithIds.put(R.id.dtname, 25);
        sViewsWithIds.put(R.id.dttv, 26);
        // Slots 27 to 32 hold the position figure texts, and slot 33, textviewSell, is the last
        // view mapped.
        sViewsWithIds.put(R.id.textviewAmout, 27);
        sViewsWithIds.put(R.id.textviewBJ, 28);
        sViewsWithIds.put(R.id.textviewYZJBJ, 29);
        sViewsWithIds.put(R.id.textviewFDYK, 30);
        sViewsWithIds.put(R.id.textviewYLFC, 31);
        sViewsWithIds.put(R.id.textviewYQFWF, 32);
        sViewsWithIds.put(R.id.textviewSell, 33);
    }

    /**
     * A custom view from the app's base UI package. The cast in the constructor throws if the
     * layout puts another view type at slot 10.
     */
    @NonNull
    public final cn.dratator.gtb.android.base.ui.AddAndSubtractView changePrice;
    @NonNull
    public final android.widget.TextView dtname;
    @NonNull
    public final android.widget.TextView dttv;
    @NonNull
    public final android.widget.FrameLayout flHead;
    @NonNull
    public final android.widget.RelativeLayout layoutDT;
    @NonNull
    public final android.widget.RelativeLayout layoutZT;
    @NonNull
    public final android.widget.RelativeLayout layoutZX;
    /**
     * Private; callers get the root from getRoot() instead.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView menuBack;
    @NonNull
    public final android.widget.TextView menuHead;
    @NonNull
    public final android.widget.TextView menuRight;
    @NonNull
    public final android.widget.RadioButton radiobuttonLimitPrice;
    @NonNull
    public final android.widget.RadioButton radiobuttonMarketPrice;
    @NonNull
    public final android.widget.RadioGroup radioGroupPrice;
    /**
     * Nothing in this class sets an adapter or layout manager on either RecyclerView; the caller
     * supplies both.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView rvBuy;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvSell;
    @NonNull
    public final android.widget.TextView textviewAmout;
    @NonNull
    public final android.widget.TextView textviewBJ;
    @NonNull
    public final android.widget.TextView textviewCanSell;
    @NonNull
    public final android.widget.TextView textviewDownPrice;
    @NonNull
    public final android.widget.TextView textviewFDYK;
    @NonNull
    public final android.widget.TextView textviewPrice;
    @NonNull
    public final android.widget.TextView textviewProduct;
    @NonNull
    public final android.widget.TextView textviewSell;
    @NonNull
    public final android.widget.TextView textviewSZ;
    @NonNull
    public final android.widget.TextView textviewUpPrice;
    @NonNull
    public final android.widget.TextView textviewYLFC;
    @NonNull
    public final android.widget.TextView textviewYQFWF;
    @NonNull
    public final android.widget.TextView textviewYZJBJ;
    @NonNull
    public final android.widget.TextView tvStockName;
    @NonNull
    public final android.widget.TextView ztname;
    @NonNull
    public final android.widget.TextView zttv;
    @NonNull
    public final android.widget.TextView zxname;
    @NonNull
    public final android.widget.TextView zxtv;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x1, the only flag
     * this class uses.
     */
    private long mDirtyFlags = -1;

    public ActivityTradeSaleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 34 slots: the root plus the 33 views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root carries a binding tag in this layout, so only its tag is cleared.
        this.mboundView0.setTag(null);
        this.flHead = (android.widget.FrameLayout) bindings[1];
        this.menuBack = (android.widget.ImageView) bindings[2];
        this.menuHead = (android.widget.TextView) bindings[3];
        this.menuRight = (android.widget.TextView) bindings[4];
        this.textviewProduct = (android.widget.TextView) bindings[5];
        this.tvStockName = (android.widget.TextView) bindings[6];
        this.radioGroupPrice = (android.widget.RadioGroup) bindings[7];
        this.radiobuttonLimitPrice = (android.widget.RadioButton) bindings[8];
        this.radiobuttonMarketPrice = (android.widget.RadioButton) bindings[9];
        this.changePrice = (cn.dratator.gtb.android.base.ui.AddAndSubtractView) bindings[10];
        this.textviewPrice = (android.widget.TextView) bindings[11];
        this.textviewDownPrice = (android.widget.TextView) bindings[12];
        this.textviewUpPrice = (android.widget.TextView) bindings[13];
        this.textviewCanSell = (android.widget.TextView) bindings[14];
        this.textviewSZ = (android.widget.TextView) bindings[15];
        this.layoutZT = (android.widget.RelativeLayout) bindings[16];
        this.ztname = (android.widget.TextView) bindings[17];
        this.zttv = (android.widget.TextView) bindings[18];
        this.rvSell = (android.support.v7.widget.RecyclerView) bindings[19];
        this.layoutZX = (android.widget.RelativeLayout) bindings[20];
        this.zxname = (android.widget.TextView) bindings[21];
        this.zxtv = (android.widget.TextView) bindings[22];
        this.rvBuy = (android.support.v7.widget.RecyclerView) bindings[23];
        this.layoutDT = (android.widget.RelativeLayout) bindings[24];
        this.dtname = (android.widget.TextView) bindings[25];
        this.dttv = (android.widget.TextView) bindings[26];
        this.textviewAmout = (android.widget.TextView) bindings[27];
        this.textviewBJ = (android.widget.TextView) bindings[28];
        this.textviewYZJBJ = (android.widget.TextView) bindings[29];
        this.textviewFDYK = (android.widget.TextView) bindings[30];
        this.textviewYLFC = (android.widget.TextView) bindings[31];
        this.textviewYQFWF = (android.widget.TextView) bindings[32];
        this.textviewSell = (android.widget.TextView) bindings[33];
        // Stores this binding on the root view so the library can find it from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single flag. With no bound values, this only makes hasPendingBindings true
            // until the next pass.
            mDirtyFlags = 0x1L;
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
        // The layout declares no variables, so every id is refused and the value is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notice is handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the flags is the whole pass: clearing them ends the pending state, and no
            // view is touched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityTradeSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTradeSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and returns the binding created for it.
        // attachToRoot decides whether the new view is added to root.
        return DataBindingUtil.<ActivityTradeSaleBinding>inflate(inflater, R.layout.activity_trade_sale, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTradeSaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTradeSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and wraps the result through bind, so the tag check guards
        // this path too.
        return bind(inflater.inflate(R.layout.activity_trade_sale, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTradeSaleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTradeSaleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or foreign tag fails the check, and the exception names the tag found.
        if (!"layout/activity_trade_sale_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTradeSaleBinding(bindingComponent, view);
    }
}
