package cn.dratator.gtb.android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.HomeRoutes;
import backend.User;
import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.TestBackend;
import cn.dratator.gtb.android.base.bean.MessageEvent;
import cn.dratator.gtb.android.user.UserBean;
import cn.dratator.gtb.android.user.UserManager;

/**
 * Hosts Home fragments in a plain FragmentActivity (MainActivity is not needed), logs a stand-in
 * user in and out, and records what the app starts and posts. close() ends it all.
 */
class HomeTestSupport {

    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private final EventLog events = new EventLog();
    private static int phones;

    HomeTestSupport() {
        TestBackend.server();
        EventBus.getDefault().register(events);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    static HomeRoutes home() {
        return HomeRoutes.of(TestBackend.server());
    }

    /** Shows the fragment in a new resumed activity. */
    <F extends Fragment> F show(F fragment) {
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        controllers.add(c);
        c.get().setTheme(R.style.AppTheme);
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    <A extends android.app.Activity> A start(Class<A> type) {
        ActivityController<A> c = Robolectric.buildActivity(type).setup();
        controllers.add(c);
        return c.get();
    }

    /** The next activity the app started; it must be of the given class. */
    static Intent started(Class<?> type) {
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The posted events with this tag (or event name). */
    List<MessageEvent> posted(String tagOrEvent) {
        List<MessageEvent> list = new ArrayList<>();
        for (MessageEvent e : events.events) {
            if (tagOrEvent.equals(e.tag) || tagOrEvent.equals(e.event)) {
                list.add(e);
            }
        }
        return list;
    }

    /** Logs a new stand-in user in, as the login screens do. */
    User login() {
        BackendServer s = TestBackend.server();
        User u = s.state().addUser("1376688" + String.format("%04d", ++phones), "secret");
        UserBean bean = new UserBean();
        bean.userId = u.userId;
        bean.phone = u.phone;
        bean.mobile = u.phone;
        bean.token = s.state().login(u);
        UserManager.setUserBean(bean);
        return u;
    }

    void close() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            controllers.get(i).pause().stop().destroy();
        }
        EventBus.getDefault().unregister(events);
        if (UserManager.isLogin()) {
            UserManager.logout();
        }
    }

    public static class EventLog {
        final List<MessageEvent> events = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            events.add(event);
        }
    }
}
