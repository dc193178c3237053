// Stand-in for the media library's WAV chunk header (shrunk name g.k.a.c.b4.p0.d).
package g.k.a.c.b4.p0;

import g.k.a.c.b4.l_2;
import g.k.a.c.k4.d0;

import java.io.IOException;

public final class d {
    public final int a;   // chunk id
    public final long b;  // payload size

    private d(int id, long size) {
        a = id;
        b = size;
    }

    /** Peeks the 8-byte header: a big-endian id and a little-endian size. */
    public static d a(l_2 input, d0 scratch) throws IOException {
        input.n(scratch.a_4, 0, 8);
        scratch.J(0);
        return new d(scratch.h(), scratch.n());
    }
}
