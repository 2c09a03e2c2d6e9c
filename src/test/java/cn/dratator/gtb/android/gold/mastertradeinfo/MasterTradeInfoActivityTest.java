package cn.dratator.gtb.android.gold.mastertradeinfo;

import static cn.dratator.gtb.android.TestBackend.await;
import static cn.dratator.gtb.android.gold.GoldTestSupport.DAY;
import static cn.dratator.gtb.android.gold.GoldTestSupport.fragment;
import static cn.dratator.gtb.android.gold.GoldTestSupport.row;
import static cn.dratator.gtb.android.gold.GoldTestSupport.text;
import static cn.dratator.gtb.android.gold.GoldTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.GoldRoutes;
import backend.TradeRoutes;
import backend.User;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.databinding.ActivityMasterTradeInfoBinding;
import cn.dratator.gtb.android.gold.GoldTestSupport;
import cn.dratator.gtb.android.gold.todayrecommend.MasterTradingRecommendBean;

@RunWith(RobolectricTestRunner.class)
public class MasterTradeInfoActivityTest {

    private final GoldTestSupport support = new GoldTestSupport();
    private final GoldRoutes gold = GoldTestSupport.gold();

    @After
    public void tearDown() {
        support.close();
    }

    private MasterTradeInfoActivity open(User user) throws Exception {
        MasterTradingRecommendBean bean = new MasterTradingRecommendBean();
        bean.userId = user.userId;
        MasterTradeInfoActivity activity = support.start(MasterTradeInfoActivity.class, new Intent().putExtra("BEAN", bean));
        View screen = activity.findViewById(android.R.id.content);
        // The nickname appearing in nameText is the sign that the profile has loaded, and callers
        // read the screen only after it.
        await(() -> user.nickname.equals(text(screen, R.id.nameText)));
        return activity;
    }

    @Test
    public void anotherUsersProfileShowsHoldingsAndSoldTradesAndSubscribes() throws Exception {
        long now = System.currentTimeMillis();
        // The master holds 100 shares of 600519, bought at 1600.00 a day ago, and has made trades
        // public.
        User master = GoldTestSupport.master("600519", 1600.00, now - DAY);
        // A second position, 601318 bought at 40.00 two days ago, is sold at the quote so that
        // exactly one sold record exists.
        GoldTestSupport.sell(master, TradeRoutes.addPosition(GoldTestSupport.state(), master, "601318", 100, 40.00, 5, now - 2 * DAY));
        // Logged in only after the master is set up, with 100 points for the subscription.
        User me = GoldTestSupport.login(100);
        MasterTradeInfoActivity activity = open(master);
        View screen = activity.findViewById(android.R.id.content);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llOtherPeople).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.llMy).getVisibility());
        assertEquals("订阅", text(screen, R.id.subscribeText));

        // Each tab's fragment is looked up once its view exists, and then its list is awaited for
        // exactly one row.
        RecyclerView holdings = GoldTestSupport.awaitRows(fragment(activity.getSupportFragmentManager(), MasterTradeHolderFragment.class), 1);
        assertTrue(texts(row(holdings, 0)).containsAll(Arrays.asList("贵州茅台", "SH600519", "1600.00", "1688.00")));
        RecyclerView sold = GoldTestSupport.awaitRows(fragment(activity.getSupportFragmentManager(), MasterTradeRecordFragment.class), 1);
        assertEquals("+13.00%", text(row(sold, 0), R.id.tvPrice));

        screen.findViewById(R.id.llOtherPeople).performClick();
        GoldTestSupport.idle();
        // The click above only opens the confirm dialog; the subscription is made when tvSure is
        // pressed.
        dialog(activity).getView().findViewById(R.id.tvSure).performClick();
        await(() -> "取消订阅".equals(text(screen, R.id.subscribeText)));
        assertEquals(1, gold.subscriptionsOf(me).size());
        // Subscribing took 50 of the 100 points.
        assertEquals(50, me.points);
    }

    @Test
    public void onTheirOwnProfileUsersPublishTheirTradesAndStopAgain() throws Exception {
        // A user with no points, whose own profile starts unpublished.
        User me = GoldTestSupport.login(0);
        MasterTradeInfoActivity activity = open(me);
        View screen = activity.findViewById(android.R.id.content);
        ActivityMasterTradeInfoBinding binding = GoldTestSupport.binding(activity);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llMy).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.llOtherPeople).getVisibility());
        assertEquals(false, binding.getIsPublic());

        screen.findViewById(R.id.tvShowOrHintStock).performClick();
        GoldTestSupport.idle();
        dialog(activity).getView().findViewById(R.id.tvSure).performClick();
        await(() -> gold.isPublic(me) && binding.getIsPublic());

        // The same button and confirmation turn publishing off again.
        screen.findViewById(R.id.tvShowOrHintStock).performClick();
        GoldTestSupport.idle();
        dialog(activity).getView().findViewById(R.id.tvSure).performClick();
        await(() -> !gold.isPublic(me) && !binding.getIsPublic());
    }

    private static DialogFragment dialog(MasterTradeInfoActivity activity) {
        // The confirm dialogs are shown under the tag "tag", and findFragmentByTag gives null when
        // no such fragment is held.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("tag");
    }
}
