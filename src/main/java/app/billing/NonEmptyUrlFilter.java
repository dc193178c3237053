/*
 * Stream predicate that keeps purchase transactions whose url is neither null nor empty, since
 * TextUtils.isEmpty rejects both.
 */
package app.billing;

import android.text.TextUtils;

import app.billing.receipt.PurchaseTransaction;

public final class NonEmptyUrlFilter implements j.a.j0.n_2 {
    public static final NonEmptyUrlFilter INSTANCE = new NonEmptyUrlFilter();

    @Override
    public final boolean test(Object obj) {
        return !TextUtils.isEmpty(((PurchaseTransaction) obj).url);
    }
}
