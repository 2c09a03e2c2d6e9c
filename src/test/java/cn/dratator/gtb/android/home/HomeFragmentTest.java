/*
 * Drives HomeFragment under Robolectric against the TestBackend server through a HomeTestSupport
 * that records posted EventBus MessageEvents and is closed after each test. The tests check the
 * pager and child-column layout, the unread-message badge and how it clears, and that
 * pull-to-refresh reloads the gold-stock column and posts one refresh event.
 */
package cn.dratator.gtb.android.home;

import static cn.dratator.gtb.android.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.User;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.databinding.FragmentHomeBinding;
import cn.dratator.gtb.android.databinding.FragmentHomeGoldStockBinding;
import cn.dratator.gtb.android.home.homebanner.HomeBannerFragment;
import cn.dratator.gtb.android.home.homebanner.MyBannerFragment;
import cn.dratator.gtb.android.home.homegoldstock.HomeGoldStockFragment;
import cn.dratator.gtb.android.home.homemarket.HomeMarketFragment;
import cn.dratator.gtb.android.home.homemenubar.HomeMenuBarFragment;
import cn.dratator.gtb.android.home.homereport.HomeReportFragment;
import cn.dratator.gtb.android.mine.messagecenter.MessageCenterActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Each test instance gets its own support, which registers its event log with the default
     * EventBus when built, so tearDown must close it to unregister.
     */
    private final HomeTestSupport support = new HomeTestSupport();

    @After
    public void tearDown() {
        support.close();
    }

    @Test
    public void holdsItsColumnsAndAPagePerNewsPlate() throws Exception {
        final HomeFragment home = support.show(new HomeFragment());
        final FragmentHomeBinding binding = DataBindingUtil.getBinding(home.getView());
        final int plates = HomeTestSupport.home().plateCount();

        // The adapter is set only after the plate list arrives, so wait for it before reading the
        // page count.
        await(() -> binding.vp.getAdapter() != null);
        // There are two fixed pages, one page per news plate and one last page; with 3 plates the
        // count is 6 and the last page index is plates + 2 = 5.
        assertEquals(2 + plates + 1, binding.vp.getAdapter().getCount());
        assertEquals("要闻", binding.vp.getAdapter().getPageTitle(0));
        assertEquals("盈利榜", binding.vp.getAdapter().getPageTitle(plates + 2));
        assertTrue(in(home, R.id.flHead) instanceof HomeBannerFragment);
        assertTrue(in(home, R.id.flOne) instanceof HomeMenuBarFragment);
        assertTrue(in(home, R.id.flTwo) instanceof HomeMarketFragment);
        assertTrue(in(home, R.id.flThree) instanceof MyBannerFragment);
        assertTrue(in(home, R.id.flFour) instanceof HomeGoldStockFragment);
        assertTrue(in(home, R.id.flFive) instanceof HomeReportFragment);
        // No user is logged in here, so the unread badge stays hidden.
        assertEquals(View.GONE, binding.tvMessage.getVisibility());
    }

    @Test
    public void showsTheUnreadCountAndClearsItWhenTheMessageIconIsTapped() throws Exception {
        // Log in before showing the fragment so the unread count it asks for belongs to this user.
        User user = support.login();
        for (int i = 0; i < 3; i++) {
            HomeTestSupport.state().message(user, "1001", "通知", "消息" + i);
        }
        HomeFragment home = support.show(new HomeFragment());
        final FragmentHomeBinding binding = DataBindingUtil.getBinding(home.getView());

        // The badge text and its visibility change only after the count arrives, so both are
        // awaited together.
        await(() -> "3".contentEquals(binding.tvMessage.getText()) && binding.tvMessage.getVisibility() == View.VISIBLE);
        binding.ivMessage.performClick();

        // started checks that the tap launched the message center, after which the badge hides and
        // the backend's unread count for the user drops to zero.
        HomeTestSupport.started(MessageCenterActivity.class);
        await(() -> binding.tvMessage.getVisibility() == View.GONE);
        assertEquals(0, HomeTestSupport.home().unreadOf(user));
    }

    @Test
    public void pullToRefreshReloadsTheColumns() throws Exception {
        HomeFragment home = support.show(new HomeFragment());
        final FragmentHomeGoldStockBinding gold = DataBindingUtil.getBinding(in(home, R.id.flFour).getView());
        // Waiting for the first bean makes the refresh below a reload rather than the first load.
        await(() -> gold.getBean() != null);

        HomeTestSupport.home().setGoldStock("000001", "今日金股：平安银行", "回调到位");
        home.onRefresh();

        await(() -> "000001".equals(gold.getBean().sharesCode));
        // Exactly one refresh event is expected, matched by its tag or its event name.
        assertEquals(1, support.posted("EVENT_HOME_REFRESH").size());
    }

    /**
     * Returns the child fragment the home fragment placed in the given container, or null if there
     * is none.
     */
    private static Fragment in(HomeFragment home, int container) {
        return home.getChildFragmentManager().findFragmentById(container);
    }
}
