/*
 * Exercises the Home tab's paged lists against the TestBackend: the news module with its switch to
 * flash news, a single plate's news page and the profit list. Each list loads ten items per page
 * through its SmartRefreshLayout. The tests trigger load-more on that layout and wait for the data
 * size, checking where paging stops and which WebActivity URL an item opens.
 */
package cn.dratator.gtb.android.home;

import static cn.dratator.gtb.android.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import backend.HomeRoutes;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.gtb.web.WebActivity;
import cn.dratator.gtb.android.home.homeimportantnews.HomeImportantNewsFragment;
import cn.dratator.gtb.android.home.homenewmodule.HomeNewModuleFragment;
import cn.dratator.gtb.android.home.homenewsflash.HomeNewsFlashFragment;
import cn.dratator.gtb.android.home.homeprofitlist.HomeProfitListFragment;
import cn.dratator.gtb.android.utils.Constants;
import cn.dratator.gtb.android.utils.EventUtils;

/** The lists of the Home tab: news, flash news and the profit square, page by page. */
@RunWith(RobolectricTestRunner.class)
public class HomeListsTest {

    private final HomeTestSupport support = new HomeTestSupport();

    @After
    public void tearDown() {
        support.close();
    }

    @Test
    public void theNewsModulePagesNewsOpensAnArticleAndSwitchesToFlashNews() throws Exception {
        // Clearing first makes the 15 articles below the whole NEWS list, so paging yields 10 and
        // then 5.
        HomeTestSupport.home().clearArticles(HomeRoutes.NEWS);
        long now = System.currentTimeMillis();
        for (int i = 0; i < 15; i++) {
            // Publish times fall one minute apart, newest first, so index i holds the title ending
            // in i.
            HomeTestSupport.home().addArticle(HomeRoutes.NEWS, 1, "要闻 " + i, "", now - i * 60000L);
        }
        final HomeNewModuleFragment module = support.show(new HomeNewModuleFragment());
        // The module's first child fragment is the important-news list.
        final HomeImportantNewsFragment news = (HomeImportantNewsFragment) module.getChildFragmentManager().getFragments().get(0);
        await(() -> news.getDatas().size() == 10);
        loadMore(news);
        await(() -> news.getDatas().size() == 15);
        assertEquals("要闻 14", news.getDatas().get(14).getTitle());
        loadMore(news);
        // A third load finds nothing more and the layout turns load-more off, while the size stays
        // at 15.
        await(() -> !refreshLayout(news).isEnableLoadMore());
        assertEquals(15, news.getDatas().size());

        // A null view is passed and the position picks item 0, whose id replaces the "id"
        // placeholder in URL_HOME_INFORMATION_RIGHT.
        news.onItemClick(null, 0);
        assertEquals(Constants.Url.URL_HOME_INFORMATION_RIGHT.replace("id", news.getDatas().get(0).getId()),
                HomeTestSupport.started(WebActivity.class).getStringExtra("URL"));

        // Switching to index 2 through EventUtils adds the flash fragment as the module's second
        // child and hides the news one.
        EventUtils.homeChangeFragment(2);
        await(() -> module.getChildFragmentManager().getFragments().size() == 2);
        final HomeNewsFlashFragment flash = (HomeNewsFlashFragment) module.getChildFragmentManager().getFragments().get(1);
        await(() -> flash.getDatas().size() == 10);
        assertTrue(news.isHidden());
        HomeRoutes.Article first = HomeTestSupport.home().articles(HomeRoutes.FLASH, null).get(0);
        // Flash items carry the publish time split into a yyyy.MM.dd date and an HH:mm time, in
        // the same default time zone these formatters use.
        assertEquals(new SimpleDateFormat("yyyy.MM.dd").format(new Date(first.publishTime)), flash.getDatas().get(0).date);
        assertEquals(new SimpleDateFormat("HH:mm").format(new Date(first.publishTime)), flash.getDatas().get(0).time);
    }

    @Test
    public void aPlatePageListsThatPlatesNewsOnly() throws Exception {
        // A fresh plate id keeps these three articles apart from the news of any other plate.
        int plate = HomeTestSupport.home().addPlate("基金");
        for (int i = 0; i < 3; i++) {
            HomeTestSupport.home().addArticle(HomeRoutes.NEWS, plate, "基金 " + i, "", System.currentTimeMillis() - i);
        }
        Bundle arguments = new Bundle();
        arguments.putString(HomeImportantNewsFragment.ID, String.valueOf(plate));
        // With a plate ID and TYPE "1", this page opens items through URL_HOME_INFORMATION, where
        // the article id fills the "idValue" placeholder, unlike the module's list above.
        arguments.putString(HomeImportantNewsFragment.TYPE, "1");
        HomeImportantNewsFragment fragment = new HomeImportantNewsFragment();
        fragment.setArguments(arguments);
        final HomeImportantNewsFragment news = support.show(fragment);

        await(() -> news.getDatas().size() == 3);
        assertEquals("基金 0", news.getDatas().get(0).getTitle());
        news.onItemClick(null, 2);
        assertEquals(Constants.Url.URL_HOME_INFORMATION.replace("idValue", news.getDatas().get(2).getId()),
                HomeTestSupport.started(WebActivity.class).getStringExtra("URL"));
    }

    @Test
    public void theProfitListPagesToItsEndRowAndShowsEmptyWithoutTrades() throws Exception {
        // Twelve trades after a clear make two pages, 10 and then 2.
        HomeTestSupport.home().clearClosedTrades();
        for (int i = 0; i < 12; i++) {
            // The trades differ in close price (1601 + i) and in close time, one minute apart.
            HomeTestSupport.home().addClosedTrade("用户" + i, "600519", "1", "1", 100, 1600, 1601 + i, System.currentTimeMillis() - i * 60000L);
        }
        final HomeProfitListFragment profits = support.show(new HomeProfitListFragment());
        await(() -> profits.getDatas().size() == 10);
        loadMore(profits);
        await(() -> profits.getDatas().size() == 12);
        loadMore(profits);
        // The third load adds no trade but one end row, making 13 items; that row has id "-1", and
        // load-more is off after it.
        await(() -> profits.getDatas().size() == 13);
        assertEquals("-1", profits.getDatas().get(12).getId());
        assertFalse(refreshLayout(profits).isEnableLoadMore());

        HomeTestSupport.home().clearClosedTrades();
        // With no trades left, the refresh empties the list and the flEmpty view shows.
        profits.pullDownToRefresh();
        await(() -> profits.getDatas().isEmpty());
        assertEquals(View.VISIBLE, profits.getView().findViewById(R.id.flEmpty).getVisibility());
    }

    /**
     * The assertion fails at once if autoLoadMore reports that it did not start a load.
     */
    private static void loadMore(Fragment list) {
        assertTrue(refreshLayout(list).autoLoadMore());
    }

    /**
     * Each list fragment's layout holds its SmartRefreshLayout under R.id.srl.
     */
    private static SmartRefreshLayout refreshLayout(Fragment list) {
        return list.getView().findViewById(R.id.srl);
    }
}
