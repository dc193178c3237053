// Stand-in for java8.util.function.Predicate (shrunk name j.a.j0.n_2), left for the billing, subscription and storage code: hands on to java.util.function.Predicate.
package j.a.j0;

public interface n_2<T> extends java.util.function.Predicate<T> {
}
