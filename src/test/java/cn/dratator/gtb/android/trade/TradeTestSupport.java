package cn.dratator.gtb.android.trade;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import backend.User;
import cn.dratator.gtb.android.TestBackend;
import cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean;
import cn.dratator.gtb.android.user.UserManager;

/**
 * The Trade screens against the backend stand-in with a logged-in user, quotes that stand still
 * and an open market; close() also restores the stand-in.
 */
public class TradeTestSupport extends TestBackend {

    public TradeTestSupport() {
        state().setMoving(false);
        state().setTradingDay(true);
        UserManager.setIsCheckFirstRecharge(false);
    }

    /** A new stand-in user with this money, logged in as the login screens do. */
    public User login(double money) throws Exception {
        return login(newUser(money));
    }

    /** The stock at this price, as the buy screen gets it from a quote list. */
    public static MarketQuotationBean stock(String code, double price) {
        state().setPrice(code, price);
        MarketQuotationBean bean = new MarketQuotationBean();
        bean.stockCode = code;
        bean.stockName = state().stock(code).name;
        bean.showStockCode = state().stock(code).market.toLowerCase();
        return bean;
    }

    /** The binding of the dialog shown last (a BaseDialog); null if none has one. */
    @SuppressWarnings("unchecked")
    public static <B extends ViewDataBinding> B dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        ViewGroup content = d == null ? null : (ViewGroup) d.findViewById(android.R.id.content);
        return content == null || content.getChildCount() == 0 ? null : (B) DataBindingUtil.getBinding(content.getChildAt(0));
    }

    /** The content of the popup window shown last, laid out as on a phone screen. */
    public static View popup() {
        View content = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 600, 800);
        return content;
    }

    /** The dialog fragment of this class the manager shows, once it is there. */
    public static <D extends DialogFragment> D dialog(FragmentManager fm, Class<D> type) throws Exception {
        await(() -> find(fm, type) != null);
        D d = find(fm, type);
        idle();
        return d;
    }

    private static <D extends DialogFragment> D find(FragmentManager fm, Class<D> type) {
        fm.executePendingTransactions();
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Override
    public void close() {
        super.close();
        state().setMoving(true);
        state().setTradingDay(true);
        resetFundDownload();
    }
}
