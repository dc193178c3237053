// Stand-in for java8.util.stream.ReferencePipeline (shrunk name j.a.k0.b2), left for the billing code: hands on to a java.util.stream.Stream.
package j.a.k0;

import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Stream;

import j.a.t_2;

public class b2<T> implements n2<T> {
    final Stream<T> s;

    b2(Stream<T> s) {
        this.s = s;
    }

    public n2<T> b(Predicate<? super T> predicate) {
        return new b2<>(s.filter(predicate));
    }

    public <R> n2<R> F(Function<? super T, ? extends R> mapper) {
        return new b2<>(s.<R>map(mapper));
    }

    public <R> R f(i_2<? super T, ?, R> collector) {
        return s.collect(collector);
    }

    public t_2<T> c() {
        return t_2.h(s.findFirst().orElse(null));
    }

    public static class f_2<T> extends b2<T> {
        public f_2(Stream<T> s) {
            super(s);
        }
    }
}
