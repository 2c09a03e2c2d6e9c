/*
 * Tests the points screens. Exchanging in the market spends points and adds one voucher, a to-do
 * task opens the screen where it is done, a task already done is not listed, and switching tabs
 * hides the page that was showing. These tests call TestBackend directly, and each creates its own
 * user under its own phone number; the @After logout ends the session after every test, including
 * the one that never logs in.
 */
package cn.dratator.gtb.android.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.User;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.TestBackend;
import cn.dratator.gtb.android.mine.recharge.RechargeActivity;
import cn.dratator.gtb.android.trade.TradeApi;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.net.Http;

/** Points: the points market, the tasks and the records. */
@RunWith(RobolectricTestRunner.class)
public class ScoreTest {

    @After
    public void logout() {
        UserManager.logout();
    }

    private static ScoreMainActivity open(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreMainActivity.class)
                .putExtra(ScoreMainActivity.SCORE_MAIN_INDEX, tab);
        // The tab index goes in SCORE_MAIN_INDEX; setup takes the activity through its start-up
        // lifecycle until it is visible.
        return Robolectric.buildActivity(ScoreMainActivity.class, intent).setup().get();
    }

    @Test
    public void anExchangeInThePointsMarketSpendsThePoints() throws Exception {
        // 600 points: the first exchange leaves 100 (600 − 500), as the wait below expects.
        User user = TestBackend.server().state().addUser("13800000501", "pass501");
        user.points = 600;
        TestBackend.login(user);
        GridView market = open(0).findViewById(R.id.recyclerView);
        TestBackend.await(() -> market.getAdapter() != null && market.getAdapter().getCount() == 3);

        View row = market.getAdapter().getView(0, null, market);
        // The row is built with getView, so its button can be clicked without laying out the grid.
        row.findViewById(R.id.textviewDui).performClick();

        TestBackend.await(() -> user.points == 100);
        row = market.getAdapter().getView(1, null, market);
        // The second item needs more than the 100 left, so the points must stay at 100; the sleep
        // and idle let any answer arrive before the check.
        row.findViewById(R.id.textviewDui).performClick();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100, user.points);

        // the 10元代金券 bought is among the user's vouchers
        List<?>[] vouchers = new List<?>[1];
        // The one-slot array lets the anonymous callback hand back the list, since it can only
        // assign through an effectively final reference.
        TradeApi.getTicket(user.userId, new Http.HttpBack<cn.dratator.gtb.android.trade.tradebuy.bean.TicketDetailBean>() {
            @Override
            public void onSuccess(cn.dratator.gtb.android.trade.tradebuy.bean.TicketDetailBean bean) {
                vouchers[0] = bean.getData();
            }

            @Override
            public void onFailed(String msg) {
            }
        });
        TestBackend.await(() -> vouchers[0] != null);
        // Only the first exchange went through, so there is exactly one voucher.
        assertEquals(1, vouchers[0].size());
    }

    @Test
    public void aTaskOpensTheScreenWhereItIsDoneAndADoneOneIsNotListedAsToDo() throws Exception {
        User user = TestBackend.server().state().addUser("13800000502", "pass502");
        // A position for the user means a trade is already done, so 首次交易 must not be listed as to
        // do.
        backend.TradeRoutes.addPosition(TestBackend.server().state(), user, "601398", 100, 5.00, 8, System.currentTimeMillis());
        TestBackend.login(user);
        RecyclerView tasks = open(1).findViewById(R.id.rvNew);
        TestBackend.await(() -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() > 0);

        RecyclerView.Adapter adapter = tasks.getAdapter();
        StringBuilder toDo = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each row is created and bound through the adapter by hand, so its title can be read
            // and, for 首次充值, its action clicked.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(tasks, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            toDo.append(((TextView) holder.itemView.findViewById(R.id.textviewTitle1)).getText()).append(' ');
            if ("首次充值".contentEquals(((TextView) holder.itemView.findViewById(R.id.textviewTitle1)).getText())) {
                holder.itemView.findViewById(R.id.textviewAction).performClick();
            }
        }

        // The next started activity must be the recharge screen opened by 首次充值; if nothing was
        // started, next is null and the next line throws.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());
        // Titles are joined with spaces, so a failure message shows the whole to-do list.
        assertFalse(toDo.toString(), toDo.toString().contains("首次交易"));
    }

    @Test
    public void choosingTheOtherTabHidesTheShownPage() {
        ScoreMainActivity activity = open(0);
        // The fragment in R.id.fl at start is the market page (tab 0).
        Fragment market = activity.getSupportFragmentManager().findFragmentById(R.id.fl);

        ((RadioButton) activity.findViewById(R.id.radiobuttonNewcomer)).setChecked(true);
        // Idling the main looper runs the pending fragment transaction before hidden is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(market.isHidden());
    }
}
