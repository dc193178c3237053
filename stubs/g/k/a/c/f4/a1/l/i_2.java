// Stand-in for the media library's DASH ranged URI (shrunk name g.k.a.c.f4.a1.l.i_2).
package g.k.a.c.f4.a1.l;

public final class i_2 {
    public final long a_4; // start
    public final long b;   // length
    public final String c; // reference URI

    public i_2(String referenceUri, long start, long length) {
        c = referenceUri;
        a_4 = start;
        b = length;
    }
}
