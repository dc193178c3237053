// Stand-in for the billing library's purchases query timeout (shrunk name g.b.a.a.o_2).
package g.b.a.a;

import java.util.ArrayList;

public final class o_2 implements Runnable {
    private final c client;
    private final m completion;

    public o_2(c client, m completion) {
        this.client = client;
        this.completion = completion;
    }

    @Override
    public void run() {
        client.h(a0.a(24, 9, c0.k));
        completion.onResult(c0.k, new ArrayList<>());
    }
}
