/*
 * Drives TradeBuyActivity against the test backend. Each test opens the screen with a quote bean
 * or a voucher, types an amount and clicks buy. It then checks what the backend state recorded
 * (positions, orders, money, voucher state) and which dialog or activity followed. The screen and
 * its binding sit in fields so that open() and loaded() can share them with each test. Prices set
 * through stock() stay put, because TradeTestSupport's constructor stops the quotes moving.
 */
package cn.dratator.gtb.android.trade.tradebuy;

import static cn.dratator.gtb.android.TestBackend.await;
import static cn.dratator.gtb.android.trade.TradeTestSupport.started;
import static cn.dratator.gtb.android.trade.TradeTestSupport.state;
import static cn.dratator.gtb.android.trade.TradeTestSupport.stock;
import static cn.dratator.gtb.android.trade.TradeTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;

import backend.TradeRoutes;
import backend.User;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.databinding.ActivityTradeBuyBinding;
import cn.dratator.gtb.android.databinding.DialogBuyLimitTipsBinding;
import cn.dratator.gtb.android.databinding.DialogTradeBuySuccessBinding;
import cn.dratator.gtb.android.databinding.DialogTradeOpenCloseBinding;
import cn.dratator.gtb.android.main.MainActivity;
import cn.dratator.gtb.android.mine.recharge.RechargeActivity;
import cn.dratator.gtb.android.mine.voucher.VoucherBean;
import cn.dratator.gtb.android.stock.StockManager;
import cn.dratator.gtb.android.trade.TradeTestSupport;

@RunWith(RobolectricTestRunner.class)
public class TradeBuyActivityTest {

    private final TradeTestSupport support = new TradeTestSupport();
    /**
     * Set by open() or by a test that starts the screen itself; loaded() reads both this and the
     * binding.
     */
    private TradeBuyActivity screen;
    private ActivityTradeBuyBinding b;

    @After
    public void tearDown() {
        support.close();
    }

    /** The buy screen opened from a quote list (or a voucher), once quote and fund have loaded. */
    private void open(Serializable bean) throws Exception {
        // The bean goes in the BEAN extra, which is the same key for a quote bean and a voucher.
        screen = support.start(TradeBuyActivity.class, new Intent().putExtra("BEAN", bean));
        b = TradeTestSupport.binding(screen);
        // A voucher screen has no stock picked yet, so only the fund line is awaited. A quote bean
        // also needs its quote and price.
        if (bean instanceof VoucherBean) {
            await(() -> b.tvCapital.getText().toString().contains("可用资金"));
        } else {
            loaded();
        }
    }

    private void loaded() throws Exception {
        // The screen counts as loaded once three things have come back: the five-level buy and
        // sell quote, the fund line with its available capital, and a buy price in changePrice.
        await(() -> screen.fiveBuySell != null && b.tvCapital.getText().toString().contains("可用资金")
                && !b.changePrice.getText().isEmpty());
    }

