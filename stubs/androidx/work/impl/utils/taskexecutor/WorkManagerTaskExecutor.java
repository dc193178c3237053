// Stand-in for androidx.work's WorkManagerTaskExecutor (androidx.work.impl.utils.taskexecutor): mBackgroundExecutor runs background work.
package androidx.work.impl.utils.taskexecutor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class WorkManagerTaskExecutor {
    /**
     * A fixed daemon thread; WorkManager's wraps an executor passed in.
     */
    public final Executor mBackgroundExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "work");
        thread.setDaemon(true);
        return thread;
    });
}
