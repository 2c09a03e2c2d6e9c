/*
 * Binds the trade-buy layout to its views and to one variable, a TradeBuyActivity, and forwards
 * edits in etSearch to that activity's afterTextChanged. The static inflate and bind methods build
 * an instance over an inflated layout. The constructor resolves views by slot index, creates the
 * after-text-changed callback and calls invalidateAll. An executeBindings pass that sees bit 0x2
 * installs the text watcher on etSearch. The activity is read from mActivity each time the text
 * changes, so setActivity never needs to reinstall the watcher.
 */
package cn.dratator.gtb.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.trade.tradebuy.TradeBuyActivity;

/**
 * Implements AfterTextChanged.Listener so that the callback object made in the constructor can
 * call back into _internalCallbackAfterTextChanged on this binding.
 */
public class ActivityTradeBuyBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.AfterTextChanged.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 2 to 63 of the array from mapBindings. Slot 0 (the root) and slot 1
     * (etSearch) are absent here and are filled from the tags in the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.flHead, 2);
        sViewsWithIds.put(R.id.menu_back, 3);
        sViewsWithIds.put(R.id.menu_head, 4);
        sViewsWithIds.put(R.id.menu_right, 5);
        sViewsWithIds.put(R.id.llGuideOne, 6);
        sViewsWithIds.put(R.id.layoutStock, 7);
        sViewsWithIds.put(R.id.tvStockCode, 8);
        sViewsWithIds.put(R.id.imageEdittextDelete, 9);
        sViewsWithIds.put(R.id.textviewSelected, 10);
        sViewsWithIds.put(R.id.radioGroupPrice, 11);
        sViewsWithIds.put(R.id.radiobuttonLimitPrice, 12);
        sViewsWithIds.put(R.id.radiobuttonMarketPrice, 13);
        sViewsWithIds.put(R.id.changePrice, 14);
        sViewsWithIds.put(R.id.textviewPrice, 15);
        sViewsWithIds.put(R.id.textviewUpPrice, 16);
        sViewsWithIds.put(R.id.textviewDownPrice, 17);
        sViewsWithIds.put(R.id.textviewCanBuy, 18);
        sViewsWithIds.put(R.id.changeAmount, 19);
        sViewsWithIds.put(R.id.radioGroupHold, 20);
        sViewsWithIds.put(R.id.radiobutton1, 21);
        sViewsWithIds.put(R.id.radiobutton2, 22);
        sViewsWithIds.put(R.id.radiobutton3, 23);
        sViewsWithIds.put(R.id.radiobutton4, 24);
        sViewsWithIds.put(R.id.textviewSZ, 25);
        sViewsWithIds.put(R.id.textviewSZNotice, 26);
        sViewsWithIds.put(R.id.layoutZT, 27);
        sViewsWithIds.put(R.id.ztname, 28);
        sViewsWithIds.put(R.id.zttv, 29);
        sViewsWithIds.put(R.id.rvSell, 30);
        sViewsWithIds.put(R.id.layoutZX, 31);
        sViewsWithIds.put(R.id.zxname, 32);
        sViewsWithIds.put(R.id.zxtv, 33);
        sViewsWithIds.put(R.id.rvBuy, 34);
        sViewsWithIds.put(R.id.layoutDT, 35);
        sViewsWithIds.put(R.id.dtname, 36);
        sViewsWithIds.put(R.id.dttv, 37);
        sViewsWithIds.put(R.id.tvCapital, 38);
        sViewsWithIds.put(R.id.rg, 39);
        sViewsWithIds.put(R.id.llFiveLever, 40);
        sViewsWithIds.put(R.id.textviewFiveLever, 41);
        sViewsWithIds.put(R.id.textviewFiveLeverTag, 42);
        sViewsWithIds.put(R.id.llSixLever, 43);
        sViewsWithIds.put(R.id.textviewSixLever, 44);
        sViewsWithIds.put(R.id.textviewSixLeverTag, 45);
        sViewsWithIds.put(R.id.llEightLever, 46);
        sViewsWithIds.put(R.id.textviewEightLever, 47);
        sViewsWithIds.put(R.id.textviewEightLeverTag, 48);
        sViewsWithIds.put(R.id.layoutLimitTips, 49);
        sViewsWithIds.put(R.id.textviewLimitPrice, 50);
        sViewsWithIds.put(R.id.textviewCash, 51);
        sViewsWithIds.put(R.id.textviewYLFC, 52);
        sViewsWithIds.put(R.id.textviewZHFWF, 53);
        sViewsWithIds.put(R.id.layoutDJJ, 54);
        sViewsWithIds.put(R.id.textviewDJJ, 55);
        sViewsWithIds.put(R.id.tvProtocol, 56);
        sViewsWithIds.put(R.id.first_recharge, 57);
        sViewsWithIds.put(R.id.textviewTotalHua, 58);
        sViewsWithIds.put(R.id.textviewTotal, 59);
        sViewsWithIds.put(R.id.textviewBuy, 60);
        sViewsWithIds.put(R.id.textviewNoMoney, 61);
        sViewsWithIds.put(R.id.textviewNoMoneyFirst, 62);
        sViewsWithIds.put(R.id.textviewNoTicket, 63);
    }
    // views
    @NonNull
    public final cn.dratator.gtb.android.base.ui.AddAndSubtractView changeAmount;
    @NonNull
    public final cn.dratator.gtb.android.base.ui.AddAndSubtractView changePrice;
    @NonNull
    public final android.widget.TextView dtname;
    @NonNull
    public final android.widget.TextView dttv;
    /**
     * The only view this class wires up. executeBindings attaches a text watcher to it, and the
     * constructor clears its layout tag.
     */
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.widget.ImageView firstRecharge;
    @NonNull
    public final android.widget.FrameLayout flHead;
    @NonNull
    public final android.widget.ImageView imageEdittextDelete;
    @NonNull
    public final android.widget.LinearLayout layoutDJJ;
    @NonNull
    public final android.widget.RelativeLayout layoutDT;
    @NonNull
    public final android.widget.LinearLayout layoutLimitTips;
    @NonNull
    public final android.widget.RelativeLayout layoutStock;
    @NonNull
    public final android.widget.RelativeLayout layoutZT;
    @NonNull
    public final android.widget.RelativeLayout layoutZX;
    @NonNull
    public final android.widget.LinearLayout llEightLever;
    @NonNull
    public final android.widget.LinearLayout llFiveLever;
    @NonNull
    public final android.widget.LinearLayout llGuideOne;
    @NonNull
    public final android.widget.LinearLayout llSixLever;
    /**
     * The root LinearLayout at slot 0, kept private. Its layout tag is cleared once it is found.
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
    public final android.widget.RadioGroup radioGroupHold;
    @NonNull
    public final android.widget.RadioGroup radioGroupPrice;
    @NonNull
    public final android.widget.RadioButton radiobutton1;
    @NonNull
    public final android.widget.RadioButton radiobutton2;
    @NonNull
    public final android.widget.RadioButton radiobutton3;
    @NonNull
    public final android.widget.RadioButton radiobutton4;
    @NonNull
    public final android.widget.RadioButton radiobuttonLimitPrice;
    @NonNull
    public final android.widget.RadioButton radiobuttonMarketPrice;
    @NonNull
    public final android.widget.LinearLayout rg;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvBuy;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvSell;
    @NonNull
    public final android.widget.TextView textviewBuy;
    @NonNull
    public final android.widget.TextView textviewCanBuy;
    @NonNull
    public final android.widget.TextView textviewCash;
    @NonNull
    public final android.widget.TextView textviewDJJ;
    @NonNull
    public final android.widget.TextView textviewDownPrice;
    @NonNull
    public final android.widget.TextView textviewEightLever;
    @NonNull
    public final android.widget.TextView textviewEightLeverTag;
    @NonNull
    public final android.widget.TextView textviewFiveLever;
    @NonNull
    public final android.widget.TextView textviewFiveLeverTag;
    @NonNull
    public final android.widget.TextView textviewLimitPrice;
    @NonNull
    public final android.widget.TextView textviewNoMoney;
    @NonNull
    public final android.widget.TextView textviewNoMoneyFirst;
    @NonNull
    public final android.widget.TextView textviewNoTicket;
    @NonNull
    public final android.widget.TextView textviewPrice;
    @NonNull
    public final android.widget.TextView textviewSZ;
    @NonNull
    public final android.widget.TextView textviewSZNotice;
    @NonNull
    public final android.widget.TextView textviewSelected;
    @NonNull
    public final android.widget.TextView textviewSixLever;
    @NonNull
    public final android.widget.TextView textviewSixLeverTag;
    @NonNull
    public final android.widget.TextView textviewTotal;
    @NonNull
    public final android.widget.TextView textviewTotalHua;
    @NonNull
    public final android.widget.TextView textviewUpPrice;
    @NonNull
    public final android.widget.TextView textviewYLFC;
    @NonNull
    public final android.widget.TextView textviewZHFWF;
    @NonNull
    public final android.widget.TextView tvCapital;
    @NonNull
    public final android.widget.TextView tvProtocol;
    @NonNull
    public final android.widget.TextView tvStockCode;
    @NonNull
    public final android.widget.TextView ztname;
    @NonNull
    public final android.widget.TextView zttv;
    @NonNull
    public final android.widget.TextView zxname;
    @NonNull
    public final android.widget.TextView zxtv;
    // variables
    @Nullable
    private TradeBuyActivity mActivity;
    // listeners
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback22;

    /**
     * Resolves every view under root in one pass and assigns the fields. It then tags root with
     * this binding, builds the text callback and schedules the first full bind.
     */
    public ActivityTradeBuyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 64 slots cover indexes 0 to 63; the highest index used below is 63, for
        // textviewNoTicket.
        final Object[] bindings = mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds);
        // Each cast trusts the slot number taken from sViewsWithIds. A layout that puts a view of
        // another type in that slot makes the cast throw ClassCastException.
        this.changeAmount = (cn.dratator.gtb.android.base.ui.AddAndSubtractView) bindings[19];
        this.changePrice = (cn.dratator.gtb.android.base.ui.AddAndSubtractView) bindings[14];
        this.dtname = (android.widget.TextView) bindings[36];
        this.dttv = (android.widget.TextView) bindings[37];
        this.etSearch = (android.widget.EditText) bindings[1];
        // etSearch is the bound view in slot 1. Its tag is cleared like the root's, since it
        // carries a binding expression.
        this.etSearch.setTag(null);
        this.firstRecharge = (android.widget.ImageView) bindings[57];
        this.flHead = (android.widget.FrameLayout) bindings[2];
        this.imageEdittextDelete = (android.widget.ImageView) bindings[9];
        this.layoutDJJ = (android.widget.LinearLayout) bindings[54];
        this.layoutDT = (android.widget.RelativeLayout) bindings[35];
        this.layoutLimitTips = (android.widget.LinearLayout) bindings[49];
        this.layoutStock = (android.widget.RelativeLayout) bindings[7];
        this.layoutZT = (android.widget.RelativeLayout) bindings[27];
        this.layoutZX = (android.widget.RelativeLayout) bindings[31];
        this.llEightLever = (android.widget.LinearLayout) bindings[46];
        this.llFiveLever = (android.widget.LinearLayout) bindings[40];
        this.llGuideOne = (android.widget.LinearLayout) bindings[6];
        this.llSixLever = (android.widget.LinearLayout) bindings[43];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.menuBack = (android.widget.ImageView) bindings[3];
        this.menuHead = (android.widget.TextView) bindings[4];
        this.menuRight = (android.widget.TextView) bindings[5];
        this.radioGroupHold = (android.widget.RadioGroup) bindings[20];
        this.radioGroupPrice = (android.widget.RadioGroup) bindings[11];
        this.radiobutton1 = (android.widget.RadioButton) bindings[21];
        this.radiobutton2 = (android.widget.RadioButton) bindings[22];
        this.radiobutton3 = (android.widget.RadioButton) bindings[23];
        this.radiobutton4 = (android.widget.RadioButton) bindings[24];
        this.radiobuttonLimitPrice = (android.widget.RadioButton) bindings[12];
        this.radiobuttonMarketPrice = (android.widget.RadioButton) bindings[13];
        this.rg = (android.widget.LinearLayout) bindings[39];
        this.rvBuy = (android.support.v7.widget.RecyclerView) bindings[34];
        this.rvSell = (android.support.v7.widget.RecyclerView) bindings[30];
        this.textviewBuy = (android.widget.TextView) bindings[60];
        this.textviewCanBuy = (android.widget.TextView) bindings[18];
        this.textviewCash = (android.widget.TextView) bindings[51];
        this.textviewDJJ = (android.widget.TextView) bindings[55];
        this.textviewDownPrice = (android.widget.TextView) bindings[17];
        this.textviewEightLever = (android.widget.TextView) bindings[47];
        this.textviewEightLeverTag = (android.widget.TextView) bindings[48];
        this.textviewFiveLever = (android.widget.TextView) bindings[41];
        this.textviewFiveLeverTag = (android.widget.TextView) bindings[42];
        this.textviewLimitPrice = (android.widget.TextView) bindings[50];
        this.textviewNoMoney = (android.widget.TextView) bindings[61];
        this.textviewNoMoneyFirst = (android.widget.TextView) bindings[62];
        this.textviewNoTicket = (android.widget.TextView) bindings[63];
        this.textviewPrice = (android.widget.TextView) bindings[15];
        this.textviewSZ = (android.widget.TextView) bindings[25];
        this.textviewSZNotice = (android.widget.TextView) bindings[26];
        this.textviewSelected = (android.widget.TextView) bindings[10];
        this.textviewSixLever = (android.widget.TextView) bindings[44];
        this.textviewSixLeverTag = (android.widget.TextView) bindings[45];
        this.textviewTotal = (android.widget.TextView) bindings[59];
        this.textviewTotalHua = (android.widget.TextView) bindings[58];
        this.textviewUpPrice = (android.widget.TextView) bindings[16];
        this.textviewYLFC = (android.widget.TextView) bindings[52];
        this.textviewZHFWF = (android.widget.TextView) bindings[53];
        this.tvCapital = (android.widget.TextView) bindings[38];
        this.tvProtocol = (android.widget.TextView) bindings[56];
        this.tvStockCode = (android.widget.TextView) bindings[8];
        this.ztname = (android.widget.TextView) bindings[28];
        this.zttv = (android.widget.TextView) bindings[29];
        this.zxname = (android.widget.TextView) bindings[32];
        this.zxtv = (android.widget.TextView) bindings[33];
        // Marks root with this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback22 = new android.databinding.generated.callback.AfterTextChanged(this, 1);
        // Must run after the callback field is set, because the pass it schedules hands that
        // callback to setTextWatcher. The callback carries source id 1, which comes back as
        // sourceId in _internalCallbackAfterTextChanged.
        invalidateAll();
    }

    /**
     * Replaces pending bits with 0x2 alone. Only this bit makes executeBindings install the
     * watcher; bit 0x1 alone does not.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit has not yet been consumed by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 2, which is routed to setActivity; any other id returns false. A
     * value that is not a TradeBuyActivity throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setActivity((TradeBuyActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the activity, sets bit 0x1, notifies listeners of property id 2 and asks for a
     * rebind. null is accepted, and while it is set, edits of etSearch reach no activity.
     */
    public void setActivity(@Nullable TradeBuyActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x1 by itself leads to a pass that changes no view, because executeBindings
            // tests only 0x2. The new activity takes effect through the read in the callback.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public TradeBuyActivity getActivity() {
        return mActivity;
    }

    /**
     * Copies and clears the dirty bits under the lock, so a setter that runs meanwhile sets a
     * fresh bit and causes another pass. Example: after the constructor the bits are 0x2, so the
     * first pass installs the watcher. A later setActivity leaves only 0x1, the test fails, and
     * the watcher stays as installed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.dratator.gtb.android.trade.tradebuy.TradeBuyActivity activity = mActivity;
        if ((dirtyFlags & 0x2L) != 0) {

            // Passes null for the before-change, on-change and inverse-binding listeners, so only
            // mCallback22 reacts, after each edit has been applied to the text.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback22, (android.databinding.InverseBindingListener)null);
        }
    }
    /**
     * Called through mCallback22 after each edit of etSearch. sourceId is not examined, since this
     * class creates only the one callback with id 1. mActivity is read at call time, so the latest
     * setActivity value receives the event.
     */
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        cn.dratator.gtb.android.trade.tradebuy.TradeBuyActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // With no activity set, the edit is dropped rather than causing a NullPointerException.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            // Passes the Editable of etSearch straight to the activity.
            activity.afterTextChanged(callbackArg_0);
        }
    }

    /**
     * Uses the default binding component and hands root and attachToRoot to DataBindingUtil, which
     * produces this class for R.layout.activity_trade_buy.
     */
    @NonNull
    public static ActivityTradeBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout and returns a binding typed for it; the cast expects
     * this class for R.layout.activity_trade_buy.
     */
    @NonNull
    public static ActivityTradeBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityTradeBuyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_trade_buy, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTradeBuyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then goes through bind so that the root tag
     * is checked.
     */
    @NonNull
    public static ActivityTradeBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_trade_buy, null, false), bindingComponent);
    }

    /**
     * Binds an already inflated view using the default binding component.
     */
    @NonNull
    public static ActivityTradeBuyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTradeBuyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view that is not the root of activity_trade_buy with a RuntimeException that
        // shows the tag it found.
        if (!"layout/activity_trade_buy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTradeBuyBinding(bindingComponent, view);
    }

    /**
     * The constructor registers no observable fields (it passes 0 to super), so a field change
     * never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
