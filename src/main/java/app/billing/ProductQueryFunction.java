/*
 * Runs a product query of type query.a on the client it receives and returns the list taken from
 * the subject. A QueryCompletion wraps the subject and the list given at construction. Each early
 * failure makes the subject emit that list unchanged and complete: a() false, an empty type, or g
 * returning null. Otherwise the completion goes to v and o_2. Each onResult adds into the same
 * shared list, so repeated applies add up in one list.
 */
package app.billing;

import android.text.TextUtils;

import g.b.a.a.b;
import g.k.a.e.j.k.t_2;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

public final class ProductQueryFunction implements j.a.j0.g_2 {
    public final g.b.a.a.l_2 query;
    public final j.a.i0.a emitter;
    public final List products;

    public ProductQueryFunction(g.b.a.a.l_2 query, j.a.i0.a subject, List list) {
        this.query = query;
        this.emitter = subject;
        this.products = list;
    }

    @Override
    public final Object apply(Object obj) {
        g.b.a.a.l_2 query = this.query;
        j.a.i0.a subject = this.emitter;
        List dst = this.products;
        b client = (b) obj;
        QueryCompletion completion = new QueryCompletion(subject, dst);
        g.b.a.a.c base = (g.b.a.a.c) client;
        Objects.requireNonNull(base);
        String productType = query.a;
        if (!base.a()) {
            base.h(g.b.a.a.a0.a(2, 9, g.b.a.a.c0.j));
            g.k.a.e.j.k.p_2 emptyIterator = g.k.a.e.j.k.e_2.c;
            g.k.a.e.j.k.e_2 productDetailsList = g.k.a.e.j.k.j_2.f;
            j.a.i0.a completionEmitter = completion.emitter;
            completionEmitter.g(completion.items);
            completionEmitter.j();
        } else if (TextUtils.isEmpty(productType)) {
            t_2.e("BillingClient", "Please provide a valid product type.");
            base.h(g.b.a.a.a0.a(50, 9, g.b.a.a.c0.e));
            g.k.a.e.j.k.p_2 emptyIterator = g.k.a.e.j.k.e_2.c;
            g.k.a.e.j.k.e_2 productDetailsList = g.k.a.e.j.k.j_2.f;
            j.a.i0.a completionEmitter = completion.emitter;
            completionEmitter.g(completion.items);
            completionEmitter.j();
        } else if (base.g(new g.b.a.a.v(base, productType, completion), 30000L, new g.b.a.a.o_2(base, completion), base.b()) == null) {
            base.h(g.b.a.a.a0.a(25, 9, base.d()));
            g.k.a.e.j.k.p_2 emptyIterator = g.k.a.e.j.k.e_2.c;
            g.k.a.e.j.k.e_2 productDetailsList = g.k.a.e.j.k.j_2.f;
            j.a.i0.a completionEmitter = completion.emitter;
            completionEmitter.g(completion.items);
            completionEmitter.j();
        }

        try {
            // If get throws InterruptedException or ExecutionException, the stack trace is printed
            // and the list given at construction is returned instead.
            dst = (List) subject.get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        return dst;
    }
}
