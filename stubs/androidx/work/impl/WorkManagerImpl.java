// Stand-in for androidx.work's WorkManagerImpl (androidx.work.impl): runs each worker on the main looper after its delay.
package androidx.work.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.work.WorkRequest;
import androidx.work.Worker;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public final class WorkManagerImpl {
    private static WorkManagerImpl instance;
    public final WorkManagerTaskExecutor mWorkTaskExecutor = new WorkManagerTaskExecutor();
    private Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, List<Runnable>> scheduled = new HashMap<>();

    private WorkManagerImpl(Context context) {
        this.context = context;
    }

    public static synchronized WorkManagerImpl getInstance(Context context) {
        if (instance == null) {
            instance = new WorkManagerImpl(context.getApplicationContext());
        }
        // Work runs with the application that asks last (a new one per Robolectric test).
        instance.context = context.getApplicationContext();
        return instance;
    }

    /**
     * Cancels at once and returns nothing, where the library's cancelUniqueWork returns an
     * Operation.
     */
    public synchronized void cancelUniqueWork(String name) {
        List<Runnable> runs = scheduled.remove(name);
        if (runs != null) {
            for (Runnable run : runs) {
                handler.removeCallbacks(run);
            }
        }
    }

    /**
     * Work is held only in memory and run on the main looper once its delay ends, where the
     * library stores it and runs workers off the main thread.
     */
    synchronized void schedule(String name, List<? extends WorkRequest> work) {
        List<Runnable> runs = new ArrayList<>();
        for (WorkRequest request : work) {
            Runnable run = () -> {
                try {
                    Class.forName(request.mWorkSpec.workerClassName).asSubclass(Worker.class)
                            .getConstructor(Context.class).newInstance(context).doWork();
                } catch (ReflectiveOperationException e) {
                    Timber.e(e);
                }
            };
            runs.add(run);
            handler.postDelayed(run, request.mWorkSpec.initialDelay);
        }
        scheduled.put(name, runs);
    }
}
