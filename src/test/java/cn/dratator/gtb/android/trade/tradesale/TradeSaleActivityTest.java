/*
 * Opens TradeSaleActivity with a position bean fetched through TradeApi.position, in the form a
 * positions list would pass it, and sells or fails to sell that position. The buy time given to
 * open() decides which case applies: a day back lets the 100 shares be sold, while the current
 * time keeps them locked until the next day. After a sale, the test backend state is checked for
 * the removed position, the money and the record.
 */
package cn.dratator.gtb.android.trade.tradesale;

import static cn.dratator.gtb.android.TestBackend.await;
import static cn.dratator.gtb.android.trade.TradeTestSupport.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.TradeRoutes;
import backend.User;
import cn.dratator.gtb.android.databinding.ActivityTradeSaleBinding;
import cn.dratator.gtb.android.databinding.DialogTradeSellSuccessBinding;
import cn.dratator.gtb.android.trade.TradeApi;
import cn.dratator.gtb.android.trade.TradeTestSupport;
import cn.dratator.gtb.android.trade.tradeposition.bean.TradeHoldBean;
import cn.dratator.gtb.android.trade.tradeposition.bean.TradeHoldDataBean;
import cn.dratator.gtb.android.utils.net.Http;

@RunWith(RobolectricTestRunner.class)
public class TradeSaleActivityTest {

    private final TradeTestSupport support = new TradeTestSupport();

    @After
    public void tearDown() {
        support.close();
    }

    /** The sale screen of the user's position of 100 601398 bought at 5.00, as the positions list opens it. */
    private ActivityTradeSaleBinding open(User u, long buyTime) throws Exception {
        state().setPrice("601398", 5.60);
        TradeRoutes.addPosition(state(), u, "601398", 100, 5.00, 8, buyTime);
        // Filled by the position callback; the test waits until it is no longer empty.
        List<TradeHoldDataBean> held = new ArrayList<>();
        TradeApi.position("", new Http.HttpBack<TradeHoldBean>() {
            @Override
            public void onSuccess(TradeHoldBean bean) {
                held.addAll(bean.data);
            }

            @Override
            public void onFailed(String msg) {
            }
        });
        await(() -> !held.isEmpty());
        TradeSaleActivity screen = support.start(TradeSaleActivity.class,
                new Intent().putExtra(TradeSaleActivity.TradePositionBeanTag, held.get(0)));
        ActivityTradeSaleBinding b = TradeTestSupport.binding(screen);
        // The screen is ready once the current price shows the 5.60 set above.
        await(() -> "5.60".equals(b.zxtv.getText().toString()));
        return b;
    }

    @Test
    public void sellingClosesThePositionAndBooksTheProfitLessThePlatformsShare() throws Exception {
        User u = support.login(1000);
        ActivityTradeSaleBinding b = open(u, System.currentTimeMillis() - 86400000L);
        assertEquals("100股", b.textviewCanSell.getText().toString());
        // The button label doubles as the T+1 notice, so both the label and the enabled state are
        // checked before clicking.
        await(() -> "卖出".equals(b.textviewSell.getText().toString()) && b.textviewSell.isEnabled());
        b.radiobuttonMarketPrice.setChecked(true);
        b.textviewSell.performClick();

        await(() -> TradeRoutes.positionsOf(state(), u).isEmpty());
        // The money comes back as 1000 plus the 63 margin and the 60 profit, less 12 (a fifth of
        // 60) and 1 more.
        assertEquals(1000 + 63 + 60 - 12 - 1, u.money, 0.001);
        TradeRoutes.Record sold = TradeRoutes.recordsOf(state(), u).get(0);
        assertEquals(1, sold.unwindType);
        assertEquals(60, sold.profit, 0);
        await(() -> TradeTestSupport.dialog() instanceof DialogTradeSellSuccessBinding);
    }

    @Test
    public void aPositionBoughtTodayCannotBeSoldBeforeTheNextDay() throws Exception {
        ActivityTradeSaleBinding b = open(support.login(1000), System.currentTimeMillis());

        // Bought just now, the position has 0 sellable shares, and the button shows the T+1 notice
        // and stays disabled.
        await(() -> "T+1日才能卖出".equals(b.textviewSell.getText().toString()));
        assertFalse(b.textviewSell.isEnabled());
        assertEquals("0股", b.textviewCanSell.getText().toString());
    }
}
