// Stand-in for okhttp3.OkHttpClient (shrunk name p.e0): hands on to a real OkHttpClient.
package p;

import okhttp3.OkHttpClient;

public final class e0 {
    private final OkHttpClient client;

    public e0(OkHttpClient client) {
        this.client = client;
    }

    public f_2 a(g0 request) {
        return new p.p0.g.e_2(client.newCall(request.a));
    }
}
