// Stand-in for the media library's Metadata (shrunk name g.k.a.c.d4.a): a list of entries.
package g.k.a.c.d4;

import java.util.List;

public final class a {
    /** Metadata.Entry. */
    public interface b {
    }

    public final b[] a_4;

    public a(List<? extends b> entries) {
        a_4 = entries.toArray(new b[0]);
    }
}
