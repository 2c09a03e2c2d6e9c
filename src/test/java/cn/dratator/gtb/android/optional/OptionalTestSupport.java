package cn.dratator.gtb.android.optional;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import backend.OptionalRoutes;
import backend.User;
import cn.dratator.gtb.android.TestBackend;
import cn.dratator.gtb.android.stock.StockManager;
import cn.dratator.gtb.android.utils.EventUtils;
import cn.dratator.gtb.android.utils.UpdateUtils;

/**
 * The optional and market screens against the stand-in with moving quotes: the all-stock list,
 * users with chosen stocks, what the app starts. close() also puts the review flag and the
 * stand-in's plate orders back.
 */
public class OptionalTestSupport extends TestBackend {

    public OptionalTestSupport() {
        state().setMoving(true);
    }

    public static OptionalRoutes optional() {
        return OptionalRoutes.of(server());
    }

    /** The all-stock list, as the app loads it at start. */
    public static void loadStocks() throws Exception {
        StockManager.getInstance().initAllStock();
        await(() -> StockManager.getInstance().isHaveAllStock());
    }

    /** Ends the screen (pause, stop, destroy). */
    public void end(Activity activity) {
        for (ActivityController<?> c : controllers) {
            if (c.get() == activity) {
                controllers.remove(c);
                c.pause().stop().destroy();
                return;
            }
        }
        throw new AssertionError("not shown");
    }

    /** Waits for the app to start an activity, which must be of the given class. */
    public static Intent awaitStarted(Class<?> type) throws Exception {
        await(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return started(type);
    }

    /** Logs a new stand-in user with this growth (level) and these chosen stocks in, as the login screens do. */
    public User login(int growth, String... optionalCodes) throws Exception {
        User u = newUser(0);
        u.growth = growth;
        for (String code : optionalCodes) {
            state().addOptional(u, state().stock(code));
        }
        StockManager.getInstance(); // started at launch by InitActivity; it reloads the chosen stocks on login
        login(u);
        EventUtils.sendLoginSuccess();
        if (optionalCodes.length > 0) {
            await(() -> StockManager.getInstance().isHaveOptionalStock());
        }
        return u;
    }

    @Override
    public void close() {
        super.close();
        UpdateUtils.review = "0";
        optional().resetOrders();
    }
}
