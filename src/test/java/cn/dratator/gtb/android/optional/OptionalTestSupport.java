package cn.dratator.gtb.android.optional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.OptionalRoutes;
import backend.User;
import cn.dratator.gtb.android.TestBackend;
import cn.dratator.gtb.android.stock.StockManager;
import cn.dratator.gtb.android.user.UserBean;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.utils.EventUtils;
import cn.dratator.gtb.android.utils.UpdateUtils;

/**
 * Hosts the optional and market screens (fragments in a plain FragmentActivity: MainActivity is
 * not needed), logs stand-in users in as the login screens do, and reads what the app starts.
 * close() ends it all and puts the app's statics back.
 */
public class OptionalTestSupport {

    private static int phones;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    public OptionalTestSupport() {
        TestBackend.server().state().setMoving(true);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    public static BackendServer server() {
        return TestBackend.server();
    }

    public static OptionalRoutes optional() {
        return OptionalRoutes.of(TestBackend.server());
    }

    /** The all-stock list, as the app loads it at start. */
    public static void loadStocks() throws Exception {
        StockManager.getInstance().initAllStock();
        TestBackend.await(() -> StockManager.getInstance().isHaveAllStock());
    }

    /** Shows the fragment in a new resumed activity. */
    public <F extends Fragment> F show(F fragment) {
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        controllers.add(c);
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    public <A extends Activity> A start(Intent intent) {
        @SuppressWarnings("unchecked")
        ActivityController<A> c = (ActivityController<A>) Robolectric.buildActivity(
                classOf(intent), intent).setup();
        controllers.add(c);
        return c.get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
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

    /** The data binding of the activity's layout. */
    public static <B extends ViewDataBinding> B binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The next activity the app started; it must be of the given class. */
    public static Intent started(Class<?> type) {
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits for the app to start an activity, which must be of the given class. */
    public static Intent awaitStarted(Class<?> type) throws Exception {
        TestBackend.await(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return started(type);
    }

    /** Logs a new stand-in user with this growth (level) and these chosen stocks in, as the login screens do. */
    public User login(int growth, String... optionalCodes) throws Exception {
        BackendServer s = server();
        User u = s.state().addUser("1380000" + String.format("%04d", ++phones), "secret");
        u.growth = growth;
        for (String code : optionalCodes) {
            s.state().addOptional(u, s.state().stock(code));
        }
        UserBean bean = new UserBean();
        bean.userId = u.userId;
        bean.phone = u.phone;
        bean.mobile = u.phone;
        bean.token = s.state().login(u);
        StockManager.getInstance(); // started at launch by InitActivity; it reloads the chosen stocks on login
        UserManager.setUserBean(bean);
        EventUtils.sendLoginSuccess();
        if (optionalCodes.length > 0) {
            TestBackend.await(() -> StockManager.getInstance().isHaveOptionalStock());
        }
        return u;
    }

    /** Lays the list out with the row at the position on screen, and gives the row's view. */
    public static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", holder);
        return holder.itemView;
    }

    /** Clicks the view with this id (0: the row itself) in the row at the position. */
    public static void clickInRow(RecyclerView rv, int position, int id) {
        View row = row(rv, position);
        (id == 0 ? row : row.findViewById(id)).performClick();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    public void close() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            controllers.get(i).pause().stop().destroy();
        }
        if (UserManager.isLogin()) {
            UserManager.logout();
        }
        UpdateUtils.review = "0";
        optional().resetOrders();
    }
}
