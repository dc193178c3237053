// Stand-in for the media library's DASH representation (shrunk name g.k.a.c.f4.a1.l.j_2).
package g.k.a.c.f4.a1.l;

import java.util.List;

public class j_2 {
    public static final class BaseUrl {
        public final String a_4;

        public BaseUrl(String url) {
            a_4 = url;
        }
    }

    public final List<BaseUrl> b;
    private final String cacheKey;

    public j_2(List<BaseUrl> baseUrls, String cacheKey) {
        b = baseUrls;
        this.cacheKey = cacheKey;
    }

    /** The cache key, or null when none is set. */
    public String k() {
        return cacheKey;
    }
}
