// Stand-in for androidx.work's WorkContinuationImpl (shrunk name f.k0.y.g_2): a() enqueues the unique work.
package f.k0.y;

import java.util.List;

import f.k0.v;

public final class g_2 {
    private final l_2 manager;
    private final String name;
    private final List<? extends v> work;

    public g_2(l_2 manager, String name, f.k0.g_2 policy, List<? extends v> work, List<g_2> parents) {
        this.manager = manager;
        this.name = name;
        this.work = work;
    }

    // REPLACE (the only policy): earlier work under the name is cancelled first.
    public void a() {
        manager.b(name);
        manager.c(name, work);
    }
}
