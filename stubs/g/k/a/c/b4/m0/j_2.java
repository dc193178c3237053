// Stand-in for the media library's parsed PSSH atom (shrunk name g.k.a.c.b4.m0.j_2).
package g.k.a.c.b4.m0;

import java.util.UUID;

public final class j_2 {
    public final UUID a;
    public final int b;     // version
    public final byte[] c;  // scheme data

    public j_2(UUID uuid, int version, byte[] data) {
        a = uuid;
        b = version;
        c = data;
    }
}
