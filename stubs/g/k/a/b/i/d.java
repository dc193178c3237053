// Stand-in for the transport library's logging backend HTTP types (shrunk name g.k.a.b.i.d): request a, response b.
package g.k.a.b.i;

import java.net.URL;

public final class d {
    public static final class a {
        public final URL a;
        public final Object b;  // request body
        public final String c;  // API key

        public a(URL url, Object body, String apiKey) {
            a = url;
            b = body;
            c = apiKey;
        }
    }

    public static final class b {
        public final URL b; // redirect target, null when there is none

        public b(URL redirect) {
            b = redirect;
        }
    }
}
