/*
 * Maps a Subscription to whether its start timestamp is non-zero; recordFreePlay applies it after
 * the Subscription::isActive step.
 */
package app.subscription;

import app.config.Subscription;

import j.a.j0.g_2;

public final class NonZeroFunction implements g_2<Subscription, Boolean> {

    public static final NonZeroFunction INSTANCE = new NonZeroFunction();

    @Override
    public final Boolean apply(Subscription subscription) {
        return subscription.getStartTimestamp() != 0;
    }
}
