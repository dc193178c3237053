// Stand-in for androidx.work's WorkSpec (androidx.work.impl.model): the worker class name and the initial delay in ms.
package androidx.work.impl.model;

public final class WorkSpec {
    public final String workerClassName;
    public long initialDelay;

    public WorkSpec(String workerClassName) {
        this.workerClassName = workerClassName;
    }
}
