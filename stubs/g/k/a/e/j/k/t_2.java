// Stand-in for the billing library's logging and bundle helper (shrunk name g.k.a.e.j.k.t_2): logs through android.util.Log.
package g.k.a.e.j.k;

import android.os.Bundle;
import android.util.Log;

public final class t_2 {
    public static void d(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void f(String tag, String msg, Throwable t) {
        Log.w(tag, msg, t);
    }

    /** The response code; a missing bundle or code counts as 6 (error). */
    public static int a(Bundle bundle, String tag) {
        if (bundle == null) {
            e(tag, "Unexpected null bundle received!");
            return 6;
        }
        // A missing code gives 6 here; the library instead logs and returns 0 (OK).
        return bundle.getInt("RESPONSE_CODE", 6);
    }

    public static String c(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }
}
