// Stand-in for java8.util.function.Function (shrunk name j.a.j0.g_2), left for the billing, subscription and storage code: hands on to java.util.function.Function.
package j.a.j0;

public interface g_2<T, R> extends java.util.function.Function<T, R> {
}
