/*
 * Static shortcut that posts any event to the default greenrobot EventBus instance.
 */
package app.base.data.events;

/**
 * Posts on the app's one event bus.
 */
public final class EventBus {
    public static void post(Object event) {
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }
}
