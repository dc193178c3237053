// Stand-in for a stream factory helper (lib.util.stream.Streams): hands on to i.c.y.a.
package lib.util.stream;

import j.a.k0.n2;

public final class Streams {
    public static <T> n2<T> of(T[] array) {
        return i.c.y.a.a1(array);
    }
}
