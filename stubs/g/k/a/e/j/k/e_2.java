// Stand-in for the billing library's immutable list (shrunk name g.k.a.e.j.k.e_2): an unmodifiable copy of a collection.
package g.k.a.e.j.k;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class e_2<E> extends AbstractList<E> {
    public static final p_2 c = new p_2<>(Collections.emptyIterator());
    private final List<E> items;

    e_2(Collection<? extends E> items) {
        this.items = new ArrayList<>(items);
    }

    public static <E> e_2<E> w(Collection<? extends E> items) {
        return new e_2<>(items);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public c<E> iterator() {
        return new c<>(items.iterator());
    }
}
