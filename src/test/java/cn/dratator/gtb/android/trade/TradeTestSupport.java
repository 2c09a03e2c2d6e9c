package cn.dratator.gtb.android.trade;

import static cn.dratator.gtb.android.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.State;
import backend.User;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.TestBackend;
import cn.dratator.gtb.android.optional.marketsector.MarketQuotationBean;
import cn.dratator.gtb.android.user.UserBean;
import cn.dratator.gtb.android.user.UserManager;

/**
 * Opens the Trade screens against the backend stand-in with a logged-in user, quotes that stand
 * still and an open market; close() ends the screens, logs out and restores the stand-in.
 */
public class TradeTestSupport {

    private static int phones;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    public TradeTestSupport() {
        resetFundDownload();
        state().setMoving(false);
        state().setTradingDay(true);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ShadowToast.reset();
        UserManager.setIsCheckFirstRecharge(false);
    }

    /**
     * TradeApi.downloadUserMoney starts no download while it thinks one is on its way; one that a
     * test ended before its answer came never comes, so the flag is cleared before and after.
     */
    private static void resetFundDownload() {
        try {
            Field inFlight = TradeApi.class.getDeclaredField("fundEnd");
            inFlight.setAccessible(true);
            inFlight.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static BackendServer server() {
        return TestBackend.server();
    }

    public static State state() {
        return server().state();
    }

    /** A new stand-in user with this money, logged in as the login screens do. */
    public User login(double money) throws Exception {
        User u = state().addUser("1360000" + String.format("%04d", ++phones), "secret");
        u.money = money;
        UserBean bean = new UserBean();
        bean.userId = u.userId;
        bean.phone = u.phone;
        bean.mobile = u.phone;
        bean.token = state().login(u);
        UserManager.setUserBean(bean);
        await(() -> UserManager.getUserBean().moneyBean != null);
        return u;
    }

    /** The stock at this price, as the buy screen gets it from a quote list. */
    public static MarketQuotationBean stock(String code, double price) {
        state().setPrice(code, price);
        MarketQuotationBean bean = new MarketQuotationBean();
        bean.stockCode = code;
        bean.stockName = state().stock(code).name;
        bean.showStockCode = state().stock(code).market.toLowerCase();
        return bean;
    }

    public <A extends Activity> A start(Class<A> type, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        return c.get();
    }

    /** Shows the fragment in a new resumed activity. */
    public <F extends Fragment> F show(F fragment) {
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        controllers.add(c);
        c.get().setTheme(R.style.AppTheme);
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    /** The next activity the app started; it must be of the given class. */
    public static Intent started(Class<?> type) {
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @SuppressWarnings("unchecked")
    public static <B extends ViewDataBinding> B binding(Activity activity) {
        return (B) DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The binding of the dialog shown last (a BaseDialog); null if none has one. */
    @SuppressWarnings("unchecked")
    public static <B extends ViewDataBinding> B dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        ViewGroup content = d == null ? null : (ViewGroup) d.findViewById(android.R.id.content);
        return content == null || content.getChildCount() == 0 ? null : (B) DataBindingUtil.getBinding(content.getChildAt(0));
    }

    /** The content of the popup window shown last, laid out as on a phone screen. */
    public static View popup() {
        View content = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 600, 800);
        return content;
    }

    /** The user leaves the activity for another screen and comes back to it. */
    public void comeBackTo(Activity activity) {
        for (ActivityController<?> c : controllers) {
            if (c.get() == activity) {
                c.pause().stop().restart().resume();
                return;
            }
        }
        throw new AssertionError("not started here");
    }

    /** The dialog fragment of this class the manager shows, once it is there. */
    public static <D extends DialogFragment> D dialog(FragmentManager fm, Class<D> type) throws Exception {
        await(() -> find(fm, type) != null);
        D d = find(fm, type);
        idle();
        return d;
    }

    private static <D extends DialogFragment> D find(FragmentManager fm, Class<D> type) {
        fm.executePendingTransactions();
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The laid-out row of the list under the view. */
    public static View row(View root, int position) throws Exception {
        RecyclerView list = list(root);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a shown TextView under the view reads the text. */
    public static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs what the main looper has due within the next moment. */
    public static void later(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public void close() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            controllers.get(i).pause().stop().destroy();
        }
        controllers.clear();
        if (UserManager.isLogin()) {
            UserManager.logout();
        }
        state().setMoving(true);
        state().setTradingDay(true);
        resetFundDownload();
    }
}
