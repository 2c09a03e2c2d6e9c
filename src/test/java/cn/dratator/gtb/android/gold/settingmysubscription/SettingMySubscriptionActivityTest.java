/*
 * Seeds one public master and a subscription to it directly in the backend, then opens
 * SettingMySubscriptionActivity. The test checks the title and the single row, cancels through
 * GoldCancelSubscriptionDialog, and waits until both the list and the backend's subscriptions are
 * empty.
 */
package cn.dratator.gtb.android.gold.settingmysubscription;

import static cn.dratator.gtb.android.gold.GoldTestSupport.clickInRow;
import static cn.dratator.gtb.android.gold.GoldTestSupport.row;
import static cn.dratator.gtb.android.gold.GoldTestSupport.text;
import static cn.dratator.gtb.android.gold.GoldTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.GoldRoutes;
import backend.User;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.gold.GoldTestSupport;
import cn.dratator.gtb.android.gold.mastertrading.GoldCancelSubscriptionDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingMySubscriptionActivityTest {

    private final GoldTestSupport support = new GoldTestSupport();

    @After
    public void tearDown() {
        support.close();
    }

    @Test
    public void listsTheUsersSubscriptionsAndCancelsOne() throws Exception {
        GoldRoutes gold = GoldTestSupport.gold();
        User master = GoldTestSupport.addUser(0);
        // Only a public master can be subscribed to.
        gold.setPublic(master, true);
        User me = GoldTestSupport.login(100);
        // subscribe returns null when it succeeds, so this both sets up and checks the
        // subscription.
        assertNull(gold.subscribe(me, master));
        SettingMySubscriptionActivity activity = support.start(SettingMySubscriptionActivity.class);
        assertEquals("我的订阅", text(activity.findViewById(android.R.id.content), R.id.menu_head));
        SettingMySubFragment list = GoldTestSupport.fragment(activity.getSupportFragmentManager(), SettingMySubFragment.class);
        RecyclerView rows = GoldTestSupport.awaitRows(list, 1);
        // The row shows the one subscriber; the master has no trades here, and the row shows
        // 0.00%.
        assertTrue(texts(row(rows, 0)).containsAll(Arrays.asList(master.nickname, "1人订阅", "0.00%")));

        clickInRow(rows, 0, R.id.tvSubscription);
        ((GoldCancelSubscriptionDialog) list.getChildFragmentManager().findFragmentByTag("tag")).getView()
                .findViewById(R.id.tvSure).performClick();
        // Waits for the list to shrink to no rows after the cancel is confirmed.
        GoldTestSupport.awaitRows(list, 0);
        assertTrue(gold.subscriptionsOf(me).isEmpty());
    }
}
