// Stand-in for a stream factory helper (common.util.Streams, one class for the two names the code used): hands on to i.c.y.a.
package common.util;

import java.util.Collection;

import j.a.k0.n2;

public final class Streams {
    public static <T> n2<T> stream(Collection<? extends T> c) {
        return i.c.y.a.B1(c);
    }

    public static <T> n2<T> of(T[] array) {
        return i.c.y.a.a1(array);
    }
}
