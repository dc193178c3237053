// Stand-in for java8.util.function.Consumer (shrunk name j.a.j0.d), left for the billing and subscription code: hands on to java.util.function.Consumer.
package j.a.j0;

public interface d<T> extends java.util.function.Consumer<T> {
}
