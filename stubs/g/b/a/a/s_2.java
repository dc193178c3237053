// Stand-in for the billing library's product details timeout (shrunk name g.b.a.a.s_2).
package g.b.a.a;

import java.util.ArrayList;

public final class s_2 implements Runnable {
    private final c client;
    private final h listener;

    public s_2(c client, h listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        client.h(a0.a(24, 7, c0.k));
        listener.a(c0.k, new ArrayList<>());
    }
}
