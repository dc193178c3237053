package app.stubs;

import app.services.Initializer;

import timber.log.Timber;

/**
 * Adds nothing to Initializer; constructing it only makes the Timber.i call.
 */
public final class StubInitializer implements Initializer {
    public StubInitializer() {
        Timber.i("Initialized");
    }
}
