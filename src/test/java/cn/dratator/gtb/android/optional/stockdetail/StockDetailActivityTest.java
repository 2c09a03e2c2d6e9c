/*
 * Opens the stock detail for 贵州茅台 with one position dated a day back and checks the web page
 * address, the buy button and the sell button. Selling goes straight to the sale screen for a
 * single position, but asks through a dialog once a second position exists. open() passes a
 * MarketQuotationBean under "BEAN", just as the list screens in the other tests pass it to this
 * screen.
 */
package cn.dratator.gtb.android.optional.stockdetail;

import static cn.dratator.gtb.android.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.TradeRoutes;
import backend.User;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.databinding.ActivityStockDetailBinding;
import cn.dratator.gtb.android.optional.OptionalTestSupport;
import cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean;
import cn.dratator.gtb.android.trade.tradebuy.TradeBuyActivity;
import cn.dratator.gtb.android.trade.tradeposition.bean.TradeHoldDataBean;
import cn.dratator.gtb.android.trade.tradesale.TradeSaleActivity;
import cn.dratator.gtb.android.utils.Constants;

@RunWith(RobolectricTestRunner.class)
public class StockDetailActivityTest {

    private final OptionalTestSupport support = new OptionalTestSupport();

    @After
    public void tearDown() {
        support.close();
    }

    private ActivityStockDetailBinding open(String name, String code) {
        MarketQuotationBean bean = new MarketQuotationBean();
        bean.stockName = name;
        bean.stockCode = code;
        // The web page address is built from this prefixed code, as the first assert shows.
        bean.showStockCode = "SH" + code;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockDetailActivity.class);
        intent.putExtra("BEAN", bean);
        return OptionalTestSupport.binding(support.start(intent));
    }

    @Test
    public void showsTheStockPageBuysAndSellsThePositionOrPicksOneOfSeveral() throws Exception {
        User user = support.login(0);
        // 24 × 3600 × 1000 = 86400000 ms, so the position is dated one day before now.
        long yesterday = System.currentTimeMillis() - 86400000L;
        TradeRoutes.addPosition(OptionalTestSupport.server().state(), user, "600519", 100, 1650, 5, yesterday);
        ActivityStockDetailBinding binding = open("贵州茅台", "600519");
        assertEquals(Constants.BASE_INFORMATION + "stock/app/detail/?code=SH600519", binding.wv.getUrl());
        assertEquals("贵州茅台", binding.tvStockName.getText().toString());

        binding.tvBuy.performClick();
        assertEquals("600519", ((MarketQuotationBean) OptionalTestSupport.started(TradeBuyActivity.class)
                .getSerializableExtra("BEAN")).stockCode);
        binding.tvSale.performClick();
        // The sale screen starts only after a delay, unlike buy, so awaitStarted waits for it; it
        // carries the holding under "TradePositionBeanTag".
        Intent sale = OptionalTestSupport.awaitStarted(TradeSaleActivity.class);
        assertEquals("600519", ((TradeHoldDataBean) sale.getSerializableExtra("TradePositionBeanTag")).stockCode);

        // A second position for the same code makes the sell button open a choice dialog instead.
        TradeRoutes.addPosition(OptionalTestSupport.server().state(), user, "600519", 200, 1660, 5, yesterday);
        binding.tvSale.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming in the dialog starts the sale screen and closes the dialog, as the two checks
        // below show.
        dialog.findViewById(R.id.textview_sure).performClick();
        assertNotNull(OptionalTestSupport.started(TradeSaleActivity.class));
        assertTrue(!dialog.isShowing());
    }
}
