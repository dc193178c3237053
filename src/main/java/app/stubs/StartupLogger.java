package app.stubs;

/**
 * Holds no state; constructing it has no effect but the t.a.a.d.g call.
 */
public class StartupLogger {
    public StartupLogger() {
        t.a.a.d.g("initialized", new Object[0]);
    }
}
