// Stand-in for the media library's Vorbis comment entry (shrunk name g.k.a.c.d4.p.a).
package g.k.a.c.d4.p;

public final class a implements g.k.a.c.d4.a.b {
    public final String key;
    public final String value;

    public a(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
