/*
 * Shows TradePositionFragment for a user whose positions are put straight into the test backend
 * state, then works the buttons on its rows. These are adding margin, the stop-loss notice, the
 * buyout dialog of a suspended stock, and the sell button. Dialog fragments are found through the
 * fragment's child manager once they show; plain dialogs are found through their bindings.
 * tearDown also lifts the suspension of 600104, because support.close() does not reset it.
 */
package cn.dratator.gtb.android.trade.tradeposition;

import static cn.dratator.gtb.android.TestBackend.await;
import static cn.dratator.gtb.android.trade.TradeTestSupport.row;
import static cn.dratator.gtb.android.trade.TradeTestSupport.started;
import static cn.dratator.gtb.android.trade.TradeTestSupport.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.TradeRoutes;
import backend.User;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.databinding.DialogBuyLimitTipsBinding;
import cn.dratator.gtb.android.trade.TradeTestSupport;
import cn.dratator.gtb.android.trade.tradeposition.bean.TradeHoldDataBean;
import cn.dratator.gtb.android.trade.tradesale.TradeSaleActivity;

@RunWith(RobolectricTestRunner.class)
public class TradePositionFragmentTest {

    /**
     * One day before the test class loads, shared by every position here. The 100 sellable shares
     * checked below rely on the buy being before today.
     */
    private static final long YESTERDAY = System.currentTimeMillis() - 86400000L;
    private final TradeTestSupport support = new TradeTestSupport();

    @After
    public void tearDown() {
        support.close();
        state().setSuspended("600104", false);
    }

    /** The positions list of a user who holds 100 601398 bought at 5.00 with lever 5 yesterday. */
    private TradePositionFragment open(User u) throws Exception {
        state().setPrice("601398", 5.60);
        TradeRoutes.addPosition(state(), u, "601398", 100, 5.00, 5, YESTERDAY);
        return support.show(new TradePositionFragment());
    }

    @Test
    public void addingMarginTakesTheMoneyAndLowersTheStopLoss() throws Exception {
        User u = support.login(1000);
        TradePositionFragment list = open(u);
        row(list.getView(), 0).findViewById(R.id.tvAddMoney).performClick();
        TradeAddMoneyDialog add = TradeTestSupport.dialog(list.getChildFragmentManager(), TradeAddMoneyDialog.class);
        add.binding.edittextPrice.setText("100");
        // The 4.41 line drops by 100 / 100 = 1.00 per share to 3.41 once the 100 of added margin
        // counts.
        await(() -> "股价低于3.41元".equals(add.binding.stopMoney.getText().toString()));
        add.binding.textviewAddMoney.performClick();

        // The user began with 1000, so 900 shows that the 100 moved from the money into the
        // position's marginAdd.
        await(() -> u.money == 900);
        assertEquals(100, TradeRoutes.positionsOf(state(), u).get(0).marginAdd, 0);
    }

    @Test
    public void theStopLossNoticeFollowsThePositionsLever() throws Exception {
        TradePositionFragment list = open(support.login(1000));
        row(list.getView(), 0).findViewById(R.id.textviewZS).performClick();

        DialogBuyLimitTipsBinding tips = TradeTestSupport.dialog();
        assertTrue(tips.textviewContent.getText().toString().contains("5倍杠杆"));
        // (5.00 × 100 × 0.88 + 1.0 - 0.0) / 100 = 441 / 100 = 4.41 for the position bought at 5.00
        // with lever 5.
        assertTrue(tips.textviewFormula.getText().toString().startsWith("4.41=(5.00*100*0.88+1.0-0.0)/100"));
    }

    @Test
    public void sellOpensTheSaleScreenAndASuspendedPositionOffersTheBuyout() throws Exception {
        User u = support.login(1000);
        state().setPrice("600104", 14.20);
        state().setSuspended("600104", true);
        // 600104 is added before open() adds 601398, and the rows are expected in that order, with
        // the suspended one at row 0.
        TradeRoutes.addPosition(state(), u, "600104", 100, 14.20, 8, YESTERDAY);
        TradePositionFragment list = open(u);

        View suspended = row(list.getView(), 0);
        assertEquals("买断", ((TextView) suspended.findViewById(R.id.textviewSell)).getText().toString());
        suspended.findViewById(R.id.textviewSell).performClick();
        TradeBuyoutDialog buyout = TradeTestSupport.dialog(list.getChildFragmentManager(), TradeBuyoutDialog.class);
        TextView fee = buyout.getDialog().findViewById(R.id.tvExplainMoney);
        // 1420.0 is 100 × 14.20. The formula subtracts 178.0 and adds 2.84, giving 1244.84.
        assertTrue(fee.getText().toString().startsWith("1244.84=(1420.0-178.0)+2.84"));
        buyout.dismiss();
        Thread.sleep(600); // the list takes one click in 500 ms (CommonBindingRecycleAdapter)

        // Row 1 is the 601398 position. Its sale screen gets the held bean in the intent, with all
        // 100 shares sellable.
        row(list.getView(), 1).findViewById(R.id.textviewSell).performClick();
        TradeHoldDataBean held = (TradeHoldDataBean) started(TradeSaleActivity.class)
                .getSerializableExtra(TradeSaleActivity.TradePositionBeanTag);
        assertEquals("601398", held.stockCode);
        assertEquals("100", held.canSoldCount);
    }
}
