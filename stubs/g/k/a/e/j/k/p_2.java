// Stand-in for the billing library's list iterator type (shrunk name g.k.a.e.j.k.p_2).
package g.k.a.e.j.k;

import java.util.Iterator;

public final class p_2<E> extends c<E> {
    p_2(Iterator<? extends E> it) {
        super(it);
    }
}
