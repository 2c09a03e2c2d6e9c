/*
 * Runs StockManager against the test backend server. One test loads the full stock list and reads
 * one entry by its code. The other logs a user in, toggles one code into and back out of the
 * chosen list, and checks both the manager and the server's record of that user. A logout follows
 * every test, so no test inherits another's login.
 */
package cn.dratator.gtb.android.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

import cn.dratator.gtb.android.TestBackend;
import cn.dratator.gtb.android.user.UserManager;

@RunWith(RobolectricTestRunner.class)
public class StockManagerTest {

    @After
    public void logout() {
        // Runs after every test, pass or fail, so the next test starts as a guest.
        UserManager.logout();
    }

    @Test
    public void loadsTheStockListFromTheServer() throws Exception {
        TestBackend.server();
        StockManager.getInstance().initStock();

        // The list arrives asynchronously, so the test waits for the manager to report it holds
        // the whole list before reading the map.
        TestBackend.await(() -> StockManager.getInstance().isHaveAllStock());
        StockBean moutai = StockManager.getInstance().getAlltockMap().get("600519");
        assertEquals("贵州茅台", moutai.getSharesName());
    }

    @Test
    public void addsThenDeletesAnOptionalStock() throws Exception {
        StockManager stocks = StockManager.getInstance(); // the launch makes it; it loads the chosen stocks on login
        TestBackend.login(TestBackend.server().state().addUser("13800000311", "pass311"));
        // The chosen list is fetched after the login and is non-null only once that load has come
        // back.
        TestBackend.await(() -> stocks.getOptionalStock() != null);

        AtomicBoolean added = new AtomicBoolean();
        stocks.addOrDeleteStock("贵州茅台", "600519", new StockAddOrDeleteCallBack() {
            @Override
            public void onSuccess() {
                added.set(true);
            }

            @Override
            public void onError() {
            }
        });
        TestBackend.await(() -> added.get() && stocks.isOptional("600519"));

        // The same name and code again remove the code, because it is already chosen. No callback
        // is given here, so the test waits on isOptional instead.
        stocks.addOrDeleteStock("贵州茅台", "600519", null);
        TestBackend.await(() -> !stocks.isOptional("600519"));
        assertFalse(stocks.isOptional("600519"));
        // Checks the server side too: the user's chosen list on the server must be empty after the
        // delete.
        assertTrue(TestBackend.server().state().user("13800000311").optional.isEmpty());
    }
}
