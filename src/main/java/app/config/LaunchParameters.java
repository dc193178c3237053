package app.config;

/**
 * The config's launch_parameters block. Nothing reads its contents yet.
 */
public final class LaunchParameters extends JsonModel {
}
