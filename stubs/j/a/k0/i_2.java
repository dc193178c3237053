// Stand-in for java8.util.stream.Collector (shrunk name j.a.k0.i_2), left for the billing code: hands on to java.util.stream.Collector.
package j.a.k0;

public interface i_2<T, A, R> extends java.util.stream.Collector<T, A, R> {
}
