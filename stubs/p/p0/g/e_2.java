// Stand-in for okhttp3.internal.connection.RealCall (shrunk name p.p0.g.e_2): o enqueues the real call.
package p.p0.g;

import okhttp3.Call;
import okhttp3.Callback;

public final class e_2 implements p.f_2 {
    private final Call call;

    public e_2(Call call) {
        this.call = call;
    }

    public void o(Callback callback) {
        call.enqueue(callback);
    }
}