    @Test
    public void buyingMakesAPositionAtTheQuotedPriceAndLeadsToTheTradeTab() throws Exception {
        User u = support.login(10000);
        open(stock("601398", 5.60));
        // The offered buy price is one cent over the 5.60 quote.
        assertEquals("5.61", b.changePrice.getText());
        b.changeAmount.setText("200");
        b.textviewBuy.performClick();

        await(() -> TradeRoutes.positionsOf(state(), u).size() == 1);
        TradeRoutes.Position p = TradeRoutes.positionsOf(state(), u).get(0);
        assertEquals(200, p.count);
        assertEquals(5.60, p.buyPrice, 0);
        // 140 is 200 × 5.60 = 1120 divided by 8, and 5.49 is the fee. The tolerance absorbs double
        // rounding.
        assertEquals(10000 - 140 - 5.49, u.money, 0.001);
        await(() -> TradeTestSupport.dialog() instanceof DialogTradeBuySuccessBinding);
        DialogTradeBuySuccessBinding success = TradeTestSupport.dialog();
        success.textviewCancel.performClick();
        // Cancelling the success dialog goes to MainActivity on tab 2 and finishes the buy screen.
        assertEquals(2, started(MainActivity.class).getIntExtra("TAB_INDEX", -1));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aStockPickedFromTheHotListOrBySearchGetsItsQuote() throws Exception {
        support.login(10000);
        // The search matches codes against the full stock list, so that list is loaded first.
        StockManager.getInstance().initAllStock();
        await(() -> StockManager.getInstance().isHaveAllStock());
        screen = support.start(TradeBuyActivity.class);
        b = TradeTestSupport.binding(screen);
        // The hot list comes from the server, and the popup grid can only show it once
        // goldStockList is filled.
        await(() -> !screen.goldStockList.isEmpty());
        b.etSearch.performClick();
        GridView hot = TradeTestSupport.popup().findViewById(R.id.gridview);
        // Picking the first hot item writes its name into the search box and loads its quote,
        // which loaded() waits for.
        hot.performItemClick(null, 0, 0);
        assertEquals(screen.goldStockList.get(0).getSharesName(), b.etSearch.getText().toString());
        loaded();

        state().setPrice("600000", 7.80);
        // The delete icon clears the hot pick before a code is typed into the box.
        b.imageEdittextDelete.performClick();
        b.etSearch.setText("600000");
        TradeTestSupport.row(TradeTestSupport.popup(), 0).performClick();
        assertEquals("浦发银行", b.etSearch.getText().toString());
        // 7.81 is one cent over the 7.80 set above, and the down limit 7.02 is 7.80 × 0.9.
        await(() -> "7.81".equals(b.changePrice.getText()));
        assertEquals("跌停7.02", b.textviewDownPrice.getText().toString());
    }

    @Test
    public void aMarginVoucherTakesItsHighestLeverRefusesTheOthersAndPaysTheBuy() throws Exception {
        User u = support.login(0);
        // A type 1 voucher worth 2000, allowing levers 5 and 6 with a profit split of 20. The user
        // was given no money of their own.
        TradeRoutes.Voucher v = TradeRoutes.addVoucher(state(), u, "1", 2000, "5,6", "20");
        // The bean is parsed from JSON so it carries the same ids and out date as the voucher just
        // added to the state.
        VoucherBean bean = new Gson().fromJson("{id:'" + v.id + "',voucherId:'" + v.voucherId + "',userId:'" + u.userId
                + "',lever:'5,6',outDate:'" + v.outDate + "',state:0,faceValue:'2000',voucherType:'1',profitDivide:'20'}",
                VoucherBean.class);
        open(bean);
        assertEquals("抵扣2000保证金", b.textviewDJJ.getText().toString());
        // Lever 8 is not among the voucher's 5,6, so the click is refused with a toast.
        b.llEightLever.performClick();
        assertEquals("当前代金券不适用于8倍杠杆", toast());

        StockManager.getInstance().initAllStock();
        await(() -> StockManager.getInstance().isHaveAllStock());
        state().setPrice("601288", 4.10);
        b.etSearch.setText("601288");
        TradeTestSupport.row(TradeTestSupport.popup(), 0).performClick();
        loaded();
        b.changeAmount.setText("1000");
        // The voucher pays the whole buy: the money stays at 0, the voucher state goes to 1, and
        // the position takes lever 6, the highest the voucher allows.
        b.textviewBuy.performClick();

        await(() -> TradeRoutes.positionsOf(state(), u).size() == 1);
        TradeRoutes.Position p = TradeRoutes.positionsOf(state(), u).get(0);
        assertEquals(6, p.lever);
        assertTrue(p.serial != null);
        assertEquals(1, v.state);
        assertEquals(0, u.money, 0);
    }

    @Test
    public void anAmountOfNoWholeLotIsCutDownAndNotSent() throws Exception {
        User u = support.login(10000);
        open(stock("601988", 4.30));
        // 250 is not a multiple of 100, so the screen cuts it down to 200 and sends nothing.
        b.changeAmount.setText("250");
        b.textviewBuy.performClick();

        assertEquals("股数输入有误，请输入100的整数倍", toast());
        assertEquals("200", b.changeAmount.getText());
        // Lets 500 ms pass so that any request that did go out would have reached the state before
        // the count is checked.
        TradeTestSupport.later(500);
        assertEquals(0, TradeRoutes.ordersOf(state(), u).size() + TradeRoutes.positionsOf(state(), u).size());
    }

    @Test
    public void theFeeTotalAndStopLossFollowPriceAmountAndLever() throws Exception {
        support.login(100000);
        open(stock("000001", 9.99));
        // At 10.00 a share (9.99 plus one cent), 1000 shares are worth 10000. The fee is 49, and
        // the total of 1299 is that fee plus 1250, which is 10000 / 8.
        b.changeAmount.setText("1000");
        assertEquals("49元", b.textviewZHFWF.getText().toString());
        assertEquals("1299元", b.textviewTotal.getText().toString());
        assertEquals("20元/交易日", b.textviewCash.getText().toString());

        b.llFiveLever.performClick();
        // With lever 5 the margin becomes 10000 / 5 = 2000, so the total is 2049. The stop-loss
        // line is 10.00 × 0.88 = 8.80.
        assertEquals("2049元", b.textviewTotal.getText().toString());
        assertEquals("股价低于8.8元", b.textviewLimitPrice.getText().toString());
        b.layoutLimitTips.performClick();
        DialogBuyLimitTipsBinding tips = TradeTestSupport.dialog();
        assertEquals("8.80=(10.00*1000*0.88+0.0-0)/1000", tips.textviewFormula.getText().toString());
        assertTrue(tips.textviewContent.getText().toString().contains("5倍杠杆"));
    }

    @Test
    public void whenTheMarketIsClosedTheBuyIsConfirmedFirstAndWaitsAsAPendingOrder() throws Exception {
        User u = support.login(10000);
        // With the market closed, the buy first needs the confirm dialog and then becomes an order
        // rather than a position.
        state().setTradingDay(false);
        open(stock("600028", 6.10));
        b.changeAmount.setText("100");
        b.textviewBuy.performClick();
        await(() -> TradeTestSupport.dialog() instanceof DialogTradeOpenCloseBinding);
        DialogTradeOpenCloseBinding confirm = TradeTestSupport.dialog();
        confirm.textviewSure.performClick();

        await(() -> TradeRoutes.ordersOf(state(), u).size() == 1);
        assertEquals(0, TradeRoutes.positionsOf(state(), u).size());
        // The order still takes money up front: 77, where 610 / 8 = 76.25, plus a fee of 2.99.
        assertEquals(10000 - 77 - 2.99, u.money, 0.001);
    }

    @Test
    public void withTooLittleMoneyTheBuyTurnsIntoAFirstRecharge() throws Exception {
        support.login(100);
        open(stock("601668", 5.50));
        // 200 shares at 5.51 need 137.75 even at 1102 / 8, which is more than the 100 held, so the
        // buy button gives way to the first-recharge button.
        b.changeAmount.setText("200");

        await(() -> b.textviewNoMoneyFirst.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, b.textviewBuy.getVisibility());
        b.textviewNoMoneyFirst.performClick();
        started(RechargeActivity.class);
    }

    @Test
    public void comingBackToTheScreenRestartsTheQuotes() throws Exception {
        support.login(10000);
        open(stock("600050", 4.90));
        // After coming back, the new 5.00 price can only reach the screen if the quote updates run
        // again.
        support.comeBackTo(screen);
        state().setPrice("600050", 5.00);

        await(() -> "5.00".equals(b.zxtv.getText().toString()));
    }
}
