// Stand-in for the billing library's purchases query task (shrunk name g.b.a.a.v): answers from the store's purchases,
// on the worker itself, so a caller blocked waiting for the answer cannot stall it.
package g.b.a.a;

import java.util.concurrent.Callable;

public final class v implements Callable<Object> {
    private final c client;
    private final String type;
    private final m completion;

    public v(c client, String type, m completion) {
        this.client = client;
        this.type = type;
        this.completion = completion;
    }

    @Override
    public Object call() {
        completion.onResult(c0.i, client.owned(null, type));
        return null;
    }
}
