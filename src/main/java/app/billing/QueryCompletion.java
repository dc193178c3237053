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
     * The list from the callback is ignored. The subject always emits the list given at
     * construction, then completes.
     */
    public final void onResult(g.b.a.a.f_2 dbResult, List list) {
        j.a.i0.a subject = this.emitter;
        subject.g(this.items);
        subject.j();
    }
}
