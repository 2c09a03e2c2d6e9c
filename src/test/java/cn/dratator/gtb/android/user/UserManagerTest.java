package cn.dratator.gtb.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.User;
import cn.dratator.gtb.android.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    @After
    public void logout() {
        UserManager.logout();
    }

    /**
     * Logs a stand-in user in the way the login screens do, and waits for the money download that
     * login starts (TradeApi lets only one run at a time).
     */
    public static UserBean login(User user) throws Exception {
        UserBean bean = new UserBean();
        bean.userId = user.userId;
        bean.phone = user.phone;
        bean.token = TestBackend.server().state().login(user);
        UserManager.setUserBean(bean);
        TestBackend.await(() -> bean.moneyBean != null);
        return bean;
    }

    @Test
    public void downloadsTheMoneyOfTheLoggedInUser() throws Exception {
        User user = TestBackend.server().state().addUser("13800000301", "pass301");
        user.money = 1234.5;

        login(user);

        assertTrue(UserManager.isLogin());
        assertEquals(1234.5, Double.parseDouble(UserManager.getUserBean().moneyBean.getAmount()), 0.001);
    }

    @Test
    public void logoutForgetsTheUser() throws Exception {
        login(TestBackend.server().state().addUser("13800000302", "pass302"));

        UserManager.logout();

        assertFalse(UserManager.isLogin());
    }
}
