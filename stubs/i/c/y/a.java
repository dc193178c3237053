// Stand-in for a shrunk holder of static library helpers (i.c.y.a), left for the billing code: stream factories (java.util.stream).
package i.c.y;

import java.util.Collection;
import java.util.stream.Stream;

import j.a.k0.b2;
import j.a.k0.n2;

public final class a {
    public static <T> n2<T> B1(Collection<? extends T> c) {
        return new b2.f_2<T>((Stream<T>) c.stream());
    }

    public static <T> n2<T> Y() {
        return new b2.f_2<T>(Stream.empty());
    }
}
