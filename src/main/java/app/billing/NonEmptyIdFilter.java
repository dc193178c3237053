/*
 * Predicate that keeps a SkuSearchResult only when its productId is neither null nor empty; any
 * other argument type fails the cast.
 */
package app.billing;

import android.text.TextUtils;

import app.billing.search.SkuSearchResult;

public final class NonEmptyIdFilter implements j.a.j0.n_2 {
    public static final NonEmptyIdFilter INSTANCE = new NonEmptyIdFilter();

    @Override
    public final boolean test(Object o) {
        return !TextUtils.isEmpty(((SkuSearchResult) o).productId);
    }
}
