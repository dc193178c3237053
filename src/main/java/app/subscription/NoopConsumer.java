/*
 * Accepts Content and does nothing; requestFreeTrial hands it a non-null stored.a, so that branch
 * has no effect.
 */
package app.subscription;

import app.model.Content;

import j.a.j0.d;

public final class NoopConsumer implements d<Content> {

    public static final NoopConsumer INSTANCE = new NoopConsumer();

    @Override
    public final void accept(Content content) {
        // Noop
    }
}
