/*
 * Robolectric tests for the optional and market screen, which a TYPE argument switches between an
 * optional side ("0") and a market side ("1"). show builds the fragment with that argument and
 * shows it. page takes the first child carrier fragment, gets the page at a position from its
 * FragmentStatePagerAdapter and waits until that page has a view. The first test checks which page
 * classes each side holds and what the market pages load; the second counts backend requests to
 * show that the market's repeating loads stop once the activity ends.
 */
package cn.dratator.gtb.android.mjb.newoptional;

import static cn.dratator.gtb.android.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.OptionalRoutes;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.databinding.ActivityMarketLeftDetailBinding;
import cn.dratator.gtb.android.databinding.FragmentMarketLeftBinding;
import cn.dratator.gtb.android.databinding.FragmentMarketRightBinding;
import cn.dratator.gtb.android.databinding.FragmentNewOptionalBinding;
import cn.dratator.gtb.android.databinding.FragmentNewOptionalCarrierBinding;
import cn.dratator.gtb.android.mjb.marketleft.MarketLeftFragment;
import cn.dratator.gtb.android.mjb.marketleft.MarketLeftHttpBean;
import cn.dratator.gtb.android.mjb.marketleftdetail.MarketLeftDetailActivity;
import cn.dratator.gtb.android.mjb.marketright.MarketRightFragment;
import cn.dratator.gtb.android.optional.OptionalTestSupport;
import cn.dratator.gtb.android.optional.marketsector.MarketSectorFragment;
import cn.dratator.gtb.android.utils.UpdateUtils;

@RunWith(RobolectricTestRunner.class)
public class NewOptionalFragmentTest {

    private final OptionalTestSupport support = new OptionalTestSupport();

    @After
    public void tearDown() {
        support.close();
    }

    private NewOptionalFragment show(String type) {
        // review is set on every call so each shown fragment sees the same value.
        UpdateUtils.review = "1";
        NewOptionalFragment fragment = new NewOptionalFragment();
        Bundle args = new Bundle();
        args.putString(NewOptionalFragment.TYPE, type);
        fragment.setArguments(args);
        return support.show(fragment);
    }

    /** The page at the position of the carrier the screen shows, once its view is made. */
    private static Fragment page(NewOptionalFragment screen, int position) throws Exception {
        // The carrier is the first child fragment and appears only after the child transaction
        // runs, hence the wait.
        await(() -> !screen.getChildFragmentManager().getFragments().isEmpty());
        Fragment carrier = screen.getChildFragmentManager().getFragments().get(0);
        FragmentNewOptionalCarrierBinding binding = DataBindingUtil.getBinding(carrier.getView());
        // The page comes from the adapter's getItem for that position, and the wait below holds
        // until it has a view.
        Fragment page = ((android.support.v4.app.FragmentStatePagerAdapter) binding.vp.getAdapter()).getItem(position);
        await(() -> page.getView() != null);
        return page;
    }

    @Test
    public void optionalSideListsMyStocksAndMarketSideTheRankingsAndMainContracts() throws Exception {
        NewOptionalFragment mine = show("0");
        assertEquals("自选", DataBindingUtil.<FragmentNewOptionalBinding>getBinding(mine.getView()).tvTitle.getText().toString());
        // On the optional side, both pages are MarketSectorFragment.
        assertTrue(page(mine, 0) instanceof MarketSectorFragment && page(mine, 1) instanceof MarketSectorFragment);

        NewOptionalFragment market = show("1");
        assertEquals("市场", DataBindingUtil.<FragmentNewOptionalBinding>getBinding(market.getView()).tvTitle.getText().toString());
        MarketLeftFragment left = (MarketLeftFragment) page(market, 0);
        final FragmentMarketLeftBinding lists = DataBindingUtil.getBinding(left.getView());
        await(() -> lists.rvOne.getAdapter() != null);
        // The rise list must hold five stocks in falling rise order, which the test checks by
        // comparing the first with the last.
        List<?> up = ((CommonBindingRecycleAdapter<?>) lists.rvOne.getAdapter()).getDataSource();
        assertEquals(5, up.size());
        assertTrue(rise(up.get(0)) >= rise(up.get(4)));

        // The more button opens the rise ranking, which must list every stock in the backend
        // state.
        lists.ivMoreUp.performClick();
        MarketLeftDetailActivity detail = support.start(OptionalTestSupport.started(MarketLeftDetailActivity.class));
        final ActivityMarketLeftDetailBinding ranking = OptionalTestSupport.binding(detail);
        assertEquals("涨幅榜", ranking.head.menuHead.getText().toString());
        await(() -> ranking.rv.getAdapter().getItemCount() == OptionalTestSupport.server().state().stocks().size());

        MarketRightFragment right = (MarketRightFragment) page(market, 1);
        final FragmentMarketRightBinding contracts = DataBindingUtil.getBinding(right.getView());
        // The right page must show the two contract names, and contentEquals compares them with
        // the CharSequence text directly.
        await(() -> "50ETF".contentEquals(contracts.tvLeft.getText()) && "300ETF".contentEquals(contracts.tvRight.getText()));
    }

    @Test
    public void theMarketLoopsStopWhenTheScreenGoes() throws Exception {
        // Request counters on the optional routes are how the test measures the loops.
        final OptionalRoutes routes = OptionalTestSupport.optional();
        NewOptionalFragment market = show("1");
        final MarketRightFragment right = (MarketRightFragment) page(market, 1);
        await(() -> routes.requests("third/queryMainContract") > 0
                && routes.requests("third/queryEtfRiseFall") > 0);
        int contracts = routes.requests("third/queryMainContract");
        // Moving 3000 ms ahead must cause at least one more main contract request, which shows the
        // loop repeats.
        OptionalTestSupport.later(3000);
        await(() -> routes.requests("third/queryMainContract") > contracts);

        // After the activity ends, the counts are taken only after a further 3000 ms and a short
        // real sleep, so requests made on other threads reach the counters first.
        support.end(market.getActivity());
        OptionalTestSupport.later(3000); // a run already posted goes once more
        Thread.sleep(300);
        int[] after = {routes.requests("third/queryMainContract"), routes.requests("third/queryEtfRiseFall")};
        // Another 9000 ms must add no request on either route.
        OptionalTestSupport.later(9000);
        Thread.sleep(300);
        assertEquals(after[0], routes.requests("third/queryMainContract"));
        assertEquals(after[1], routes.requests("third/queryEtfRiseFall"));
    }

    /**
     * Parses a rise value such as "3.25%" by dropping the percent sign; a value with no number
     * would throw NumberFormatException.
     */
    private static double rise(Object stock) {
        return Double.parseDouble(((MarketLeftHttpBean.StockBean) stock).getRiseFall().replace("%", ""));
    }
}
