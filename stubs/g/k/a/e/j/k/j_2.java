// Stand-in for the billing library's empty immutable list holder (shrunk name g.k.a.e.j.k.j_2).
package g.k.a.e.j.k;

import java.util.Collections;

public final class j_2 {
    public static final e_2 f = e_2.w(Collections.emptyList());
}
