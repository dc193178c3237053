// Stand-in for java8.util.Optional (shrunk name j.a.t_2), left for the billing and subscription code and the values they take from the app: hands on to java.util.Optional; field a is the value or null.
package j.a;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;

public final class t_2<T> {
    public static final t_2 b = new t_2<>(null);
    public final T a;

    public t_2(T value) {
        this.a = value;
    }

    public static <T> t_2<T> h(T value) {
        return value == null ? b : new t_2<>(value);
    }

    public static <T> t_2<T> g(T value) {
        return new t_2<>(java.util.Objects.requireNonNull(value));
    }

    private Optional<T> o() {
        return Optional.ofNullable(a);
    }

    public boolean e() {
        return a != null;
    }

    public T c() {
        return o().get();
    }

    public T j(T other) {
        return o().orElse(other);
    }

    public t_2<T> a(Predicate<? super T> predicate) {
        return h(o().filter(predicate).orElse(null));
    }

    public t_2<T> b(Predicate<? super T> predicate) {
        return a(predicate);
    }

    public <U> t_2<U> f(Function<? super T, ? extends U> fn) {
        return h(o().map(fn).orElse(null));
    }
}
