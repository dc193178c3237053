// Stand-in for androidx.work's WorkContinuationImpl (androidx.work.impl): enqueue() enqueues the unique work.
package androidx.work.impl;

import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkRequest;

import java.util.List;

public final class WorkContinuationImpl {
    private final WorkManagerImpl manager;
    private final String name;
    private final List<? extends WorkRequest> work;

    /**
     * policy and parents are ignored here, where the library's continuation keeps both.
     */
    public WorkContinuationImpl(WorkManagerImpl manager, String name, ExistingWorkPolicy policy,
                                List<? extends WorkRequest> work, List<WorkContinuationImpl> parents) {
        this.manager = manager;
        this.name = name;
        this.work = work;
    }

    // REPLACE (the only policy): earlier work under the name is cancelled first.
    public void enqueue() {
        manager.cancelUniqueWork(name);
        manager.schedule(name, work);
    }
}
