/*
 * Robolectric tests drive MasterTradingFragment against a test backend seeded through
 * GoldTestSupport and GoldRoutes. Each test creates masters with trades, sets a subscription
 * price, logs a user in (or not), shows the screen and waits for its child fragments' lists before
 * clicking. Subscribing and cancelling go through GoldSubscriptionDialog and
 * GoldCancelSubscriptionDialog, found under the tag "tag" in the ranking carrier's child fragment
 * manager. The result is checked in the UI, in the backend's subscription list and in the user's
 * points. The shared support is closed after every test.
 */
package cn.dratator.gtb.android.gold.mastertrading;

import static cn.dratator.gtb.android.TestBackend.await;
import static cn.dratator.gtb.android.gold.GoldTestSupport.DAY;
import static cn.dratator.gtb.android.gold.GoldTestSupport.clickInRow;
import static cn.dratator.gtb.android.gold.GoldTestSupport.master;
import static cn.dratator.gtb.android.gold.GoldTestSupport.row;
import static cn.dratator.gtb.android.gold.GoldTestSupport.text;
import static cn.dratator.gtb.android.gold.GoldTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import backend.GoldRoutes;
import backend.TradeRoutes;
import backend.User;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.gold.GoldTestSupport;
import cn.dratator.gtb.android.gold.geniuslist.GeniusListCarrierFragment;
import cn.dratator.gtb.android.gold.geniuslist.GeniusListFragment;
import cn.dratator.gtb.android.gold.mysubscription.MySubscriptionFragment;
import cn.dratator.gtb.android.gold.settingmysubscription.SettingMySubscriptionActivity;
import cn.dratator.gtb.android.gold.todayrecommend.TodayRecommendFragment;
import cn.dratator.gtb.android.login.NewLoginActivity;

