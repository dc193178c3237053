// Stand-in for org.greenrobot.eventbus.EventBus (shrunk name r.c.a.c): hands on to the default EventBus.
package r.c.a;

import org.greenrobot.eventbus.EventBus;

public final class c {
    private static final c DEFAULT = new c();

    public static c b() {
        return DEFAULT;
    }

    public void g(Object event) {
        EventBus.getDefault().post(event);
    }
}
