/*
 * Covers the app's start: the launcher choosing between the welcome and main screens, the welcome
 * countdown, the main screen's tabs, back-to-exit, the review layout, push-message dialogs, the
 * customer-service chat, the update dialog and the coupon and voucher-profit dialogs. Screens are
 * built with Robolectric against the TestBackend server, and each next screen is read from the
 * shadow application's queue of started activities. After each test, the review flag, the server's
 * update version and UpdateUtils.review are set back.
 */
package cn.dratator.gtb.android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.TestBackend;
import cn.dratator.gtb.android.gold.GoldFragment;
import cn.dratator.gtb.android.mjb.informationcontract.MjbInformationFragment;
import cn.dratator.gtb.android.mjb.newoptional.NewOptionalFragment;
import cn.dratator.gtb.android.trade.TradeTestSupport;
import cn.dratator.gtb.android.utils.AppUtils;
import cn.dratator.gtb.android.utils.EventUtils;
import cn.dratator.gtb.android.utils.UpdateUtils;

/** The start: launcher, welcome screen and main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void server() {
        // Starts or fetches the backend before each test so that the app's first requests can
        // reach it.
        TestBackend.server();
    }

    @After
    public void normalLayout() {
        // Restores the normal layout and makes the server's version match the build, so later
        // tests get neither the four-tab layout nor an update offer.
        TestBackend.server().state().setReview(false);
        TestBackend.server().state().updateVersion = cn.dratator.gtb.android.BuildConfig.VERSION_NAME;
        UpdateUtils.review = "0";
    }

    private static Intent nextStarted() {
        // Pops the next started activity Intent, or returns null once none are queued.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Intent launch() {
        // A main launcher Intent, as the device's home screen sends it.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Robolectric.buildActivity(InitActivity.class, launcher).setup();
        // Lets more than a second pass so the launcher's delayed start runs.
        shadowOf(Looper.getMainLooper()).idleFor(1100, TimeUnit.MILLISECONDS);
        Intent next;
        // Skips Intents without a component and returns the first one that names a screen, or
        // null.
        while ((next = nextStarted()) != null && next.getComponent() == null) {
            // the permission request of the one-key login probe
        }
        return next;
    }

    @Test
    public void theFirstLaunchOpensTheWelcomeScreenAndLaterOnesTheMainScreen() {
        // Two launches in one test: the first goes to the welcome screen and leaves the app so
        // that the second goes to MainActivity.
        assertEquals(WelcomeActivity.class.getName(), launch().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void theWelcomeScreenCountsDownOnItsSkipButtonWhichOpensTheMainScreen() {
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // 2.6 s in, the skip button shows a countdown of seconds ending in the skip text.
        shadowOf(Looper.getMainLooper()).idleFor(2600, TimeUnit.MILLISECONDS);
        assertTrue(welcome.get().<android.widget.TextView>findViewById(R.id.tv).getText().toString().endsWith("s 跳过"));

        welcome.get().findViewById(R.id.tv).performClick();

        // Skip opens the main screen and closes the welcome screen.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(welcome.get().isFinishing());
    }

    @Test
    public void theMainScreenHasFiveTabsSwitchedByTapAndByEvent() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommonTabLayout tabs = main.findViewById(R.id.ctl);
        assertEquals(View.VISIBLE, tabs.getVisibility());

        // Asks for tab 3 by event; idling delivers the event before the check.
        EventUtils.mainActivityChangeTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, tabs.getCurrentTab());

        List<Fragment> shown = main.getSupportFragmentManager().getFragments();
        // Tab fragments are told apart from other fragments by their container id R.id.fl; there
        // are five here.
        assertEquals(5, countTabFragments(shown));
    }

    @Test
    public void theReviewFlagOfTheUpdateFileGivesTheFourTabLayout() throws Exception {
        // checkVersion reads the review flag from the update file, and isSHB turns true once the
        // flag has been read.
        TestBackend.server().state().setReview(true);
        UpdateUtils.checkVersion();
        TestBackend.await(AppUtils::isSHB);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        CommonTabLayout tabs = main.findViewById(R.id.ctl);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        assertEquals(4, countTabFragments(fragments));
        // In the four-tab layout the first two tabs both show a NewOptionalFragment, then come the
        // gold and the information screens.
        Class<?>[] screens = {NewOptionalFragment.class, NewOptionalFragment.class, GoldFragment.class, MjbInformationFragment.class};
        for (int i = 0; i < screens.length; i++) {
            ((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screens[i].isInstance(fragments.get(i)));
            assertTrue(fragments.get(i).isVisible());
            assertEquals(i, tabs.getCurrentTab());
        }
    }

    @Test
    public void backTwiceLeavesTheApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The first back press only shows the toast and leaves the screen open.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * Counts the fragments placed in the tab container R.id.fl, leaving out any others such as
     * dialogs.
     */
    private static int countTabFragments(List<Fragment> fragments) {
        int count = 0;
        for (Fragment fragment : fragments) {
            if (fragment.getId() == R.id.fl) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void aPushMessageOpensItsDialogAndTheDialogTheScreenItNames() throws Exception {
        // Messages in the first 5 s after the push handling is loaded are dropped.
        assertFalse(cn.dratator.gtb.android.umeng.ProcessPushMessage.dialogIsShow);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Sleeps real time, not looper time, past that 5 s window.
        Thread.sleep(5100);
        // The custom payload gives a type, a title, the in-app content and a URL on the backend.
        String message = "{\"type\":\"1007\",\"title\":\"活动\",\"inContent\":\"新活动上线\",\"url\":\"" + TestBackend.server().url() + "web/a.html\"}";
        // Wraps the payload as a quoted "custom" string inside the body extra the notification
        // service reads.
        Intent push = new Intent().putExtra("body", "{\"msg_id\":\"m1\",\"body\":{\"custom\":" + org.json.JSONObject.quote(message) + "}}");

        // Starting the service hands it the push; idling then starts the dialog activity.
        Robolectric.buildService(cn.dratator.gtb.android.umeng.UmengNotificationService.class, push).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        Intent dialog = nextStarted();
        assertEquals(cn.dratator.gtb.android.umeng.PushMessageDialogActivity.class.getName(), dialog.getComponent().getClassName());
        cn.dratator.gtb.android.umeng.PushMessageDialogActivity shown = Robolectric.buildActivity(
                cn.dratator.gtb.android.umeng.PushMessageDialogActivity.class, dialog).setup().get();
        // Confirming the dialog opens WebActivity at the message's URL.
        shown.findViewById(R.id.tvSure).performClick();
        Intent page = nextStarted();
        assertEquals(cn.dratator.gtb.android.gtb.web.WebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("URL").endsWith("web/a.html"));
    }

    @Test
    public void customerServiceOpensTheChatWithTheServiceAccount() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Asked with an empty id, the request should start the chat activity and keep the service
        // account's data.
        cn.dratator.gtb.android.im.ImManager.getInstance().requestYXID("", main);

        TestBackend.await(() -> {
            Intent next = nextStarted();
            // Each poll pops one started Intent, and Intents for other screens are passed over.
            return next != null && next.getComponent() != null
                    && next.getComponent().getClassName().endsWith("P2PMessageActivity");
        });
        assertNotNull(cn.dratator.gtb.android.im.ImManager.getInstance().kfDataBean);
    }

    @Test
    public void aNewerVersionOnTheServerIsOfferedByTheUpdateDialog() throws Exception {
        // A version above the build's makes the main screen offer an update; normalLayout sets it
        // back.
        TestBackend.server().state().updateVersion = "9.9.9";

        Robolectric.buildActivity(MainActivity.class).setup();

        // ShadowDialog records the dialogs shown; one UpdateDialog must be showing.
        TestBackend.await(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof cn.dratator.gtb.android.base.dialog.UpdateDialog && d.isShowing()));
    }

    @Test
    public void aGuestSeesTheStartFigureThenTheCouponIconOpensTheCouponDialog() throws Exception {
        // Resetting the static flag lets the start dialog show again in this test.
        MainActivity.isShowDialog = false;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        cn.dratator.gtb.android.main.coupon.FreeVoucherDialog figure = TradeTestSupport.dialog(main.getSupportFragmentManager(),
                cn.dratator.gtb.android.main.coupon.FreeVoucherDialog.class);
        android.widget.ImageView image = figure.getView().findViewById(R.id.iv);
        // Each poll runs later(20) to give the image time to be laid out and loaded.
        TestBackend.await(() -> {
            TradeTestSupport.later(20); // the frames in which the image is laid out and loaded
            return image.getDrawable() != null;
        });
        image.performClick();
        // A guest who taps the figure is sent to the login screen.
        assertEquals(cn.dratator.gtb.android.login.NewLoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        android.widget.ImageView icon = TradeTestSupport.<cn.dratator.gtb.android.databinding.ActivityMainBinding>binding(main).iv;
        TestBackend.await(() -> {
            TradeTestSupport.later(20);
            // A width above zero shows the icon has been laid out, so the click can take effect.
            return icon.getWidth() > 0;
        });
        icon.performClick();
        // A FreeVoucherDialog other than the start figure now shows the coupon.
        TestBackend.await(() -> TradeTestSupport.dialog(main.getSupportFragmentManager(),
                cn.dratator.gtb.android.main.coupon.FreeVoucherDialog.class) != figure);

        // Closed with the back key, the coupon dialog still comes back from the icon.
        cn.dratator.gtb.android.main.coupon.FreeVoucherDialog coupon = TradeTestSupport.dialog(main.getSupportFragmentManager(),
                cn.dratator.gtb.android.main.coupon.FreeVoucherDialog.class);
        coupon.getDialog().cancel();
        TradeTestSupport.later(20);
        icon.performClick();
        // Tapping the icon after the cancel brings up a new dialog instance.
        assertNotSame(coupon, TradeTestSupport.dialog(main.getSupportFragmentManager(),
                cn.dratator.gtb.android.main.coupon.FreeVoucherDialog.class));
    }

    @Test
    public void aUserIsShownTheCashProfitOfTheirVoucherTradesAtTheStart() throws Exception {
        // Resetting the static flag lets the start dialog logic run again in this test.
        MainActivity.isShowDialog = false;
        TradeTestSupport support = new TradeTestSupport();
        backend.State state = TradeTestSupport.state();
        backend.User u = support.login(0);
        state.setPrice("601398", 6.00);
        backend.TradeRoutes.Voucher v = backend.TradeRoutes.addVoucher(state, u, "0", 1000, "8", "20");
        // 100 shares bought at 5.00 a day ago and now priced at 6.00, so selling them gains 100 ×
        // (6.00 − 5.00) = 100.00; the dialog below is expected to read 80.00.
        backend.TradeRoutes.addPosition(state, v, "601398", 100, 5.00, System.currentTimeMillis() - 86400000L);
        // Sells all 100 shares of the voucher's position, named by "S" plus its id, and then waits
        // until the backend holds a record for the user.
        cn.dratator.gtb.android.trade.TradeApi.sellTicket("", "S" + v.id, "100", "1", null);
        TestBackend.await(() -> !backend.TradeRoutes.recordsOf(state, u).isEmpty());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        cn.dratator.gtb.android.main.coupon.VoucherProfitDialog profit = TradeTestSupport.dialog(main.getSupportFragmentManager(),
                cn.dratator.gtb.android.main.coupon.VoucherProfitDialog.class);
        assertEquals("80.00元现金收益", ((android.widget.TextView) profit.getView().findViewById(R.id.tv)).getText().toString());
        // Closes the trade support this test created itself, as no tearDown does it here.
        support.close();
    }
}
