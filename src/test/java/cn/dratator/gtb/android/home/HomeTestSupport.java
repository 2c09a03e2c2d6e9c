package cn.dratator.gtb.android.home;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import backend.HomeRoutes;
import backend.User;
import cn.dratator.gtb.android.TestBackend;
import cn.dratator.gtb.android.base.bean.MessageEvent;

/** The Home fragments against the stand-in, recording what the app posts. */
class HomeTestSupport extends TestBackend {

    private final EventLog events = new EventLog();

    HomeTestSupport() {
        EventBus.getDefault().register(events);
    }

    static HomeRoutes home() {
        return HomeRoutes.of(server());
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
    User login() throws Exception {
        return login(newUser(0));
    }

    @Override
    public void close() {
        EventBus.getDefault().unregister(events);
        super.close();
    }

    public static class EventLog {
        final List<MessageEvent> events = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            events.add(event);
        }
    }
}
