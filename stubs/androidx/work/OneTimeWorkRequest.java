// Stand-in for androidx.work.OneTimeWorkRequest and its Builder.
package androidx.work;

import androidx.work.impl.model.WorkSpec;

public final class OneTimeWorkRequest extends WorkRequest {
    OneTimeWorkRequest(WorkSpec spec) {
        super(spec);
    }

    public static final class Builder extends WorkRequest.Builder {
        public Builder(Class<? extends Worker> worker) {
            super(worker);
        }

        /**
         * Returns a WorkRequest, where the library's build returns a OneTimeWorkRequest.
         */
        @Override
        public WorkRequest build() {
            return new OneTimeWorkRequest(mWorkSpec);
        }
    }
}
