/*
 * Places a buy through TradeApi while the market is closed, so the buy waits as an order. It then
 * revokes that order from TradeWaitDealFragment through its confirm dialog. Finally it checks that
 * the money is back to 1000 and that both the backend's order list and the screen's list are
 * empty.
 */
package cn.dratator.gtb.android.trade.tradewaitdeal;

import static cn.dratator.gtb.android.TestBackend.await;
import static cn.dratator.gtb.android.trade.TradeTestSupport.row;
import static cn.dratator.gtb.android.trade.TradeTestSupport.state;
import static cn.dratator.gtb.android.trade.TradeTestSupport.toast;
import static org.junit.Assert.assertEquals;

import android.databinding.DataBindingUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.TradeRoutes;
import backend.User;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.databinding.DialogRevokeAffirmBinding;
import cn.dratator.gtb.android.trade.TradeApi;
import cn.dratator.gtb.android.trade.TradeTestSupport;

@RunWith(RobolectricTestRunner.class)
public class TradeWaitDealFragmentTest {

    private final TradeTestSupport support = new TradeTestSupport();

    @After
    public void tearDown() {
        support.close();
    }

    @Test
    public void revokingAPendingBuyGivesTheMoneyBack() throws Exception {
        User u = support.login(1000);
        state().setPrice("601988", 4.30);
        state().setTradingDay(false);
        TradeApi.buy(u.phone, "601988", "4.30", "100", "0", "8", null, null, null);
        // The pending order keeps back 56.11 of the 1000, which leaves 943.89. The tolerance
        // absorbs double rounding.
        await(() -> Math.abs(u.money - 943.89) < 1e-6);

        TradeWaitDealFragment list = support.show(new TradeWaitDealFragment());
        row(list.getView(), 0).findViewById(R.id.tvRevoke).performClick();
        RevokeAffirmDialog confirm = TradeTestSupport.dialog(list.getChildFragmentManager(), RevokeAffirmDialog.class);
        // The dialog's binding is read from its view. It must show the order price of 4.30.
        DialogRevokeAffirmBinding b = DataBindingUtil.getBinding(confirm.getView());
        assertEquals("4.30元", b.wtPrice.getText().toString());
        b.textviewSure.performClick();

        // The cancel answer arrives later, so the toast is awaited before the money and orders are
        // checked.
        await(() -> "撤单成功".equals(toast()));
        assertEquals(1000, u.money, 0);
        assertEquals(0, TradeRoutes.ordersOf(state(), u).size());
        await(() -> TradeTestSupport.list(list.getView()).getAdapter().getItemCount() == 0);
    }
}
