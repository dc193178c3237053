// Stand-in for java8.util.stream.Stream (shrunk name j.a.k0.n2), left for the billing code: the stream type; b2 hands on to java.util.stream.
package j.a.k0;

import java.util.function.Predicate;

import j.a.t_2;

public interface n2<T> {
    n2<T> b(Predicate<? super T> predicate);

    t_2<T> c();
}
