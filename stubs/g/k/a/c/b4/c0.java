// Stand-in for the media library's Vorbis comment header (shrunk name g.k.a.c.b4.c0).
package g.k.a.c.b4;

public final class c0 {
    public final String vendor;
    public final String[] comments;
    public final int length;

    public c0(String vendor, String[] comments, int length) {
        this.vendor = vendor;
        this.comments = comments;
        this.length = length;
    }
}
