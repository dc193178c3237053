package app.stubs;

import app.services.Initializer;

/**
 * Adds nothing to Initializer; constructing it only makes the t.a.a.d.g call.
 */
public final class StubInitializer implements Initializer {
    public StubInitializer() {
        t.a.a.d.g("Initialized", new Object[0]);
    }
}
