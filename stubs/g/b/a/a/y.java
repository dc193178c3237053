// Stand-in for the billing library's service connection (shrunk name g.b.a.a.y). The stand-in store answers
// in-process, so once bound the client is ready with the features of this library level.
package g.b.a.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class y implements ServiceConnection {
    private final c client;
    private final d listener;

    public y(c client, d listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.a = 2;
        client.i = client.l = client.n = client.p = client.s = true;
        client.i(a0.b(6));
        listener.e(c0.i);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Only resets the state; the library also calls onBillingServiceDisconnected on the
        // listener.
        client.a = 0;
    }
}
