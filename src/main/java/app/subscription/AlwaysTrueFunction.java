/*
 * Maps any Subscription, even a null one, to Boolean.TRUE; FreeToPlayManager.isFreeAccess uses it
 * as its last mapping step.
 */
package app.subscription;

import app.config.Subscription;

import j.a.j0.g_2;

public final class AlwaysTrueFunction implements g_2<Subscription, Boolean> {

    public static final AlwaysTrueFunction INSTANCE = new AlwaysTrueFunction();

    @Override
    public final Boolean apply(Subscription status) {
        return Boolean.TRUE;
    }
}
