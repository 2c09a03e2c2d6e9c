// Stand-in for org.simple.eventbus (AndroidEventBus), which no registry serves: only getDefault and post, which the app calls; nothing subscribes through it, so a posted event reaches no one.
package org.simple.eventbus;

public final class EventBus {

    private static final EventBus DEFAULT = new EventBus();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /** No subscriber exists: the event goes to no one. */
    public void post(Object event) {
    }
}
