// Stand-in for androidx.work.Worker: the base of work run by WorkManagerImpl.
package androidx.work;

import android.content.Context;

public abstract class Worker {
    private final Context context;

    public Worker(Context context) {
        this.context = context;
    }

    public Context getApplicationContext() {
        return context;
    }

    /**
     * Returns nothing here, where the library's doWork returns a Result.
     */
    public abstract void doWork();
}
