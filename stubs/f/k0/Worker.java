// Stand-in for androidx.work.Worker (its shrunk name is not written by the app): the base of work run by f.k0.y.l_2.
package f.k0;

import android.content.Context;

public abstract class Worker {
    private final Context context;

    public Worker(Context context) {
        this.context = context;
    }

    public Context getApplicationContext() {
        return context;
    }

    public abstract void doWork();
}
