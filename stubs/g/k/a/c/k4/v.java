// Stand-in for the media library's Log (shrunk name g.k.a.c.k4.v): hands on to android.util.Log.
package g.k.a.c.k4;

import android.util.Log;

public final class v {
    public static void c(String tag, String message) {
        Log.e(tag, message);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    public static void g(String tag, String message, Throwable t) {
        Log.w(tag, message, t);
    }
}
