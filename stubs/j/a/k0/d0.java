// Stand-in for java8.util.stream.Collectors (shrunk name j.a.k0.d0), left for the billing code: hands on to java.util.stream.Collectors.
package j.a.k0;

import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BinaryOperator;
import java.util.function.Supplier;
import java.util.stream.Collector;
import java.util.stream.Collectors;

import j.a.j0.g_2;

public final class d0 {
    public static <T> i_2<T, ?, List<T>> c() {
        return w(Collectors.toList());
    }

    private static <T, A, R> i_2<T, A, R> w(Collector<T, A, R> c) {
        return new a<>(c.supplier(), c.accumulator(), c.combiner(), c.finisher()::apply, c.characteristics());
    }

    public static final class a<T, A, R> implements i_2<T, A, R> {
        private final Supplier<A> supplier;
        private final BiConsumer<A, T> accumulator;
        private final BinaryOperator<A> combiner;
        private final g_2<A, R> finisher;
        private final Set<Characteristics> characteristics;

        public a(Supplier<A> supplier, BiConsumer<A, T> accumulator, BinaryOperator<A> combiner,
                g_2<A, R> finisher, Set<Characteristics> characteristics) {
            this.supplier = supplier;
            this.accumulator = accumulator;
            this.combiner = combiner;
            this.finisher = finisher;
            this.characteristics = characteristics;
        }

        public Supplier<A> supplier() { return supplier; }
        public BiConsumer<A, T> accumulator() { return accumulator; }
        public BinaryOperator<A> combiner() { return combiner; }
        public java.util.function.Function<A, R> finisher() { return finisher; }
        public Set<Characteristics> characteristics() { return characteristics; }
    }
}
