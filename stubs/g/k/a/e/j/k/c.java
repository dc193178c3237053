// Stand-in for the billing library's unmodifiable iterator (shrunk name g.k.a.e.j.k.c): hands on to a java.util.Iterator.
package g.k.a.e.j.k;

import java.util.Iterator;

public class c<E> implements Iterator<E> {
    private final Iterator<? extends E> it;

    c(Iterator<? extends E> it) {
        this.it = it;
    }

    public boolean hasNext() {
        return it.hasNext();
    }

    public E next() {
        return it.next();
    }
}
