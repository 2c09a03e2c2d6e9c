package cn.dratator.gtb.android.gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.GoldRoutes;
import backend.State;
import backend.TradeRoutes;
import backend.User;
import cn.dratator.gtb.android.TestBackend;
import cn.dratator.gtb.android.user.UserBean;
import cn.dratator.gtb.android.user.UserManager;

/**
 * Hosts the Gold tab's screens (fragments in a plain FragmentActivity, activities by intent),
 * makes stand-in users and logs one in as the login screens do, and finds rows and dialogs.
 * close() ends the screens and puts the app's statics and the stand-in's gold data back.
 */
public class GoldTestSupport {

    private static int phones;
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /** Prices set by the test and the prices they replaced. */
    private final Map<String, Double> prices = new LinkedHashMap<>();

    public GoldTestSupport() {
        state().setMoving(false);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    public static State state() {
        return TestBackend.server().state();
    }

    public static GoldRoutes gold() {
        return GoldRoutes.of(TestBackend.server());
    }

    /** Sets the stock's quote; close() puts the old one back. */
    public void setPrice(String code, double price) {
        if (!prices.containsKey(code)) {
            prices.put(code, state().stock(code).price);
        }
        state().setPrice(code, price);
    }

    /** A new stand-in user with these points. */
    public static User addUser(int points) {
        User u = state().addUser("1390000" + String.format("%04d", ++phones), "secret");
        u.points = points;
        return u;
    }

    /** Logs a new user with these points in, as the login screens do, and waits for the money. */
    public static User login(int points) throws Exception {
        User u = addUser(points);
        UserBean bean = new UserBean();
        bean.userId = u.userId;
        bean.phone = u.phone;
        bean.mobile = u.phone;
        bean.token = state().login(u);
        UserManager.setUserBean(bean);
        TestBackend.await(() -> UserManager.getUserBean().moneyBean != null);
        return u;
    }

    /** The user sells the position at the quote through the stand-in's trade path, on a trading day. */
    public static void sell(User u, TradeRoutes.Position p) throws Exception {
        state().setTradingDay(true);
        String token = state().login(u);
        URL url = new URL(TestBackend.server().url() + "strategy/sell?strategyType=1&orderID=" + p.id);
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestProperty("token", token);
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
        assertEquals(1, TradeRoutes.recordsOf(state(), u).size());
    }

    /** Shows the fragment in a new resumed activity. */
    public <F extends Fragment> F show(F fragment) {
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        controllers.add(c);
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    @SuppressWarnings("unchecked")
    public <A extends Activity> A start(Intent intent) throws ClassNotFoundException {
        Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        idle();
        return c.get();
    }

    /** The next activity the app started; it must be of the given class. */
    public static Intent started(Class<?> type) {
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first list below the view. */
    public static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView rv = list(((ViewGroup) view).getChildAt(i));
                if (rv != null) {
                    return rv;
                }
            }
        }
        return null;
    }

    /** Waits until the list below the fragment's view has this many rows. */
    public static RecyclerView awaitRows(Fragment fragment, int rows) throws Exception {
        TestBackend.await(() -> list(fragment.getView()) != null && list(fragment.getView()).getAdapter() != null
                && list(fragment.getView()).getAdapter().getItemCount() == rows);
        return list(fragment.getView());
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

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Clicks the view with this id (0: the row itself) in the row at the position. */
    public static void clickInRow(RecyclerView rv, int position, int id) throws InterruptedException {
        Thread.sleep(510); // a list takes one click in 500 ms
        View row = row(rv, position);
        (id == 0 ? row : row.findViewById(id)).performClick();
        idle();
    }

    /** The texts of the row's views, in layout order. */
    public static List<String> texts(View view) {
        List<String> list = new ArrayList<>();
        if (view instanceof TextView) {
            list.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                list.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return list;
    }

    public void close() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            controllers.get(i).pause().stop().destroy();
        }
        if (UserManager.isLogin()) {
            UserManager.logout();
        }
        gold().reset();
        for (Map.Entry<String, Double> e : prices.entrySet()) {
            state().setPrice(e.getKey(), e.getValue());
        }
        state().setMoving(true);
    }
}
