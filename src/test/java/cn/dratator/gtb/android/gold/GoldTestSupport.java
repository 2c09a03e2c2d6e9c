package cn.dratator.gtb.android.gold;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.GoldRoutes;
import backend.TradeRoutes;
import backend.User;
import cn.dratator.gtb.android.TestBackend;

/**
 * The Gold tab's screens against the stand-in with quotes that stand still: users with points,
 * masters who trade in public, rows and the fragments a screen holds. close() also puts the
 * stand-in's gold data and the quotes a test set back.
 */
public class GoldTestSupport extends TestBackend {

    public static final long DAY = 86400000L;
    /** Prices set by the test and the prices they replaced. */
    private final Map<String, Double> prices = new LinkedHashMap<>();

    public GoldTestSupport() {
        state().setMoving(false);
    }

    public static GoldRoutes gold() {
        return GoldRoutes.of(server());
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
        User u = newUser(0);
        u.points = points;
        return u;
    }

    /** Logs a new user with these points in, as the login screens do, and waits for the money. */
    public static User login(int points) throws Exception {
        return login(addUser(points));
    }

    /** A user who made their trades public, holding 100 shares of the stock. */
    public static User master(String code, double buyPrice, long buyTime) {
        User m = addUser(0);
        gold().setPublic(m, true);
        TradeRoutes.addPosition(state(), m, code, 100, buyPrice, 5, buyTime);
        return m;
    }

    /** The user sells the position at the quote through the stand-in's trade path, on a trading day. */
    public static void sell(User u, TradeRoutes.Position p) throws Exception {
        state().setTradingDay(true);
        String token = state().login(u);
        URL url = new URL(server().url() + "strategy/sell?strategyType=1&orderID=" + p.id);
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestProperty("token", token);
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
        assertEquals(1, TradeRoutes.recordsOf(state(), u).size());
    }

    /** The fragment of this type that the manager holds, once its view is made. */
    public static <F extends Fragment> F fragment(FragmentManager fm, Class<F> type) throws Exception {
        await(() -> find(fm, type) != null && find(fm, type).getView() != null);
        return find(fm, type);
    }

    private static <F extends Fragment> F find(FragmentManager fm, Class<F> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Waits until the list below the fragment's view has this many rows. */
    public static RecyclerView awaitRows(Fragment fragment, int rows) throws Exception {
        await(() -> list(fragment.getView()) != null && list(fragment.getView()).getAdapter() != null
                && list(fragment.getView()).getAdapter().getItemCount() == rows);
        return list(fragment.getView());
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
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

    @Override
    public void close() {
        super.close();
        gold().reset();
        for (Map.Entry<String, Double> e : prices.entrySet()) {
            state().setPrice(e.getKey(), e.getValue());
        }
        state().setMoving(true);
    }
}
