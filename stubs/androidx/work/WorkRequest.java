// Stand-in for androidx.work.WorkRequest: field mWorkSpec is the work spec.
package androidx.work;

import androidx.work.impl.model.WorkSpec;

public abstract class WorkRequest {
    public final WorkSpec mWorkSpec;

    protected WorkRequest(WorkSpec spec) {
        this.mWorkSpec = spec;
    }

    public abstract static class Builder {
        public final WorkSpec mWorkSpec;

        protected Builder(Class<? extends Worker> worker) {
            // No random UUID work id is made here, unlike the library.
            this.mWorkSpec = new WorkSpec(worker.getName());
        }

        public abstract WorkRequest build();
    }
}
