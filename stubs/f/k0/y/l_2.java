// Stand-in for androidx.work's WorkManagerImpl (shrunk name f.k0.y.l_2): runs each worker on the main looper after its delay.
package f.k0.y;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import f.k0.v;

import timber.log.Timber;

public final class l_2 {
    private static l_2 instance;
    public final f.k0.y.t.s.b d = new f.k0.y.t.s.b();
    private Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, List<Runnable>> scheduled = new HashMap<>();

    private l_2(Context context) {
        this.context = context;
    }

    public static synchronized l_2 a(Context context) {
        if (instance == null) {
            instance = new l_2(context.getApplicationContext());
        }
        // Work runs with the application that asks last (a new one per Robolectric test).
        instance.context = context.getApplicationContext();
        return instance;
    }

    public synchronized void b(String name) {
        List<Runnable> runs = scheduled.remove(name);
        if (runs != null) {
            for (Runnable run : runs) {
                handler.removeCallbacks(run);
            }
        }
    }

    synchronized void c(String name, List<? extends v> work) {
        List<Runnable> runs = new ArrayList<>();
        for (v request : work) {
            Runnable run = () -> {
                try {
                    request.b.a.getConstructor(Context.class).newInstance(context).doWork();
                } catch (ReflectiveOperationException e) {
                    Timber.e(e);
                }
            };
            runs.add(run);
            handler.postDelayed(run, request.b.g_4);
        }
        scheduled.put(name, runs);
    }
}
