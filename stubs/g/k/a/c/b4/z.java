// Stand-in for the media library's TrackOutput (shrunk name g.k.a.c.b4.z).
package g.k.a.c.b4;

import g.k.a.c.k4.d0;

public interface z {
    /** Takes length bytes of sample data from data's position. */
    void c(d0 data, int length);

    /** Ends a sample: its time, flags (1 = key frame), size, offset from the end of the data, crypto data or null. */
    void d(long timeUs, int flags, int size, int offset, Object cryptoData);
}
