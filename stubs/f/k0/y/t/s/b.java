// Stand-in for androidx.work's task executor (shrunk name f.k0.y.t.s.b): field a runs background work.
package f.k0.y.t.s;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class b {
    public final Executor a = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "work");
        thread.setDaemon(true);
        return thread;
    });
}
