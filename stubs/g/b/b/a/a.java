// Stand-in for an outlined billing library helper (shrunk name g.b.b.a.a): log a failure, then report a result.
package g.b.b.a;

import android.os.Bundle;

import g.b.a.a.c;
import g.b.a.a.f_2;

public final class a {
    public static void U(int reason, int operation, f_2 logged, c client, f_2 delivered) {
        client.h(g.b.a.a.a0.a(reason, operation, logged));
        client.c(delivered);
    }

    public static Bundle m0(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
