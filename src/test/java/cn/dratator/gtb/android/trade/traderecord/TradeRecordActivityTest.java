/*
 * Builds a trade history in the test backend through TradeApi calls: one sold position, and one
 * pending buy that is then cancelled. It then checks that TradeRecordActivity lists only the deal
 * by default, and both entries once its switch is on. Each call passes no callback, so an await on
 * the state follows each one before the next step.
 */
package cn.dratator.gtb.android.trade.traderecord;

import static cn.dratator.gtb.android.TestBackend.await;
import static cn.dratator.gtb.android.trade.TradeTestSupport.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.TradeRoutes;
import backend.User;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.databinding.ActivityTradeRecordBinding;
import cn.dratator.gtb.android.trade.TradeApi;
import cn.dratator.gtb.android.trade.TradeTestSupport;

@RunWith(RobolectricTestRunner.class)
public class TradeRecordActivityTest {

    private final TradeTestSupport support = new TradeTestSupport();

    @After
    public void tearDown() {
        support.close();
    }

    @Test
    public void theHistoryListsTheDealsAndWithTheSwitchAlsoTheRevokedOrders() throws Exception {
        User u = support.login(1000);
        state().setPrice("601398", 5.60);
        TradeRoutes.Position held = TradeRoutes.addPosition(state(), u, "601398", 100, 5.00, 8,
                System.currentTimeMillis() - 86400000L);
        // Sells the whole position at 5.60, for a profit of 100 × 0.60 = 60, the figure the first
        // row shows.
        TradeApi.sell(u.phone, held.id, "1", "5.60", null);
        await(() -> TradeRoutes.recordsOf(state(), u).size() == 1);
        // With the market closed, the buy below stays an order, so it can be cancelled into a
        // second record.
        state().setTradingDay(false);
        TradeApi.buy(u.phone, "601398", "5.50", "100", "0", "8", null, null, null);
        await(() -> TradeRoutes.ordersOf(state(), u).size() == 1);
        TradeApi.cancel(u.phone, TradeRoutes.ordersOf(state(), u).get(0).id, "0", null);
        await(() -> TradeRoutes.recordsOf(state(), u).size() == 2);

        TradeRecordActivity screen = support.start(TradeRecordActivity.class);
        ActivityTradeRecordBinding b = TradeTestSupport.binding(screen);
        // list() finds nothing until the fragment inside b.fl has built its RecyclerView, so the
        // test waits for it.
        await(() -> TradeTestSupport.list(b.fl) != null);
        RecyclerView list = TradeTestSupport.list(b.fl);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("60.00", ((TextView) TradeTestSupport.row(list, 0).findViewById(R.id.tvPrice)).getText().toString());

        b.tvSwitch.performClick();
        assertTrue(b.getIsOpen());
        await(() -> list.getAdapter().getItemCount() == 2);
        // With the switch on, the revoked buy comes first at row 0, ahead of the sale.
        assertEquals("已撤销买入", ((TextView) TradeTestSupport.row(list, 0).findViewById(R.id.tvPrice)).getText().toString());
    }
}
