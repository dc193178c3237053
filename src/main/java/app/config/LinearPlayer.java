package app.config;

/**
 * The product config's linear_player: a Section of settings.
 */
public final class LinearPlayer extends Section {
}
