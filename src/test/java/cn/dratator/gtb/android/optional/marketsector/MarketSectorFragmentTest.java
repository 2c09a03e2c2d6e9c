/*
 * Shows MarketSectorFragment in its optional, rise and drop modes, picking the mode with the TYPE
 * argument. The first test holds quotes still and sets one price so the list shows a known value,
 * then opens the detail and search screens from rows. The second counts "third/riseFall" requests
 * on the backend to check that the two first loads feed a single 5 s polling chain, and that
 * polling stops after the request already waiting when the screen ends. It then checks that the
 * rise and drop rankings are sorted in opposite directions.
 */
package cn.dratator.gtb.android.optional.marketsector;

import static cn.dratator.gtb.android.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.OptionalRoutes;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.databinding.FragmentMarketSectorBinding;
import cn.dratator.gtb.android.optional.OptionalTestSupport;
import cn.dratator.gtb.android.optional.searchstock.SearchStockActivity;
import cn.dratator.gtb.android.optional.stockdetail.StockDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class MarketSectorFragmentTest {

    private final OptionalTestSupport support = new OptionalTestSupport();

    @After
    public void tearDown() {
        support.close();
    }

    /**
     * Only TYPE is set; unlike ChoiceStockFragment, no NAME argument is passed.
     */
    private MarketSectorFragment show(String type) {
        MarketSectorFragment fragment = new MarketSectorFragment();
        Bundle args = new Bundle();
        args.putString(MarketSectorFragment.TYPE, type);
        fragment.setArguments(args);
        return support.show(fragment);
    }

    @Test
    public void myStocksShowTheirPricesAndTheRowsOpenTheDetailAndTheSearch() throws Exception {
        // The support constructor turns moving quotes on; turning them off here keeps 1700.50 from
        // drifting before it is read.
        OptionalTestSupport.server().state().setMoving(false);
        OptionalTestSupport.server().state().setPrice("600519", 1700.50);
        support.login(0, "600519", "000001");
        MarketSectorFragment fragment = show(MarketSectorFragment.TYPE_OPTIONAL);
        final RecyclerView rv = DataBindingUtil.<FragmentMarketSectorBinding>getBinding(fragment.getView()).rv;
        // Two chosen stocks give three rows, because the last row is the search entry clicked
        // below (row 2, tvSearchStock).
        await(() -> rv.getAdapter().getItemCount() == 3);

        // A double of 1700.50 must show as "1700.50", so the price text keeps two decimals
        // including the trailing zero.
        await(() -> "1700.50".equals(((MarketSectorAdapter) rv.getAdapter()).getDataSource().get(0).stockPrice.get()));
        assertEquals("贵州茅台", ((MarketSectorAdapter) rv.getAdapter()).getDataSource().get(0).stockName);

        OptionalTestSupport.clickInRow(rv, 0, 0);
        OptionalTestSupport.started(StockDetailActivity.class);
        Thread.sleep(510); // the list takes one click in 500 ms
        OptionalTestSupport.clickInRow(rv, 2, R.id.tvSearchStock);
        OptionalTestSupport.started(SearchStockActivity.class);
    }

    @Test
    public void rankingsAreOrderedByChangeAndPolledByOneChainUntilTheScreenGoes() throws Exception {
        OptionalRoutes routes = OptionalTestSupport.optional();
        // The counter can already hold earlier requests, so every check is relative to before.
        final int before = routes.requests("third/riseFall");
        MarketSectorFragment rise = show(MarketSectorFragment.TYPE_INCREASE);
        final RecyclerView rv = DataBindingUtil.<FragmentMarketSectorBinding>getBinding(rise.getView()).rv;
        // The list is awaited together with the count, so assertOrdered sees loaded rows; before +
        // 2 is the first load plus the one made on showing.
        await(() -> rv.getAdapter().getItemCount() > 0 && routes.requests("third/riseFall") == before + 2);
        // Direction -1 means each row's change is at most the one above, so the rise list is
        // sorted highest first.
        assertOrdered(rv, -1);

        // The first load and the one on showing the screen answer into one 5 s chain.
        Thread.sleep(300);
        // The sleep lets both answers arrive before the 5 s pass. A single extra request (before +
        // 3) rather than two shows that the two loads did not start two chains.
        OptionalTestSupport.later(5000);
        await(() -> routes.requests("third/riseFall") == before + 3);
        Thread.sleep(300);
        // Running whatever is already due adds nothing, so no second request was queued.
        OptionalTestSupport.idle();
        assertEquals(before + 3, routes.requests("third/riseFall"));

        // Once the screen goes, the next request already waiting is the last.
        support.end(rise.getActivity());
        // The request already scheduled when the screen ended still goes out (before + 4), but a
        // further 10 s brings none.
        OptionalTestSupport.later(5000);
        await(() -> routes.requests("third/riseFall") == before + 4);
        Thread.sleep(300);
        OptionalTestSupport.later(10000);
        Thread.sleep(300);
        assertEquals(before + 4, routes.requests("third/riseFall"));

        MarketSectorFragment drop = show(MarketSectorFragment.TYPE_DROP);
        final RecyclerView dropRv = DataBindingUtil.<FragmentMarketSectorBinding>getBinding(drop.getView()).rv;
        await(() -> dropRv.getAdapter().getItemCount() > 0);
        // The drop ranking is sorted the other way: the lowest change comes first.
        assertOrdered(dropRv, 1);
    }

    /** Each row's change is at most (direction -1) or at least (1) the one above it. */
    private static void assertOrdered(RecyclerView rv, int direction) {
        // The cast is unchecked because the adapter's type parameter is erased. The row count must
        // equal the backend's stock count, so a ranking lists every stock.
        @SuppressWarnings("unchecked")
        List<MarketQuotationBean> rows = ((CommonBindingRecycleAdapter<MarketQuotationBean>) rv.getAdapter()).getDataSource();
        assertEquals(OptionalTestSupport.server().state().stocks().size(), rows.size());
        for (int i = 1; i < rows.size(); i++) {
            // Only the percent sign is stripped, so "-1.23%" parses as -1.23; equal neighbours
            // pass in either direction.
            double above = Double.parseDouble(rows.get(i - 1).stockPercent.get().replace("%", ""));
            double here = Double.parseDouble(rows.get(i).stockPercent.get().replace("%", ""));
            assertTrue(rows.get(i).stockName + " out of order", direction < 0 ? here <= above : here >= above);
        }
    }
}
