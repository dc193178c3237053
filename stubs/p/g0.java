// Stand-in for okhttp3.Request (shrunk name p.g0): wraps a real okhttp3.Request; field b is its URL.
package p;

public final class g0 {
    public final a0 b;
    final okhttp3.Request a;

    public g0(okhttp3.Request request) {
        this.a = request;
        this.b = new a0(request.url());
    }
}
