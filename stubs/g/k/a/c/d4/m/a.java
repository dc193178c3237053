// Stand-in for the media library's ID3 frame predicate (shrunk name g.k.a.c.d4.m.a).
package g.k.a.c.d4.m;

public interface a {
    /** Accepts no frame. */
    a a = (majorVersion, frameId) -> false;

    boolean b(int majorVersion, String frameId);
}
