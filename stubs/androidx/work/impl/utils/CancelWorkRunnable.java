// Stand-in for androidx.work's CancelWorkRunnable (androidx.work.impl.utils): cancels the work of a unique name.
package androidx.work.impl.utils;

import androidx.work.impl.WorkManagerImpl;

public final class CancelWorkRunnable implements Runnable {
    private final WorkManagerImpl manager;
    private final String name;

    /**
     * allowReschedule is ignored here, unlike the library.
     */
    public CancelWorkRunnable(WorkManagerImpl manager, String name, boolean allowReschedule) {
        this.manager = manager;
        this.name = name;
    }

    @Override
    public void run() {
        manager.cancelUniqueWork(name);
    }
}
