/*
 * Checks the rules the login flows rest on, against the TestBackend state: local phone-number
 * checks that stop requests, the picture code needed for a second SMS within a minute, the refusal
 * of wrong and already used codes, and the redirect of registered numbers to the login tab. Toasts
 * are read through ShadowToast and sent codes through the state's SMS log. The helpers from
 * LoginJobsTest type, click and follow the screens that get started.
 */
package cn.dratator.gtb.android.login;

import static cn.dratator.gtb.android.login.LoginJobsTest.click;
import static cn.dratator.gtb.android.login.LoginJobsTest.next;
import static cn.dratator.gtb.android.login.LoginJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.LoginRoutes;
import backend.State;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.TestBackend;
import cn.dratator.gtb.android.login.accountlogin.AccountLoginActivity;
import cn.dratator.gtb.android.login.register.SmsAuthCodeDialog;
import cn.dratator.gtb.android.login.reset.ResetActivity;
import cn.dratator.gtb.android.login.smslogintwo.SmsLoginTwoActivity;
import cn.dratator.gtb.android.login.smsregister.smsregisterone.SmsRegisterOneActivity;
import cn.dratator.gtb.android.user.UserManager;

import com.blankj.utilcode.util.SPUtils;

/** The rules the login jobs rest on: number checks, picture codes, wrong or old codes, registered numbers. */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {

    /**
     * The backend state the app talks to, read here for codes, users and the SMS log.
     */
    private final State state = TestBackend.server().state();

    @After
    public void logOut() {
        if (UserManager.isLogin()) {
            UserManager.logout();
        }
    }

    @Test
    public void aBadNumberNeverReachesTheServer() {
        // The size of the SMS log before any bad input; it must not grow.
        int sent = state.smsLog().size();
        SmsRegisterOneActivity register = Robolectric.setupActivity(SmsRegisterOneActivity.class);
        // Ten digits, one fewer than a full number.
        type(register, R.id.etPhone, "1380000000");
        click(register, R.id.tvNext);

        ResetActivity reset = Robolectric.setupActivity(ResetActivity.class);
        // Eleven digits that begin with 2 are refused with the toast checked below.
        type(reset, R.id.etPhone, "23800000000");
        click(reset, R.id.tvSendCode);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        AccountLoginActivity login = Robolectric.setupActivity(AccountLoginActivity.class);
        type(login, R.id.etPhone, "2380000000");
        type(login, R.id.etPassword, "abc123");
        click(login, R.id.tvLogin);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        // Drains the main looper so any work the clicks queued has run before the log is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sent, state.smsLog().size());
        assertFalse(UserManager.isLogin());
    }

    @Test
    public void aSecondCodeWithinAMinuteNeedsThePictureCode() throws Exception {
        String phone = "13800000011";
        NewLoginActivity login = Robolectric.setupActivity(NewLoginActivity.class);
        type(login, R.id.etPhone, phone);
        click(login, R.id.tvLogin);
        // The first request goes straight to the code step and sends a code.
        next(SmsLoginTwoActivity.class);
        String first = state.lastSmsCode(phone);

        // Back on step one, asking again within the minute: the server wants the picture code.
        click(login, R.id.tvLogin);
        // Passing null as the earlier dialog accepts any dialog whose picture has loaded.
        SmsAuthCodeDialog dialog = pictureDialog(login, null, phone);
        String shown = LoginRoutes.of(TestBackend.server()).pictureCode(phone);
        // Picks a code sure to differ from the one shown: "1111" when the shown code is "0000",
        // otherwise "0000".
        confirm(dialog, "0000".equals(shown) ? "1111" : "0000");
        // A wrong picture code brings up a new dialog and no new SMS, so the last code is still
        // the first one.
        dialog = pictureDialog(login, dialog, phone);
        assertEquals(first, state.lastSmsCode(phone));

        // The right picture code sends a fresh SMS code and starts the code step again.
        confirm(dialog, LoginRoutes.of(TestBackend.server()).pictureCode(phone));
        next(SmsLoginTwoActivity.class);
        assertNotEquals(first, state.lastSmsCode(phone));
    }

    /** The picture dialog shown after the given one, once its picture has loaded from the server. */
    private static SmsAuthCodeDialog pictureDialog(NewLoginActivity a, SmsAuthCodeDialog after, String phone) throws Exception {
        // The array carries the found dialog out of the lambda.
        SmsAuthCodeDialog[] shown = new SmsAuthCodeDialog[1];
        TestBackend.await(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                // Skips the earlier dialog and any dialog whose view isn't created yet; if several
                // match, the last one in the list wins.
                if (f instanceof SmsAuthCodeDialog && f != after && f.getView() != null) {
                    shown[0] = (SmsAuthCodeDialog) f;
                }
            }
            // Also waits until the backend has made a picture code for the number, so the caller
            // can read it.
            return shown[0] != null && LoginRoutes.of(TestBackend.server()).pictureCode(phone) != null;
        });
        return shown[0];
    }

    private static void confirm(SmsAuthCodeDialog dialog, String pictureCode) {
        // Types into the dialog's own code field and then confirms.
        type(dialog.getView(), R.id.etCode, pictureCode);
        dialog.getView().findViewById(R.id.tvMakeSure).performClick();
    }

    @Test
    public void wrongAndUsedCodesAreRefused() throws Exception {
        String phone = "13800000012";
        // No number is typed on the code screen, so the stored phone is set before the screen is
        // built.
        SPUtils.getInstance().put(UserManager.KEY_PHONE, phone);
        SmsLoginTwoActivity two = Robolectric.setupActivity(SmsLoginTwoActivity.class);
        // Advances the main looper by more than a minute before send is tapped, so a one-minute
        // wait begun with the screen has run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        click(two, R.id.tvSendCode);
        TestBackend.await(() -> state.lastSmsCode(phone) != null);
        String code = state.lastSmsCode(phone);
        // Picks a code sure to differ from the real one: "111111" when it is "000000", otherwise
        // "000000".
        type(two, R.id.etCode, code.equals("000000") ? "111111" : "000000");
        click(two, R.id.tvNext);
        TestBackend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The right code then logs in.
        type(two, R.id.etCode, code);
        click(two, R.id.tvNext);
        TestBackend.await(UserManager::isLogin);
        UserManager.logout();

        // A new code screen given the code that was already used gets the expired-code toast, and
        // no session starts.
        SmsLoginTwoActivity again = Robolectric.setupActivity(SmsLoginTwoActivity.class);
        type(again, R.id.etCode, code);
        click(again, R.id.tvNext);
        TestBackend.await(() -> "验证码已失效，请重新获取".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.isLogin());
    }

    @Test
    public void aRegisteredNumberIsSentToTheLoginTab() throws Exception {
        String phone = "13800000013";
        state.addUser(phone, "abc123");
        LoginActivity tabs = Robolectric.setupActivity(LoginActivity.class);
        ViewPager pages = tabs.findViewById(R.id.vp);
        // Page 0 is the registration tab and page 1 the login tab.
        assertEquals(0, pages.getCurrentItem());
        type(tabs, R.id.etPhone, phone);
        click(tabs, R.id.tvSendCode);
        TestBackend.await(() -> ShadowToast.showedToast("您已注册，请直接登录即可"));
        // The switch to page 1 comes after the toast, so two seconds are idled first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, pages.getCurrentItem());
        // No SMS was sent to the registered number, and the user still exists.
        assertEquals(null, state.lastSmsCode(phone));
        assertNotNull(state.user(phone));
    }
}
