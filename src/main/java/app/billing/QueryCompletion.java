package app.billing;

import java.util.List;

public final class QueryCompletion implements g.b.a.a.m {
    public final j.a.i0.a emitter;
    public final List items;

    public QueryCompletion(j.a.i0.a emitter, List items) {
        this.emitter = emitter;
        this.items = items;
    }

    /**
     * Adds the callback's purchases to the list given at construction; the subject emits that
     * list, then completes.
     */
    public final void onResult(g.b.a.a.f_2 dbResult, List list) {
        j.a.i0.a subject = this.emitter;
        if (list != null) {
            this.items.addAll(list);
        }
        subject.g(this.items);
        subject.j();
    }
}
