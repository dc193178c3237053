// Stand-in for a java8.util.stream pipeline stage (shrunk name j.a.k0.g2): a filter or a sort of its upstream, handed on to Stream.
package j.a.k0;

import java.util.Comparator;

import j.a.j0.n_2;

public class g2<T> extends b2<T> {
    public g2(b2<T> upstream, n_2<? super T> predicate) {
        super(upstream.s.filter(predicate));
    }

    public g2(b2<T> upstream, Comparator<? super T> comparator) {
        super(upstream.s.sorted(comparator));
    }
}
