package app.services;

/** Initializer of the alternate cast SDK; the app's stand-in is app.stubs.StubInitializer. */
public interface Initializer {
}
