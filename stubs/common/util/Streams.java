// Stand-in for a stream factory helper (common.util.Streams), left for the billing code: stream hands on to i.c.y.a.
package common.util;

import java.util.Collection;

import j.a.k0.n2;

public final class Streams {
    public static <T> n2<T> stream(Collection<? extends T> c) {
        return i.c.y.a.B1(c);
    }
}
