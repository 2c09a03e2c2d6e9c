/*
 * Runs the login flows through their real screens under Robolectric against the TestBackend state:
 * SMS registration and logout, password registration followed by account login, SMS login,
 * password reset followed by login on the tab screen, and the token check. Helpers type into
 * TextViews, click views and take the next started activity Intent, building that activity so a
 * flow can go on across screens. Tests read SMS codes, users and tokens straight from the backend
 * state. After each test any session left in UserManager is logged out, so no login carries over.
 */
package cn.dratator.gtb.android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.State;
import backend.User;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.TestBackend;
import cn.dratator.gtb.android.login.accountlogin.AccountLoginActivity;
import cn.dratator.gtb.android.login.login.LoginFragment;
import cn.dratator.gtb.android.login.register.newregister.NewRegisterActivity;
import cn.dratator.gtb.android.login.reset.ResetActivity;
import cn.dratator.gtb.android.login.smslogin.SMSLoginFragment;
import cn.dratator.gtb.android.login.smslogintwo.SmsLoginTwoActivity;
import cn.dratator.gtb.android.login.smsregister.smsregisterone.SmsRegisterOneActivity;
import cn.dratator.gtb.android.login.smsregister.smsregistertwo.SmsRegisterTwoActivity;
import cn.dratator.gtb.android.mine.personaldata.PersonalDataPresenter;
import cn.dratator.gtb.android.user.UserManager;

