// Stand-in for java8.util.concurrent.CompletableFuture (shrunk name j.a.i0.a), left for the billing code: hands on to CompletableFuture; g sets the value, j completes with it.
package j.a.i0;

import java.util.concurrent.CompletableFuture;

public class a<T> extends CompletableFuture<T> {
    private T value;

    public void g(T v) {
        value = v;
    }

    public void j() {
        complete(value);
    }
}
