/*
 * Shows TradeFragment through TradeTestSupport, first as a guest and then for logged-in users
 * whose positions are put straight into the test backend state. The guest case checks the WebView
 * page and its login link. The user cases wait for the capital figures to appear in the text
 * views, then click each menu entry to see which activity starts. support.close() after each test
 * puts the backend state back.
 */
package cn.dratator.gtb.android.trade;

import static cn.dratator.gtb.android.TestBackend.await;
import static cn.dratator.gtb.android.trade.TradeTestSupport.started;
import static cn.dratator.gtb.android.trade.TradeTestSupport.state;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import backend.TradeRoutes;
import backend.User;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.login.NewLoginActivity;
import cn.dratator.gtb.android.mine.moneyrecord.MoneyRecordActivity;
import cn.dratator.gtb.android.mine.recharge.RechargeActivity;
import cn.dratator.gtb.android.mine.withdrawal.WithdrawalActivity;
import cn.dratator.gtb.android.trade.tradebuy.TradeBuyActivity;
import cn.dratator.gtb.android.trade.traderecord.TradeRecordActivity;
import cn.dratator.gtb.android.utils.Constants;

@RunWith(RobolectricTestRunner.class)
public class TradeFragmentTest {

    /**
     * One support per test: its constructor stops the quotes moving and opens the market, and
     * close() in tearDown undoes that.
     */
    private final TradeTestSupport support = new TradeTestSupport();

    @After
    public void tearDown() {
        support.close();
    }

    @Test
    public void aGuestSeesTheNoLoginPageWhoseLinkOpensTheLogin() {
        TradeFragment trade = support.show(new TradeFragment());
        WebView page = trade.getView().findViewById(R.id.wv);

        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(Constants.Url.URL_TRADE_NO_LOGIN, Shadows.shadowOf(page).getLastLoadedUrl());
        // Hands the app's login link straight to the page's WebViewClient, as a tap inside the
        // page would, without loading a real page.
        Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "gtb://app_login");
        started(NewLoginActivity.class);
    }

    @Test
    public void aUserSeesTheCapitalThePositionsAndTheMenu() throws Exception {
        User u = support.login(1000);
        // The price is set before the position is added and before the fragment opens, so the
        // first quote already reads 5.60.
        state().setPrice("601398", 5.60);
        // 100 shares bought at 5.00 with lever 8 a day ago. The figures below follow from this:
        // market value 100 × 5.60 = 560, profit 100 × 0.60 = 60, and a margin of 63 where 500 / 8
        // is 62.5.
        TradeRoutes.addPosition(state(), u, "601398", 100, 5.00, 8, System.currentTimeMillis() - 86400000L);
        TradeFragment trade = support.show(new TradeFragment());
        View root = trade.getView();

        assertEquals(View.GONE, root.findViewById(R.id.wv).getVisibility());
        SlidingTabLayout tabs = root.findViewById(R.id.stl);
        // The tab title counts the positions, so it is awaited as the sign that the position list
        // has loaded.
        await(() -> "持仓单 1".equals(tabs.getTitleView(0).getText().toString()));
        await(() -> "560.00".equals(((TextView) root.findViewById(R.id.marketValue)).getText().toString()));
        assertEquals("60.00", ((TextView) root.findViewById(R.id.profit)).getText().toString());
        assertEquals("63.00", ((TextView) root.findViewById(R.id.margin)).getText().toString());
        assertEquals("1000.00", ((TextView) root.findViewById(R.id.tvAvailableMoney)).getText().toString());

        // Each of the five menu entries is clicked in turn, and started() checks the activity that
        // the click just launched.
        root.findViewById(R.id.tvRecharge).performClick();
        started(RechargeActivity.class);
        root.findViewById(R.id.tvBuy).performClick();
        started(TradeBuyActivity.class);
        root.findViewById(R.id.tvTradeRecord).performClick();
        started(TradeRecordActivity.class);
        root.findViewById(R.id.tvWithdrawal).performClick();
        started(WithdrawalActivity.class);
        root.findViewById(R.id.tvMoneyRecord).performClick();
        started(MoneyRecordActivity.class);
    }

    @Test
    public void theAvailableCapitalCountsTheVoucherMoneyAfterTheRefresh() throws Exception {
        User u = support.login(1000);
        // The voucher money is set on the user after login, so only a later fund refresh can show
        // it: 1000 + 50 = 1050.
        u.voucherMoney = 50;
        state().setPrice("601398", 5.60);
        TradeRoutes.addPosition(state(), u, "601398", 100, 5.00, 8, System.currentTimeMillis() - 86400000L);
        View root = support.show(new TradeFragment()).getView();

        // The market value is awaited first so that the screen has loaded before the available
        // figure is awaited.
        await(() -> "560.00".equals(((TextView) root.findViewById(R.id.marketValue)).getText().toString()));
        await(() -> "1050.00".equals(((TextView) root.findViewById(R.id.tvAvailableMoney)).getText().toString()));
    }
}
