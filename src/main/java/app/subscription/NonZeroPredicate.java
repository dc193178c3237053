/*
 * The same non-zero start timestamp check as NonZeroFunction, as a predicate; isFreeAccess applies
 * it after Subscription::isActive.
 */
package app.subscription;

import app.config.Subscription;

import j.a.j0.n_2;

public final class NonZeroPredicate implements n_2<Subscription> {

    public static final NonZeroPredicate INSTANCE = new NonZeroPredicate();

    @Override
    public final boolean test(Subscription subscription) {
        return subscription.getStartTimestamp() != 0;
    }
}
