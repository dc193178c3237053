// Stand-in for okhttp3.HttpUrl (shrunk name p.a0): field j is the URL text.
package p;

public final class a0 {
    public final String j;

    a0(okhttp3.HttpUrl url) {
        this.j = url.toString();
    }
}