/** The login jobs through their screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * The backend state the app talks to; codes and users are read from it rather than from the
     * screens.
     */
    private final State state = TestBackend.server().state();

    @After
    public void logOut() {
        // Log out only when logged in, because some tests already end logged out.
        if (UserManager.isLogin()) {
            UserManager.logout();
        }
    }

    /**
     * Sets the text directly on the view with this id, without key events; the view must be a
     * TextView or the cast fails.
     */
    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    static void type(Activity a, int id, String text) {
        type(a.getWindow().getDecorView(), id, text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** The activity the app starts next (after the server's answer), set up. */
    static <A extends Activity> A next(Class<A> type) throws Exception {
        Intent[] started = new Intent[1];
        // The next activity may start only after a server answer, so the shadow application is
        // polled until an Intent appears; the array carries it out of the lambda.
        TestBackend.await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Fails if the app started a screen other than the expected one.
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        // Builds and sets up the activity from the started Intent so that its extras reach it.
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    @Test
    public void registerBySmsThenLogOutEndsTheSession() throws Exception {
        // Each test uses its own phone number so that backend users and codes from other tests
        // don't collide.
        String phone = "13800000001";
        SmsRegisterOneActivity one = Robolectric.setupActivity(SmsRegisterOneActivity.class);
        type(one, R.id.etPhone, phone);
        click(one, R.id.tvNext);
        SmsRegisterTwoActivity two = next(SmsRegisterTwoActivity.class);
        // Types the code the backend last sent to this number, as a user would.
        type(two, R.id.etCode, state.lastSmsCode(phone));
        click(two, R.id.tvNext);
        TestBackend.await(UserManager::isLogin);

        String token = UserManager.getToken();
        assertEquals(phone, state.userByToken(token).phone);
        // A finished registration closes both of its steps.
        assertTrue(two.isFinishing());
        assertTrue(one.isFinishing());

        // Logging out through the personal data presenter ends the session on the backend as well,
        // so the old token no longer finds a user.
        new PersonalDataPresenter().logout();
        TestBackend.await(() -> !UserManager.isLogin());
        assertNull(state.userByToken(token));
    }

    @Test
    public void registerWithAPasswordThenLogInWithIt() throws Exception {
        String phone = "13800000002";
        NewRegisterActivity register = Robolectric.setupActivity(NewRegisterActivity.class);
        type(register, R.id.etPhone, phone);
        click(register, R.id.tvSendCode);
        // Sending the code is asynchronous, so wait until the backend has logged one.
        TestBackend.await(() -> state.lastSmsCode(phone) != null);
        type(register, R.id.etCode, state.lastSmsCode(phone));
        type(register, R.id.etPassword, "abc123");
        click(register, R.id.tvRegister);
        // The screen finishes once registration has gone through; only then is the stored password
        // compared.
        TestBackend.await(register::isFinishing);
        assertEquals("abc123", state.user(phone).password);
        // Logs out locally so the account screen below opens without a session.
        UserManager.logout();

        AccountLoginActivity login = Robolectric.setupActivity(AccountLoginActivity.class);
        // The account screen comes up with the last used number already filled in.
        assertEquals(phone, ((TextView) login.findViewById(R.id.etPhone)).getText().toString());
        type(login, R.id.etPassword, "abc123");
        click(login, R.id.tvLogin);
        TestBackend.await(UserManager::isLogin);
        assertEquals(phone, state.userByToken(UserManager.getToken()).phone);
        assertTrue(login.isFinishing());
    }

    @Test
    public void logInBySms() throws Exception {
        String phone = "13800000003";
        // The number is registered already, so this flow is a login and not a registration.
        state.addUser(phone, "abc123");
        NewLoginActivity login = Robolectric.setupActivity(NewLoginActivity.class);
        type(login, R.id.etPhone, phone);
        click(login, R.id.tvLogin);
        SmsLoginTwoActivity two = next(SmsLoginTwoActivity.class);
        type(two, R.id.etCode, state.lastSmsCode(phone));
        click(two, R.id.tvNext);
        TestBackend.await(UserManager::isLogin);

        // Login adopts the token the backend issued to this user.
        assertEquals(state.user(phone).token, UserManager.getToken());
        assertTrue(two.isFinishing());
        assertTrue("the login event closes the login screen", login.isFinishing());
    }

    @Test
    public void withOneKeyLoginPossibleTheStandInSaysNoAndSmsLoginShows() {
        // Marks one-key login as possible; the test then expects the SMS login fragment, because
        // the backend turns one-key login down.
        SPUtils.getInstance().put("IS_CAN_KEY_LOGIN", true);
        NewLoginActivity login = Robolectric.setupActivity(NewLoginActivity.class);
        // Runs the pending main-looper work so the fragment has been chosen before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.fl) instanceof SMSLoginFragment);
        assertFalse(login.isFinishing());
    }

    @Test
    public void resetThePasswordThenLogInWithItOnTheLoginTab() throws Exception {
        String phone = "13800000004";
        state.addUser(phone, "old123");
        ResetActivity reset = Robolectric.setupActivity(ResetActivity.class);
        type(reset, R.id.etPhone, phone);
        click(reset, R.id.tvSendCode);
        TestBackend.await(() -> state.lastSmsCode(phone) != null);
        type(reset, R.id.etCode, state.lastSmsCode(phone));
        type(reset, R.id.etPassword, "new456");
        click(reset, R.id.tvReset);
        TestBackend.await(reset::isFinishing);

        // A stored number opens the login tab (page 1).
        SPUtils.getInstance().put(UserManager.KEY_PHONE, phone);
        LoginActivity tabs = Robolectric.setupActivity(LoginActivity.class);
        assertEquals(1, ((ViewPager) tabs.findViewById(R.id.vp)).getCurrentItem());
        View form = null;
        // Both pages of the tab screen have an etPhone field, so the form is taken from the
        // LoginFragment's own view.
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoginFragment) {
                form = f.getView();
            }
        }
        type(form, R.id.etPhone, phone);
        type(form, R.id.etPassword, "new456");
        form.findViewById(R.id.tvLogin).performClick();
        TestBackend.await(UserManager::isLogin);
        // Logging in with the new password yields the token the backend holds for the user.
        assertEquals(state.user(phone).token, UserManager.getToken());
    }

    @Test
    public void theTokenCheckLogsOutASessionTheServerEnded() throws Exception {
        String phone = "13800000005";
        User u = state.addUser(phone, "abc123");
        AccountLoginActivity login = Robolectric.setupActivity(AccountLoginActivity.class);
        type(login, R.id.etPhone, phone);
        type(login, R.id.etPassword, "abc123");
        click(login, R.id.tvLogin);
        TestBackend.await(UserManager::isLogin);

        state.login(u); // a login elsewhere ends this session
        // The flag is reset before the check is called; the test then waits for the check against
        // the now stale token to end the local session.
        UserManager.setIsCheckToken(false);
        UserManager.checkToken();
        TestBackend.await(() -> !UserManager.isLogin());
    }
}
