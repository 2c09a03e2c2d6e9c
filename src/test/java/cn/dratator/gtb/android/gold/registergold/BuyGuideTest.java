/*
 * Walks the new-user buying guide: a chain of dialogs from the main screen into TradeBuyActivity,
 * ending in an experience-money buy. guideToTheBuy is shared by both tests and runs the chain. One
 * test then checks the filled position and the fifth guide dialog; the other runs on a closed
 * market and checks the waiting order and the sixth dialog. Backend state comes from
 * TradeTestSupport.state().
 */
package cn.dratator.gtb.android.gold.registergold;

import static cn.dratator.gtb.android.TestBackend.await;
import static cn.dratator.gtb.android.trade.TradeTestSupport.started;
import static cn.dratator.gtb.android.trade.TradeTestSupport.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.TradeRoutes;
import backend.User;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.main.MainActivity;
import cn.dratator.gtb.android.trade.TradeTestSupport;
import cn.dratator.gtb.android.trade.tradebuy.TradeBuyActivity;
import cn.dratator.gtb.android.trade.tradeposition.TradePositionFragment;
import cn.dratator.gtb.android.trade.tradewaitdeal.TradeWaitDealFragment;

@RunWith(RobolectricTestRunner.class)
public class BuyGuideTest {

    private final TradeTestSupport support = new TradeTestSupport();

    @After
    public void tearDown() {
        support.close();
    }

    /**
     * Clicks the view with the given id inside the dialog's own view, the way a user tap would.
     */
    private static void tap(android.support.v4.app.DialogFragment dialog, int id) {
        View view = dialog.getView().findViewById(id);
        view.performClick();
    }

    /** From the main screen's guide through the buy screen's steps to the experience buy. */
    private User guideToTheBuy() throws Exception {
        User u = support.login(0);
        // The experience voucher pays for the guided buy, since the user starts with no money.
        TradeRoutes.addExperienceVoucher(state(), u);
        // An empty fragment is shown only to get a FragmentManager that can host the first guide
        // dialog.
        FragmentManager main = support.show(new Fragment()).getFragmentManager();
        new GuideGoldStockOneDialog().show(main, "");
        tap(TradeTestSupport.dialog(main, GuideGoldStockOneDialog.class), R.id.iv);
        started(TradeBuyActivity.class);

        // The buy screen must really be started here, because its own guide dialogs appear only
        // once it runs.
        FragmentManager buy = support.start(TradeBuyActivity.class).getSupportFragmentManager();
        // The four buy-screen dialogs are tapped in order: the first three on R.id.tv, the last on
        // R.id.iv, which leads back to MainActivity.
        tap(TradeTestSupport.dialog(buy, TradeBuyGuideOneDialog.class), R.id.tv);
        tap(TradeTestSupport.dialog(buy, TradeBuyGuideTwoDialog.class), R.id.tv);
        tap(TradeTestSupport.dialog(buy, TradeBuyGuideThreeDialog.class), R.id.tv);
        tap(TradeTestSupport.dialog(buy, TradeBuyGuideFourDialog.class), R.id.iv);
        started(MainActivity.class);
        return u;
    }

    @Test
    public void theGuideBuysTheRecommendedStockWithTheExperienceMoneyAndEndsOnThePosition() throws Exception {
        User u = guideToTheBuy();
        // A filled guided buy leaves the guide flag at 1; on a closed market it is 0.
        assertEquals(1, SPUtils.getInstance().getInt(TradeBuyGuideFourDialog.IS_SHOW_GUIDE_DIALOG, -1));
        TradeRoutes.Position p = TradeRoutes.positionsOf(state(), u).get(0);
        // The buy is at least one lot of 100 shares, and its total cost stays within 2000.
        assertTrue(p.serial != null && p.count >= 100 && p.count * p.buyPrice <= 2000);
        // Money is still 0, which shows the buy was paid from the voucher.
        assertEquals(0, u.money, 0);

        TradePositionFragment positions = support.show(new TradePositionFragment());
        TradeBuyGuideFiveDialog five = TradeTestSupport.dialog(positions.getFragmentManager(), TradeBuyGuideFiveDialog.class);
        assertTrue(TradeTestSupport.shows(five.getView(), p.stock.name + " " + p.stock.code));
    }

    @Test
    public void onAClosedMarketTheGuidedBuyWaitsAndTheGuideEndsOnTheOrder() throws Exception {
        // On a non-trading day the guided buy cannot fill and stays as an order.
        state().setTradingDay(false);
        User u = guideToTheBuy();
        assertEquals(0, SPUtils.getInstance().getInt(TradeBuyGuideFourDialog.IS_SHOW_GUIDE_DIALOG, -1));
        assertEquals(1, TradeRoutes.ordersOf(state(), u).size());

        TradeWaitDealFragment orders = support.show(new TradeWaitDealFragment());
        // The only check is that the sixth guide dialog is found on the orders screen; the dialog
        // itself is not used.
        TradeTestSupport.dialog(orders.getFragmentManager(), TradeBuyGuideSixDialog.class);
    }
}
