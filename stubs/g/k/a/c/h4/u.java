// Stand-in for the media library's track selection (shrunk name g.k.a.c.h4.u).
package g.k.a.c.h4;

public interface u {
    int length();

    /** True when the track at index is excluded at nowMs. */
    boolean a(int index, long nowMs);
}
