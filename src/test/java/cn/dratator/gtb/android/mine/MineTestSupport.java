package cn.dratator.gtb.android.mine;

import static cn.dratator.gtb.android.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.MineRoutes;
import backend.User;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.TestBackend;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.user.UserBean;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.user.UserVoucherStatus;

/**
 * Opens the Mine screens against the backend stand-in: makes users, logs them in as the login
 * screens and MainActivity do, starts activities and the ones the app asked for, and reads what a
 * screen shows. close() ends it all.
 */
public class MineTestSupport {

    private static int phones;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    public MineTestSupport() {
        TestBackend.server();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ShadowToast.reset();
    }

    public static BackendServer server() {
        return TestBackend.server();
    }

    public static MineRoutes mine() {
        return MineRoutes.of(server());
    }

    /** A new stand-in user (password "secret") with this money on the account. */
    public User newUser(double money) {
        User u = server().state().addUser("1370000" + String.format("%04d", ++phones), "secret");
        u.money = money;
        return u;
    }

    public User login(double money) throws Exception {
        return login(newUser(money));
    }

    /** Logs the user in as the login screens do, then reads the fund and status as MainActivity does. */
    public User login(User u) throws Exception {
        UserBean bean = new UserBean();
        bean.userId = u.userId;
        bean.phone = u.phone;
        bean.mobile = u.phone;
        bean.nickName = u.nickname;
        bean.token = server().state().login(u);
        UserManager.setUserBean(bean);
        UserManager.checkUserStatus(new HttpCallBack<UserVoucherStatus>() {
            @Override
            public void onResponse(UserVoucherStatus data) {
                UserManager.userVoucherStatus = data;
            }

            @Override
            public void onFailureCode(String code, String errMsg) {
            }

            @Override
            public void onFailure(Throwable errorMsg) {
            }
        });
        await(() -> UserManager.getUserBean().moneyBean != null && UserManager.userVoucherStatus != null);
        return u;
    }

    public <A extends Activity> A start(Class<A> type) {
        return open(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Starts the activity of the intent (one the app asked for) and resumes it. */
    @SuppressWarnings("unchecked")
    public <A extends Activity> A open(Intent intent) {
        try {
            Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
            ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
            controllers.add(c);
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Shows the fragment in a new resumed activity. */
    public <F extends Fragment> F show(F fragment) {
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        controllers.add(c);
        c.get().setTheme(R.style.AppTheme);
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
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

    /** The binding of the last dialog of this type the screen shows. */
    public static <B extends ViewDataBinding> B dialog(FragmentActivity screen, Class<B> type) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = screen.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            View view = fragments.get(i).getView();
            if (view != null && type.isInstance(DataBindingUtil.getBinding(view))) {
                return type.cast(DataBindingUtil.getBinding(view));
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs what the main looper has due within the next moment (postDelayed work). */
    public static void later(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The editable fields under the view, in layout order. */
    public static List<EditText> fields(View root) {
        List<EditText> found = new ArrayList<>();
        collect(root, found);
        return found;
    }

    private static void collect(View view, List<EditText> found) {
        if (view instanceof EditText) {
            found.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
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
        // answers still on their way are handled before the app's statics are reset
        for (int i = 0; i < 10; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        for (int i = controllers.size() - 1; i >= 0; i--) {
            controllers.get(i).pause().stop().destroy();
        }
        controllers.clear();
        if (UserManager.isLogin()) {
            UserManager.logout();
        }
    }
}
