package app.stubs;

import timber.log.Timber;

/**
 * Holds no state; constructing it has no effect but the Timber.i call.
 */
public class StartupLogger {
    public StartupLogger() {
        Timber.i("initialized");
    }
}
