package cn.dratator.gtb.android.gtb.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.SPUtils;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.Map;

import backend.User;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.TestBackend;
import cn.dratator.gtb.android.databinding.ActivityGtbBinding;
import cn.dratator.gtb.android.gold.goldcarrier.GoldCarrierFragment;
import cn.dratator.gtb.android.gtb.GtbActivity;
import cn.dratator.gtb.android.login.NewLoginActivity;
import cn.dratator.gtb.android.main.MainActivity;
import cn.dratator.gtb.android.score.ScoreMainActivity;
import cn.dratator.gtb.android.user.UserManager;

/** The web pages: the page and its user parameters, the app links and the JS bridges. */
@RunWith(RobolectricTestRunner.class)
public class WebFragmentTest {

    /**
     * The page is served by the test backend, so its URL follows the server's.
     */
    private final String page = TestBackend.server().url() + "web/mobile/page.html";

    @After
    public void logout() {
        // Logging out after each test makes the next one start logged out, which the app-link and
        // bridge tests rely on to reach the login screen.
        UserManager.logout();
    }

    private static WebActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra(WebActivity.URL, url).putExtra(WebActivity.TITLE, "页面");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // Idling the main looper runs work the activity posted during setup, such as loading the
        // page, before the tests read it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Each call takes the next started intent off the queue and returns its class name, or
        // null when none is left.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static Object call(Object bridge, String method) throws Exception {
        // getMethod finds only public methods; setAccessible lets the call succeed even when the
        // bridge's class itself is not public.
        Method m = bridge.getClass().getMethod(method);
        m.setAccessible(true);
        return m.invoke(bridge);
    }

    @Test
    public void opensThePageWithTheLoggedInUsersParameters() throws Exception {
        User user = TestBackend.server().state().addUser("13800000401", "pass401");
        TestBackend.login(user);

        ShadowWebView web = shadowOf((WebView) open(page).findViewById(R.id.wb));

        assertEquals(page, web.getLastLoadedUrl());
        Map<String, String> headers = web.getLastAdditionalHttpHeaders();
        // The loaded page carries the user's phone, id and current token as extra HTTP headers.
        assertEquals(user.phone, headers.get("mobile"));
        assertEquals(user.userId, headers.get("userId"));
        assertEquals(UserManager.getUserBean().token, headers.get("token"));
    }

    @Test
    public void appLinksOpenTheirScreensLoginFirstWhereNeeded() {
        WebView web = open(page).findViewById(R.id.wb);
        WebViewClient client = shadowOf(web).getWebViewClient();

        // The store link opens its screen without a login.
        assertTrue(client.shouldOverrideUrlLoading(web, "GTB://APP_STORE"));
        assertEquals(ScoreMainActivity.class.getName(), nextStarted());

        // Recharge needs a login, so while logged out the link opens the login screen instead.
        assertTrue(client.shouldOverrideUrlLoading(web, "GTB://APP_RECHARGE"));
        assertEquals(NewLoginActivity.class.getName(), nextStarted());

        assertTrue(client.shouldOverrideUrlLoading(web, "GTB://APP_MASTER"));
        // The master link stores "2" under GoldCarrierFragment's simple name before starting
        // MainActivity; the community link stores "1".
        assertEquals("2", SPUtils.getInstance().getString(GoldCarrierFragment.class.getSimpleName()));
        assertEquals(MainActivity.class.getName(), nextStarted());
        assertTrue(client.shouldOverrideUrlLoading(web, "GTB://APP_COMMUNITY"));
        assertEquals("1", SPUtils.getInstance().getString(GoldCarrierFragment.class.getSimpleName()));
    }

    @Test
    public void theBridgesTellTheVersionAskForLoginAndCloseThePage() throws Exception {
        WebActivity activity = open(page);
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.wb));

        assertEquals("1.0.0", call(web.getJavascriptInterface("lmztApp"), "getAppVersion"));
        // changeNikename needs a login, so while logged out it opens the login screen.
        call(web.getJavascriptInterface("JsApp"), "changeNikename");
        assertEquals(NewLoginActivity.class.getName(), nextStarted());

        call(web.getJavascriptInterface("lmztApp"), "closeWebPage");
        // The bridge's close is checked only after the main looper has run the work it posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePagesFileChooserOpensTheAlbum() {
        WebView web = open(page).findViewById(R.id.wb);
        // With the storage permission granted, the chooser goes straight to its choice dialog
        // instead of asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        // The callback ignores the chosen files and the params are null; the check is that the
        // chooser is handled.
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, value -> { }, null));
        // The first item of the choice dialog opens the album picker.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(AlbumActivity.class.getName(), nextStarted());
    }

    @Test
    public void theX5PageOpensItsPortal() {
        GtbActivity activity = Robolectric.buildActivity(GtbActivity.class).setup().get();

        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ActivityGtbBinding binding = DataBindingUtil.getBinding(root);
        // GtbActivity's web view loads its portal login page on setup.
        assertEquals("https://cl.portal.example/login/112", shadowOf((WebView) binding.wv.getView()).getLastLoadedUrl());
    }

    @Test
    public void backLeavesThePortalAfterAPaymentPage() {
        GtbActivity activity = Robolectric.buildActivity(GtbActivity.class).setup().get();
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        WebView web = (WebView) DataBindingUtil.<ActivityGtbBinding>getBinding(root).wv.getView();
        // The history holds the portal followed by a payment page, and the client is told of the
        // payment URL as if the page had navigated there.
        shadowOf(web).pushEntryToHistory("https://cl.portal.example/login/112");
        shadowOf(web).pushEntryToHistory("https://wap.lianlianpay.com/pay");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://wap.lianlianpay.com/pay");

        // After five back presses, each followed by an idle, the app has left the pages and asks
        // for one more press to exit.
        for (int i = 0; i < 5; i++) {
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
    }
}