@RunWith(RobolectricTestRunner.class)
public class MasterTradingTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own support, which tearDown
     * closes.
     */
    private final GoldTestSupport support = new GoldTestSupport();
    /**
     * Used both to seed prices and to read back the backend's subscriptions for the logged-in
     * user.
     */
    private final GoldRoutes gold = GoldTestSupport.gold();

    @After
    public void tearDown() {
        support.close();
    }

    @Test
    public void todaysTradesAndTheRankingLeadToSubscribingForPointsAndCancelling() throws Exception {
        long now = System.currentTimeMillis();
        User best = master("600519", 1600.00, now); // +5.50%, bought today
        User second = master("601318", 44.00, now - 3 * DAY); // +2.73%
        User hidden = GoldTestSupport.addUser(0); // not public: in no list
        TradeRoutes.addPosition(GoldTestSupport.state(), hidden, "600036", 100, 20.00, 5, now);
        // A subscription to this master costs 30 points, so the user logged in with 100 below has
        // 100 - 30 = 70 left after subscribing.
        gold.setPrice(best, 30);
        User me = GoldTestSupport.login(100);
        MasterTradingFragment masters = support.show(new MasterTradingFragment());

        // Today's recommendations are a child of the master screen, and the test waits for at
        // least its first row before reading it.
        RecyclerView today = GoldTestSupport.awaitRows(child(masters, TodayRecommendFragment.class), 1);
        assertTrue(texts(row(today, 0)).contains("贵州茅台"));
        // The ranking rows live two fragment levels down: GeniusListFragment, then its
        // GeniusListCarrierFragment.
        GeniusListCarrierFragment ranking = child(child(masters, GeniusListFragment.class), GeniusListCarrierFragment.class);
        RecyclerView rows = GoldTestSupport.awaitRows(ranking, 2);
        assertTrue(texts(row(rows, 0)).containsAll(java.util.Arrays.asList(best.nickname, "5.50%", "订阅")));
        assertTrue(texts(row(rows, 1)).contains(second.nickname));
        MySubscriptionFragment mine = child(masters, MySubscriptionFragment.class);
        // The subscription count is shown padded with spaces, so the expected text is " 0 " rather
        // than "0".
        await(() -> " 0 ".equals(text(mine.getView(), R.id.tvNumber)));

        clickInRow(rows, 0, R.id.tvSubscription);
        GoldSubscriptionDialog subscribe = (GoldSubscriptionDialog) ranking.getChildFragmentManager().findFragmentByTag("tag");
        assertEquals("我的积分：100", text(subscribe.getView(), R.id.tvMyIntegral));
        subscribe.getView().findViewById(R.id.tvSure).performClick();
        // The dialog's request is asynchronous, so this waits until the backend, the count card
        // and the ranking row's button have all caught up.
        await(() -> gold.subscriptionsOf(me).size() == 1 && " 1 ".equals(text(mine.getView(), R.id.tvNumber))
                && texts(row(rows, 0)).contains("取消订阅"));
        assertEquals(70, me.points);
        // The own-subscriptions card has its own recommendation list, which now shows the
        // subscribed master's trade.
        RecyclerView subscribed = GoldTestSupport.awaitRows(child(mine, TodayRecommendFragment.class), 1);
        assertTrue(texts(row(subscribed, 0)).containsAll(java.util.Arrays.asList(best.nickname, "贵州茅台")));
        mine.getView().findViewById(R.id.flManager).performClick();
        GoldTestSupport.started(SettingMySubscriptionActivity.class);

        // The same row button now opens the cancel dialog instead of the subscribe dialog.
        clickInRow(rows, 0, R.id.tvSubscription);
        GoldCancelSubscriptionDialog cancel = (GoldCancelSubscriptionDialog) ranking.getChildFragmentManager().findFragmentByTag("tag");
        cancel.getView().findViewById(R.id.tvSure).performClick();
        await(() -> gold.subscriptionsOf(me).isEmpty() && " 0 ".equals(text(mine.getView(), R.id.tvNumber))
                && texts(row(rows, 0)).contains("订阅"));
        // Cancelling gives no points back: the balance stays at 70.
        assertEquals(70, me.points);

        // Closed with cancel before the answer, the dialog's subscription still goes through.
        clickInRow(rows, 0, R.id.tvSubscription);
        GoldSubscriptionDialog again = (GoldSubscriptionDialog) ranking.getChildFragmentManager().findFragmentByTag("tag");
        again.getView().findViewById(R.id.tvSure).performClick();
        // Cancel is clicked straight after confirming, before the backend has answered.
        again.getView().findViewById(R.id.tvCancel).performClick();
        await(() -> gold.subscriptionsOf(me).size() == 1 && texts(row(rows, 0)).contains("取消订阅"));
    }

    @Test
    public void withTooFewPointsTheSubscriptionIsRefusedAndNothingIsSpent() throws Exception {
        User best = master("600519", 1600.00, System.currentTimeMillis());
        gold.setPrice(best, 30);
        // With 20 points against a price of 30, the backend refuses the subscription.
        User me = GoldTestSupport.login(20);
        MasterTradingFragment masters = support.show(new MasterTradingFragment());
        GeniusListCarrierFragment ranking = child(child(masters, GeniusListFragment.class), GeniusListCarrierFragment.class);
        RecyclerView rows = GoldTestSupport.awaitRows(ranking, 1);

        clickInRow(rows, 0, R.id.tvSubscription);
        ((GoldSubscriptionDialog) ranking.getChildFragmentManager().findFragmentByTag("tag")).getView()
                .findViewById(R.id.tvSure).performClick();
        await(() -> "积分不足".equals(GoldTestSupport.toast()));
        assertTrue(gold.subscriptionsOf(me).isEmpty());
        // The refused request spends nothing, so the balance stays at 20.
        assertEquals(20, me.points);
    }

    @Test
    public void loggedOutTheListsShowWithoutTheOwnCardAndSubscribingAsksForLogin() throws Exception {
        master("600519", 1600.00, System.currentTimeMillis());
        MasterTradingFragment masters = support.show(new MasterTradingFragment());
        GoldTestSupport.awaitRows(child(masters, TodayRecommendFragment.class), 1);
        GeniusListFragment genius = child(masters, GeniusListFragment.class);
        // R.id.ll holds the own-user card, which is hidden while no one is logged in.
        assertEquals(View.GONE, genius.getView().findViewById(R.id.ll).getVisibility());
        RecyclerView rows = GoldTestSupport.awaitRows(child(genius, GeniusListCarrierFragment.class), 1);
        MySubscriptionFragment mine = child(masters, MySubscriptionFragment.class);
        await(() -> " 0 ".equals(text(mine.getView(), R.id.tvNumber)));

        // The list's refresh asks for no own card while logged out, so no handler fails.
        assertTrue(ShadowLog.getLogsForTag("EventBus").stream().noneMatch(item -> item.msg.startsWith("Could not dispatch")));

        clickInRow(rows, 0, R.id.tvSubscription);
        // With no login, the subscribe button opens the login screen instead of a dialog.
        GoldTestSupport.started(NewLoginActivity.class);
    }

    /** The parent's child fragment of this type. */
    private static <F extends Fragment> F child(Fragment parent, Class<F> type) throws Exception {
        // Looks the child up in the parent's child fragment manager, so nested calls walk down one
        // level at a time.
        return GoldTestSupport.fragment(parent.getChildFragmentManager(), type);
    }
}
