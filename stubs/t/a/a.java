// Stand-in for timber.log.Timber (shrunk name t.a.a; field d = the forest tree, type b), for the code in app/billing alone: hands on to Timber.
package t.a;

import timber.log.Timber;

/**
 * Forwards calls unchanged to Timber's shared tree: a debug, c error, g info, k warn.
 */
public final class a {
    public static final b d = new b(Timber.asTree());

    public static final class b {
        private final Timber.Tree t;

        b(Timber.Tree t) {
            this.t = t;
        }

        public void a(String message, Object... args) {
            t.d(message, args);
        }

        public void c(String message, Object... args) {
            t.e(message, args);
        }

        public void g(String message, Object... args) {
            t.i(message, args);
        }

        public void k(String message, Object... args) {
            t.w(message, args);
        }
    }
}
