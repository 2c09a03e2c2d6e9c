/*
 * Tests the Home tab's columns one fragment at a time through HomeTestSupport, seeding its backend
 * for banners, the gold-stock card, indexes and closed trades. Clicks are made on bound views or
 * by calling the fragments' item handlers directly. Results are read from started intents, posted
 * events and preferences. The index test also advances time to check the five-second poll and that
 * it stops once the fragment is hidden.
 */
package cn.dratator.gtb.android.home;

import static cn.dratator.gtb.android.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.TestBackend;
import cn.dratator.gtb.android.base.ui.CommonBindingRecycleAdapter;
import cn.dratator.gtb.android.base.ui.CommonShellActivity;
import cn.dratator.gtb.android.config.Urls;
import cn.dratator.gtb.android.databinding.FragmentHnclHomeBannerBinding;
import cn.dratator.gtb.android.databinding.FragmentHomeBannerBinding;
import cn.dratator.gtb.android.databinding.FragmentHomeGoldStockBinding;
import cn.dratator.gtb.android.databinding.FragmentHomeMarketBinding;
import cn.dratator.gtb.android.databinding.FragmentHomeMenuBarBinding;
import cn.dratator.gtb.android.databinding.GoodReportLayoutBinding;
import cn.dratator.gtb.android.gtb.web.WebActivity;
import cn.dratator.gtb.android.home.homebanner.HomeBannerFragment;
import cn.dratator.gtb.android.home.homebanner.MyBannerFragment;
import cn.dratator.gtb.android.home.homegoldstock.HomeGoldStockFragment;
import cn.dratator.gtb.android.home.homemarket.HomeMarketBean;
import cn.dratator.gtb.android.home.homemarket.HomeMarketFragment;
import cn.dratator.gtb.android.home.homemenubar.HNCLHomeMenuFragment;
import cn.dratator.gtb.android.home.homemenubar.HomeMenuBarFragment;
import cn.dratator.gtb.android.home.homereport.GoodReportActivity;
import cn.dratator.gtb.android.home.homereport.HomeReportDataBean;
import cn.dratator.gtb.android.home.homereport.HomeReportFragment;
import cn.dratator.gtb.android.login.NewLoginActivity;
import cn.dratator.gtb.android.main.MainActivity;
import cn.dratator.gtb.android.mine.recharge.RechargeActivity;
import cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean;
import cn.dratator.gtb.android.optional.stockdetail.StockDetailActivity;
import cn.dratator.gtb.android.score.ScoreMainActivity;
import cn.dratator.gtb.android.score.ScoreNewcomerFragment;
import cn.dratator.gtb.android.stock.StockMarketIndexBean;

/** The columns of the Home tab: banners, menus, gold stock card, market indexes, good reports. */
@RunWith(RobolectricTestRunner.class)
public class HomeColumnsTest {

    private final HomeTestSupport support = new HomeTestSupport();

    @After
    public void tearDown() {
        support.close();
    }

    @Test
    public void bannersComeFromTheServerAndATapOpensTheirWebPage() throws Exception {
        // Clearing first leaves only the banners this test adds.
        HomeTestSupport.home().clearBanners();
        HomeTestSupport.home().addBanner("web/img/a.png", "1", "web/mobile/activity.html");
        HomeBannerFragment banner = support.show(new HomeBannerFragment());
        final FragmentHomeBannerBinding binding = DataBindingUtil.getBinding(banner.getView());
        // The banner pager gets its adapter only after the banners have loaded.
        await(() -> binding.cb.getViewPager().getAdapter() != null);

        banner.onItemClick(0);

        // A relative banner link is opened as a full URL on the test server.
        assertEquals(TestBackend.server().url() + "web/mobile/activity.html",
                HomeTestSupport.started(WebActivity.class).getStringExtra("URL"));
    }

