package cn.dratator.gtb.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;
import backend.State;
import backend.User;
import cn.dratator.gtb.android.user.UserBean;
import cn.dratator.gtb.android.user.UserManager;

/**
 * The backend stand-in for tests, on 127.0.0.1 at the port of the app's server setting gtb.server
 * (the build reserves a free one); without the setting, on a free port that the setting then names.
 * An instance hosts screens (fragments in a plain FragmentActivity, activities by intent), makes
 * stand-in users and logs them in as the login screens do, and reads what the app shows and
 * starts; close() ends the screens and logs out. Each area's test support extends it.
 */
public class TestBackend {

    private static BackendServer server;
    private static int phones;
    protected final List<ActivityController<?>> controllers = new ArrayList<>();

    static {
        // Retrofit hands its answers to the main thread only on Android's VM; Robolectric hosts
        // the app on the JVM, so it is told which VM the app expects.
        System.setProperty("java.vm.name", "Dalvik");
    }

    public TestBackend() {
        server();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ShadowToast.reset();
    }

    public static synchronized BackendServer server() {
        resetFundDownload();
        if (server == null) {
            String setting = System.getProperty("gtb.server");
            server = BackendServer.start(setting == null ? 0 : URI.create(setting).getPort());
            System.setProperty("gtb.server", server.url());
        }
        return server;
    }

    public static State state() {
        return server().state();
    }

    /**
     * TradeApi lets one fund download run at a time; one that a test's end cut off would leave the
     * next test's downloads skipped, so each test starts with none running.
     */
    protected static void resetFundDownload() {
        try {
            java.lang.reflect.Field running = cn.dratator.gtb.android.trade.TradeApi.class.getDeclaredField("fundEnd");
            running.setAccessible(true);
            running.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (answers arrive on OkHttp's threads). */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            idle();
            Thread.sleep(20);
        }
    }

    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs what the main looper has due within the next moment (postDelayed work). */
    public static void later(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A new stand-in user (password "secret") with this money on the account. */
    public static User newUser(double money) {
        User u = state().addUser("1370000" + String.format("%04d", ++phones), "secret");
        u.money = money;
        return u;
    }

    /** Logs the user in as the login screens do, and waits for the money download that login starts. */
    public static User login(User u) throws Exception {
        UserBean bean = new UserBean();
        bean.userId = u.userId;
        bean.phone = u.phone;
        bean.mobile = u.phone;
        bean.nickName = u.nickname;
        bean.token = state().login(u);
        UserManager.setUserBean(bean);
        await(() -> UserManager.getUserBean().moneyBean != null);
        return u;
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

    public <A extends Activity> A start(Class<A> type) {
        return start(type, new Intent());
    }

    /** Starts and resumes the activity with the intent's extras. */
    public <A extends Activity> A start(Class<A> type, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup();
        controllers.add(c);
        idle();
        return c.get();
    }

    /** Starts the activity of the intent (one the app asked for) and resumes it. */
    @SuppressWarnings("unchecked")
    public <A extends Activity> A start(Intent intent) {
        try {
            return start((Class<A>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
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

    /** The next activity the app started; it must be of the given class. */
    public static Intent started(Class<?> type) {
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The binding of an activity's layout. */
    @SuppressWarnings("unchecked")
    public static <B extends ViewDataBinding> B binding(Activity activity) {
        return (B) DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The first list below the view. */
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

    /** Waits for the row at the position of the first list below the view, lays it out on screen and gives its view. */
    public static View row(View root, int position) throws Exception {
        RecyclerView rv = list(root);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        await(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the view with this id (0: the row itself) in the row at the position. */
    public static void clickInRow(RecyclerView rv, int position, int id) throws Exception {
        Thread.sleep(510); // a list takes one click in 500 ms
        View row = row(rv, position);
        (id == 0 ? row : row.findViewById(id)).performClick();
        idle();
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

    public void close() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            controllers.get(i).pause().stop().destroy();
        }
        controllers.clear();
        if (UserManager.isLogin()) {
            UserManager.logout();
        }
    }
}