    @Test
    public void aBannerTapLogsInFirstWhereNeededOrChangesTheTab() throws Exception {
        HomeTestSupport.home().clearBanners();
        // Type "2" needs a login and type "5" switches the tab; neither uses a link.
        HomeTestSupport.home().addBanner("web/img/a.png", "2", "");
        HomeTestSupport.home().addBanner("web/img/b.png", "5", "");
        HomeBannerFragment banner = support.show(new HomeBannerFragment());
        final FragmentHomeBannerBinding binding = DataBindingUtil.getBinding(banner.getView());
        await(() -> binding.cb.getViewPager().getAdapter() != null);

        banner.onItemClick(0);
        HomeTestSupport.started(NewLoginActivity.class);
        banner.onItemClick(1);
        // The tab switch is an event whose first argument is the tab index, 1.
        assertEquals(1, support.posted("EVENT_TYPE_CHANGE_TAB").get(0).objects.get(0));
        support.login();
        // After logging in, the same type-"2" banner opens the recharge screen instead of the
        // login screen.
        banner.onItemClick(0);
        HomeTestSupport.started(RechargeActivity.class);
    }

    @Test
    public void myBannerAndTheMenuBarsOpenTheirScreens() {
        MyBannerFragment myBanner = support.show(new MyBannerFragment());
        // The second banner opens the score screen at index 1; the first needs a login, and no
        // user is logged in here.
        myBanner.onItemClick(1);
        assertEquals(1, HomeTestSupport.started(ScoreMainActivity.class).getIntExtra("SCORE_MAIN_INDEX", 0));
        myBanner.onItemClick(0);
        HomeTestSupport.started(NewLoginActivity.class);

        FragmentHomeMenuBarBinding menu = DataBindingUtil.getBinding(support.show(new HomeMenuBarFragment()).getView());
        menu.tvBuyStock.performClick();
        // Buying stock opens MainActivity on tab index 2.
        assertEquals(2, HomeTestSupport.started(MainActivity.class).getIntExtra("TAB_INDEX", -1));
        menu.tvVoucherCenter.performClick();
        assertEquals(Urls.BANNER_ONE_URL, HomeTestSupport.started(WebActivity.class).getStringExtra("URL"));
        menu.tvNewSchool.performClick();
        assertEquals(Urls.INTRODUCTION_URL, HomeTestSupport.started(WebActivity.class).getStringExtra("URL"));
        menu.tvTy.performClick();
        // The newcomer page opens inside the generic shell activity, which is given the fragment
        // class to show.
        assertEquals(ScoreNewcomerFragment.class,
                HomeTestSupport.started(CommonShellActivity.class).getSerializableExtra(CommonShellActivity.CLASS));

        // The HNCL menu is bound through FragmentHnclHomeBannerBinding, and its llXt entry opens
        // the same introduction page.
        FragmentHnclHomeBannerBinding hncl = DataBindingUtil.getBinding(support.show(new HNCLHomeMenuFragment()).getView());
        hncl.llXt.performClick();
        assertEquals(Urls.INTRODUCTION_URL, HomeTestSupport.started(WebActivity.class).getStringExtra("URL"));
    }

    @Test
    public void theGoldStockCardShowsTodaysPickAndATapGoesToTheGoldTab() throws Exception {
        HomeTestSupport.home().setGoldStock("600519", "今日金股：贵州茅台", "放量突破");
        HomeGoldStockFragment card = support.show(new HomeGoldStockFragment());
        final FragmentHomeGoldStockBinding binding = DataBindingUtil.getBinding(card.getView());
        await(() -> binding.getBean() != null);

        // The card's bean carries the plain stock name, not the title seeded above.
        assertEquals("贵州茅台", binding.getBean().sharesName);
        binding.llGold.performClick();
        // Tapping the card posts one event that moves to the gold stock tab; it starts no
        // activity.
        assertEquals(1, support.posted("EVENT_TO_GOLD_STOCK").size());
    }

    @Test
    public void indexesArePolledEveryFiveSecondsWhileVisible() throws Exception {
        HomeMarketFragment market = support.show(new HomeMarketFragment());
        final CommonBindingRecycleAdapter<?> adapter = adapterOf(market);
        await(() -> adapter.getItemCount() == 3);
        assertEquals("上证指数", ((HomeMarketBean) adapter.getDataSource().get(0)).name);

        // Clearing the rows and advancing 5000 ms shows that refilled rows can only come from the
        // next poll.
        adapter.clear();
        HomeTestSupport.later(5000);
        await(() -> adapter.getItemCount() == 3);

        market.getFragmentManager().beginTransaction().hide(market).commitNow();
        adapter.clear();
        // the poll already scheduled still runs once
        HomeTestSupport.later(5000);
        await(() -> adapter.getItemCount() == 3);
        // Once hidden, no new poll follows: after 10000 ms, a short sleep and an idle, the cleared
        // list stays empty.
        adapter.clear();
        HomeTestSupport.later(10000);
        Thread.sleep(500);
        HomeTestSupport.idle();
        assertEquals(0, adapter.getItemCount());
    }

    @Test
    public void anIndexOpensTheDetailOfItsOwnCodeWhateverTheOrder() throws Exception {
        HomeMarketFragment market = support.show(new HomeMarketFragment());
        final CommonBindingRecycleAdapter<?> adapter = adapterOf(market);
        await(() -> adapter.getItemCount() == 3);
        List<StockMarketIndexBean> reversed = new ArrayList<>();
        // The indexes are given in reverse order, so position 0 now holds 399006.
        for (String code : new String[]{"399006", "399001", "000001"}) {
            StockMarketIndexBean index = new StockMarketIndexBean();
            index.setIndexCode(code);
            index.setIndexRise("0.10");
            reversed.add(index);
        }

        market.setStockMainIndex(reversed);
        market.onItemClick(null, 0);

        // The detail is built from the clicked row's own index code, giving its name and full
        // stock code, not from a fixed position.
        MarketQuotationBean detail = (MarketQuotationBean) HomeTestSupport.started(StockDetailActivity.class).getSerializableExtra("BEAN");
        assertEquals("创业板指", detail.stockName);
        assertEquals("0005399006", detail.stockCode);
    }

    @Test
    public void goodReportsOpenFromTheHomeCardSortedAsLastChosen() throws Exception {
        HomeTestSupport.home().addClosedTrade("大户", "600519", "1", "1", 100, 1600, 1650, System.currentTimeMillis());
        HomeTestSupport.home().addClosedTrade("小户", "000001", "1", "1", 100, 10, 12, System.currentTimeMillis());
        HomeReportFragment card = support.show(new HomeReportFragment());
        final GoodReportLayoutBinding binding = DataBindingUtil.getBinding(card.getView());
        await(() -> binding.cbBanner.getViewPager().getAdapter() != null);
        // The report card's item handler opens the full report screen.
        card.ItemClick(0);
        HomeTestSupport.started(GoodReportActivity.class);

        // Tag 1 orders the report by profit; tapping the yield header sets it to 0 and re-sorts by
        // yield.
        SPUtils.getInstance().put("GoodReportActivity_tag", 1);
        GoodReportActivity report = support.start(GoodReportActivity.class);
        final RecyclerView list = report.findViewById(R.id.rv_list);
        await(() -> list.getAdapter().getItemCount() >= 2);
        assertTrue(descending(list, false));
        report.findViewById(R.id.tvYield).performClick();
        assertEquals(0, SPUtils.getInstance().getInt("GoodReportActivity_tag", 1));
        await(() -> descending(list, true));

        TextView button = report.findViewById(R.id.tv_btn);
        // While logged out, the report's button reads as login/register and opens the login
        // screen.
        assertEquals("登录/注册", button.getText().toString());
        button.performClick();
        HomeTestSupport.started(NewLoginActivity.class);
    }

    /**
     * Reads the index rows through the fragment's data binding, to reach the adapter's data and
     * clear it.
     */
    private static CommonBindingRecycleAdapter<?> adapterOf(HomeMarketFragment market) {
        FragmentHomeMarketBinding binding = DataBindingUtil.getBinding(market.getView());
        return (CommonBindingRecycleAdapter<?>) binding.rv.getAdapter();
    }

    /** Whether the report rows go from the largest profit (or yield) down. */
    private static boolean descending(RecyclerView list, boolean byYield) {
        // Compares each row with the one before it and returns false at the first rise. An empty
        // list or one row counts as descending, and a value that is not a number throws.
        @SuppressWarnings("unchecked")
        List<HomeReportDataBean> rows = ((CommonBindingRecycleAdapter<HomeReportDataBean>) list.getAdapter()).getDataSource();
        for (int i = 1; i < rows.size(); i++) {
            HomeReportDataBean a = rows.get(i - 1);
            HomeReportDataBean b = rows.get(i);
            if (Double.parseDouble(byYield ? a.yield : a.profitMoney) < Double.parseDouble(byYield ? b.yield : b.profitMoney)) {
                return false;
            }
        }
        return true;
    }
}
